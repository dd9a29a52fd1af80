// Stand-in for the host application's class.
package org.jkiss.dbeaver;

public class DBException extends Exception {
    public DBException(String message, Throwable cause) {
        super(message, cause);
    }
}
