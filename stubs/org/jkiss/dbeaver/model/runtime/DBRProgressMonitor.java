// Stand-in for the host application's class.
package org.jkiss.dbeaver.model.runtime;

public interface DBRProgressMonitor {
}
