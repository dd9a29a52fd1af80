/*
 * Mutable holder for the user name, password and region used in AWS-based authentication, filled
 * through setters before an auth model reads it.
 */
package com.renritor.net.auth.aws;

import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.DefaultCredentialsProvider;

public class AuthModelAWSCredentials {
    private String userName;
    private String userPassword;
    private String region;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * A new provider is built on each call and does not read the fields above; the SDK's default
     * chain finds keys in sources such as the aws.accessKeyId and aws.secretAccessKey system
     * properties that DSQLTest sets.
     */
    public AwsCredentialsProvider getAuthCredentialsProvider(DBRProgressMonitor monitor, DBPConnectionConfiguration configuration) {
        return DefaultCredentialsProvider.builder().build();
    }
}
