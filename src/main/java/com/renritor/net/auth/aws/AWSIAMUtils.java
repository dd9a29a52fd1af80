/*
 * Runs a supplied AWS SDK call and rethrows any SdkException as a DBException with the same
 * message and the SDK exception as cause; other exceptions pass through unchanged.
 */
package com.renritor.net.auth.aws;

import java.util.function.Supplier;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

import software.amazon.awssdk.core.exception.SdkException;

public class AWSIAMUtils {
    public static <T> T tryExecuteRecover(DBRProgressMonitor monitor, AuthModelAWSCredentials credentials, Supplier<T> action) throws DBException {
        try {
            return action.get();
        } catch (SdkException e) {
            throw new DBException(e.getMessage(), e);
        }
    }
}
