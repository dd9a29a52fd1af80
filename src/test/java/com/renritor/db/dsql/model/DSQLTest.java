/*
 * Tests AuthModelDSQL and DSQLServerType; the connect helper runs initAuthentication and returns
 * the resulting password property, which each test matches against the expected IAM token shape or
 * an explicit password.
 */
package com.renritor.db.dsql.model;

import static org.junit.Assert.*;

import com.renritor.net.auth.aws.AuthModelAWSCredentials;

import java.util.Properties;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.postgresql.model.PostgreDataSource;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.junit.BeforeClass;
import org.junit.Test;

public class DSQLTest {
    @BeforeClass
    public static void keys() {
        // The default credentials chain reads these system properties, so token signing does not
        // depend on the machine's own AWS setup; @BeforeClass sets them once before any test runs.
        System.setProperty("aws.accessKeyId", "AKIDEXAMPLE");
        System.setProperty("aws.secretAccessKey", "example");
    }

    /**
     * The region goes only on the credentials and iamRegion only into the iam.region auth
     * property, so the tests can tell the two sources apart.
     */
    private static String connect(String user, String password, String region, String iamRegion) throws DBException {
        DBPConnectionConfiguration configuration = new DBPConnectionConfiguration();
        configuration.setHostName("h.dsql");
        configuration.setUserName(user);
        configuration.setUserPassword(password);
        configuration.setAuthProperty("iam.region", iamRegion);
        AuthModelAWSCredentials credentials = new AuthModelAWSCredentials();
        credentials.setUserName(user);
        credentials.setUserPassword(password);
        credentials.setRegion(region);
        Properties properties = new Properties();
        new AuthModelDSQL().initAuthentication(new DBRProgressMonitor() {}, new PostgreDataSource(), credentials, configuration, properties);
        assertEquals(user, properties.get("user"));
        return properties.getProperty("password");
    }

    @Test
    public void tokenKindFollowsConfiguredUser() throws DBException {
        // admin expects the DbConnectAdmin action and any other user expects DbConnect; %2F is the
        // URL-encoded slash around the region in the signed credential scope, and bob's empty
        // password still yields a token.
        assertTrue(connect("admin", null, "us-east-1", null).matches("h\\.dsql/\\?Action=DbConnectAdmin&.*%2Fus-east-1%2Fdsql%2F.*"));
        assertTrue(connect("bob", "", "us-east-1", null).startsWith("h.dsql/?Action=DbConnect&"));
    }

    @Test
    public void regionFromCredentialsThenAuthPropertyThenGlobal() throws DBException {
        // Region order: the credentials region wins over the auth property, and when neither is
        // set the scope uses aws-global.
        assertTrue(connect("admin", null, "eu-west-1", "us-west-2").contains("%2Feu-west-1%2F"));
        assertTrue(connect("admin", null, null, "us-west-2").contains("%2Fus-west-2%2F"));
        assertTrue(connect("admin", null, null, null).contains("%2Faws-global%2F"));
    }

    @Test
    public void passwordSkipsToken() throws DBException {
        // A non-empty password is passed through unchanged instead of a generated token.
        assertEquals("secret", connect("admin", "secret", null, null));
    }

    @Test
    public void serverTypeReportsFeaturesUnsupported() {
        DSQLServerType type = new DSQLServerType(new PostgreDataSource());
        assertEquals("Aurora DSQL PostgreSQL", type.getServerTypeName());
        assertFalse(type.supportsTriggers() || type.supportsTablespaces() || type.supportsSequences()
            || type.supportsPartitions() || type.supportsForeignKeys() || type.supportsMaterializedViews()
            || type.supportsTableStatistics() || type.supportsIndexes() || type.supportsForeignServers()
            || type.supportsAggregates() || type.supportsJobs());
    }
}
