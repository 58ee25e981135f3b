// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which is not served:
// only the members this app calls.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
