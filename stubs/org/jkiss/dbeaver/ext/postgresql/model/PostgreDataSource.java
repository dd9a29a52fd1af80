// Stand-in for the host application's class.
package org.jkiss.dbeaver.ext.postgresql.model;

import org.jkiss.dbeaver.model.DBPDataSource;

public class PostgreDataSource implements DBPDataSource {
}
