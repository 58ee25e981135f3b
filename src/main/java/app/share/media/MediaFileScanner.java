package app.share.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Connects to the system media scanner so one file shows up in the gallery, then disconnects.
 */
public class MediaFileScanner implements  MediaScannerConnection.MediaScannerConnectionClient  {
	/*
	 * Add this reference to a class to have it scan a new file
	 * Example usage: new MediaFileScanner(this, new File("/path/to/file"));
	 */

    public MediaScannerConnection connection;
    public File file;

	public MediaFileScanner(Context context, File file) {
		this.file = file;
        connection = new MediaScannerConnection(context, this);
		// Scanning can only start after the connect callback, so the path is kept in a field until
		// then.
		connection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		connection.scanFile(file.getAbsolutePath(), null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		// One file per connection: disconnect as soon as its scan completes.
		connection.disconnect();
	}

}
