// Stand-in for exomedia's OnCompletionListener (com.devbrackets.android:exomedia 4.x is not served):
// only the member this app calls.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
