// Does the host application's part for the DSQL auth model and server type.
package com.renritor.db.dsql;

import com.renritor.db.dsql.model.AuthModelDSQL;
import com.renritor.db.dsql.model.DSQLServerType;
import com.renritor.net.auth.aws.AuthModelAWSCredentials;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Properties;

import org.jkiss.dbeaver.ext.postgresql.model.PostgreDataSource;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

/**
 * Command-line driver that runs the DSQL auth model once, prints the connection properties it
 * fills, then prints the server type's name and feature flags.
 */
public class DSQLExample {
    public static void main(String[] args) throws Exception {
        Properties arguments = new Properties();
        // Each argument is read as one properties line, e.g. host=h.dsql user=admin
        // region=us-east-1; a key that is not given comes back as null from getProperty.
        arguments.load(new StringReader(String.join("\n", args)));
        DBPConnectionConfiguration configuration = new DBPConnectionConfiguration();
        configuration.setHostName(arguments.getProperty("host"));
        configuration.setUserName(arguments.getProperty("user"));
        configuration.setUserPassword(arguments.getProperty("password"));
        // The iam.region auth property and the credentials region are separate inputs; DSQLTest
        // expects the credentials region to win when both are set.
        configuration.setAuthProperty("iam.region", arguments.getProperty("iam.region"));
        AuthModelAWSCredentials credentials = new AuthModelAWSCredentials();
        credentials.setUserName(configuration.getUserName());
        credentials.setUserPassword(configuration.getUserPassword());
        credentials.setRegion(arguments.getProperty("region"));

        PostgreDataSource dataSource = new PostgreDataSource();
        AuthModelDSQL authModel = new AuthModelDSQL();
        Properties connProperties = new Properties();
        // connProperties starts empty and is filled by this call, so it is printed only
        // afterwards.
        authModel.initAuthentication(new DBRProgressMonitor() {}, dataSource, credentials, configuration, connProperties);
        connProperties.forEach((key, value) -> System.out.println(key + "=" + value));
        System.out.println("supportsDatabaseUser=" + authModel.supportsDatabaseUser());

        DSQLServerType serverType = new DSQLServerType(dataSource);
        System.out.println("serverTypeName=" + serverType.getServerTypeName());
        // getDeclaredMethods returns only methods declared on DSQLServerType itself, in no fixed
        // order; each supports method is invoked with no arguments, so one that takes parameters
        // would make invoke throw.
        for (Method method : DSQLServerType.class.getDeclaredMethods()) {
            if (method.getName().startsWith("supports")) {
                System.out.println(method.getName() + "=" + method.invoke(serverType));
            }
        }
    }
}
