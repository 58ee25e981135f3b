// Stand-in for exomedia's OnPreparedListener (com.devbrackets.android:exomedia 4.x is not served):
// only the member this app calls.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
