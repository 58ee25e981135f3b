// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which is not served:
// only the members this app calls. Settings are accepted and have no effect.
package com.facebook.ads;

public class AdSettings {

    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
