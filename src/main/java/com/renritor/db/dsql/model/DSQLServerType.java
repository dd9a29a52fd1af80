/*
 * Describes the DSQL server as a PostgreSQL variant. It inherits PostgreSQL server behaviour but
 * reports its own display name. It also returns false for triggers, tablespaces, sequences,
 * partitions, foreign keys, materialized views, table statistics, indexes, foreign servers,
 * aggregates and jobs.
 */
package com.renritor.db.dsql.model;

import org.jkiss.dbeaver.ext.postgresql.model.PostgreDataSource;
import org.jkiss.dbeaver.ext.postgresql.model.impls.PostgreServerPostgreSQL;

public class DSQLServerType extends PostgreServerPostgreSQL {

    /**
     * Public identifier for this server type, available to code that picks server types by id.
     */
    public static final String TYPE_ID = "aurora-dsql";

    public DSQLServerType(PostgreDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public String getServerTypeName() {
        // Replaces the inherited PostgreSQL display name.
        return "Aurora DSQL PostgreSQL";
    }

    @Override
    public boolean supportsTriggers() {
        // Each flag below returns a constant false, whatever the data source passed to the
        // constructor.
        return false;
    }

    @Override
    public boolean supportsTablespaces() {
        return false;
    }

    @Override
    public boolean supportsSequences() {
        return false;
    }

    @Override
    public boolean supportsPartitions() {
        return false;
    }

    @Override
    public boolean supportsForeignKeys() {
        return false;
    }

    @Override
    public boolean supportsMaterializedViews() {
        return false;
    }

    @Override
    public boolean supportsTableStatistics() {
        return false;
    }

    @Override
    public boolean supportsIndexes() {
        return false;
    }

    @Override
    public boolean supportsForeignServers() {
        return false;
    }

    @Override
    public boolean supportsAggregates() {
        return false;
    }

    @Override
    public boolean supportsJobs() {
        return false;
    }
}
