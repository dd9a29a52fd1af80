/*
 * Prepares login credentials for a DSQL connection on top of the simple AWS authentication model.
 * A stored password sends the connection straight to the parent flow. Otherwise the code settles
 * the region, gets an AWS credentials provider, generates a DSQL authentication token and stores
 * the configured user name and that token as the credentials' user and password. It then copies
 * them into the connection properties and delegates to the parent. The admin token variant is used
 * only when the configured user name equals the admin constant.
 */
package com.renritor.db.dsql.model;

import com.renritor.net.auth.aws.AWSIAMUtils;
import com.renritor.net.auth.aws.AuthModelAWSCredentials;
import com.renritor.net.auth.aws.AuthModelAWSSimple;

import java.util.Properties;

import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.utils.CommonUtils;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.dsql.DsqlUtilities;

public class AuthModelDSQL extends AuthModelAWSSimple {
    @Override
    public Object initAuthentication(
        @NotNull DBRProgressMonitor monitor,
        @NotNull DBPDataSource dataSource,
        @NotNull AuthModelAWSCredentials credentials,
        @NotNull DBPConnectionConfiguration configuration,
        @NotNull Properties connProperties
    ) throws DBException {
        // If user password presents than use standard simple authentication. No DSQL tokens are needed.
        if (!CommonUtils.isEmpty(configuration.getUserPassword())) {
            return super.initAuthentication(monitor, dataSource, credentials, configuration, connProperties);
        }

        // Region precedence is the credentials' own region, then the "iam.region" auth property,
        // then the SDK global region, so with both empty the region becomes Region.AWS_GLOBAL's
        // id.
        String region = credentials.getRegion();
        if (CommonUtils.isEmpty(region)) {
            // Try to get from auth properties
            region = configuration.getAuthProperty("iam.region");
        }
        if (CommonUtils.isEmpty(region)) {
            region = Region.AWS_GLOBAL.id();
        }
        // Written back because initDSQLTokenAuthentication reads the region from the credentials
        // rather than from this local variable.
        credentials.setRegion(region);

        AwsCredentialsProvider credentialsProvider = credentials.getAuthCredentialsProvider(
            monitor,
            configuration);

        // Overwrites the credentials' user name and password, so it must run before they are
        // copied into connProperties below.
        initDSQLTokenAuthentication(monitor, credentials, configuration, credentialsProvider);

        // Each property is copied only when non-null, leaving any existing "user" or "password"
        // entry untouched otherwise.
        if (credentials.getUserName() != null) {
            connProperties.put("user", credentials.getUserName());
        }
        if (credentials.getUserPassword() != null) {
            connProperties.put("password", credentials.getUserPassword());
        }

        // The parent now sees the token as the password, just as in the password branch above.
        return super.initAuthentication(monitor, dataSource, credentials, configuration, connProperties);
    }

    @Override
    public boolean supportsDatabaseUser() {
        // The configured database user name matters here: it selects the admin or regular token
        // and becomes the connection user.
        return true;
    }

    /**
     * Builds a DsqlUtilities client for the resolved region and provider, generates a token for
     * the configured host and stores it as the password.
     */
    private void initDSQLTokenAuthentication(DBRProgressMonitor monitor,
                                             @NotNull AuthModelAWSCredentials credentials,
                                             DBPConnectionConfiguration configuration,
                                             AwsCredentialsProvider credentialsProvider) throws DBException {
        final String regionStr = credentials.getRegion();
        final String hostName = configuration.getHostName();
        final String userName = configuration.getUserName();

        DsqlUtilities dsqlUtilities = DsqlUtilities.builder()
            .region(Region.of(regionStr))
            .credentialsProvider(credentialsProvider)
            .build();

        // Both token variants are signed for the same host and region; the generation runs through
        // AWSIAMUtils.tryExecuteRecover with the credentials.
        String token = AWSIAMUtils.tryExecuteRecover(monitor, credentials, () ->
            // For admin always use 'DbConnectAdminAuthToken'
            isAdminUser(configuration)
                ? dsqlUtilities.generateDbConnectAdminAuthToken(
                    builder -> builder
                        .hostname(hostName)
                        .region(Region.of(regionStr))
                )
                : dsqlUtilities.generateDbConnectAuthToken(
                    builder -> builder
                        .hostname(hostName)
                        .region(Region.of(regionStr))
                ));

        // The user name comes from the connection configuration, not from the AWS credentials.
        credentials.setUserName(userName);
        credentials.setUserPassword(token);
    }

    /**
     * Exact, case-sensitive match, so "Admin" gets the regular token.
     */
    private static boolean isAdminUser(DBPConnectionConfiguration configuration) {
        return CommonUtils.equalObjects(configuration.getUserName(), DSQLConstants.ADMIN_USERNAME);
    }
}
