// Replacement for thin-downloadmanager's DefaultRetryPolicy (com.thin.downloadmanager is not
// served): the library's default timeout of 5 s, used by the replacement ThinDownloadManager for
// connecting and reading.
package com.thin.downloadmanager;

/**
 * Timeout only; the library's policy also counts retries.
 */
public class DefaultRetryPolicy implements RetryPolicy {

    @Override
    public int getCurrentTimeout() {
        return 5000;
    }
}
