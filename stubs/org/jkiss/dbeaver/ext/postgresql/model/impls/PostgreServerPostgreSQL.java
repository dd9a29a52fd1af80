// Stand-in for the host application's class.
package org.jkiss.dbeaver.ext.postgresql.model.impls;

import org.jkiss.dbeaver.ext.postgresql.model.PostgreDataSource;

public class PostgreServerPostgreSQL {
    /**
     * This stub ignores the data source; the host class passes it to its base, which keeps it.
     */
    public PostgreServerPostgreSQL(PostgreDataSource dataSource) {
    }

    public String getServerTypeName() {
        return "PostgreSQL";
    }

    public boolean supportsTriggers() {
        return true;
    }

    public boolean supportsTablespaces() {
        return true;
    }

    public boolean supportsSequences() {
        return true;
    }

    public boolean supportsPartitions() {
        return true;
    }

    public boolean supportsForeignKeys() {
        return true;
    }

    public boolean supportsMaterializedViews() {
        return true;
    }

    public boolean supportsTableStatistics() {
        return true;
    }

    public boolean supportsIndexes() {
        return true;
    }

    public boolean supportsForeignServers() {
        return true;
    }

    public boolean supportsAggregates() {
        return true;
    }

    public boolean supportsJobs() {
        return true;
    }
}
