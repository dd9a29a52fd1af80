// Stand-in for the host application's class.
package org.jkiss.dbeaver.model;

public interface DBPDataSource {
}
