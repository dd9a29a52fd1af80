/*
 * Copies the user name and password from the AWS credentials into the driver's connection
 * properties and returns that same credentials object as the auth result.
 */
package com.renritor.net.auth.aws;

import java.util.Properties;

import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.utils.CommonUtils;

public class AuthModelAWSSimple {
    public Object initAuthentication(
        @NotNull DBRProgressMonitor monitor,
        @NotNull DBPDataSource dataSource,
        @NotNull AuthModelAWSCredentials credentials,
        @NotNull DBPConnectionConfiguration configuration,
        @NotNull Properties connProperties
    ) throws DBException {
        // Null and empty values are both skipped, so an empty user name or password leaves any
        // entry already in connProperties as it was.
        if (!CommonUtils.isEmpty(credentials.getUserName())) {
            connProperties.put("user", credentials.getUserName());
        }
        if (!CommonUtils.isEmpty(credentials.getUserPassword())) {
            connProperties.put("password", credentials.getUserPassword());
        }
        return credentials;
    }

    public boolean supportsDatabaseUser() {
        return false;
    }
}
