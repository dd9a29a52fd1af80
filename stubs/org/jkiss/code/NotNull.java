// Stand-in for the host application's class.
package org.jkiss.code;

public @interface NotNull {
}
