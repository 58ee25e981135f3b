// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which is not served:
// only the members this app calls.
package com.facebook.ads;

public interface Ad {
}
