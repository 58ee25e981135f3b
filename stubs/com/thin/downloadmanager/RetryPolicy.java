// Replacement for thin-downloadmanager's RetryPolicy (com.thin.downloadmanager is not served): only
// what the replacement ThinDownloadManager reads.
package com.thin.downloadmanager;

public interface RetryPolicy {
    int getCurrentTimeout();
}
