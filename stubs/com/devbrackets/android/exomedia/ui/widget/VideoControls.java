// Stand-in for exomedia's VideoControls (com.devbrackets.android:exomedia 4.x is not served): the
// stand-in VideoView has no controls, so this type has no members.
package com.devbrackets.android.exomedia.ui.widget;

public class VideoControls {
}
