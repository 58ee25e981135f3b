/*
 * Handles the delete button on a row of the downloaded list screen. The user confirms first. On
 * YES, the row's database record is removed, either from the download table or as a bookmark
 * depending on the activity's fromType. The item is then dropped from activity.items, the adapters
 * are refreshed, and the video file under external storage is deleted in downloads mode. The empty
 * view is shown or hidden to match what is left. NO cancels the dialog and changes nothing.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;

import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatDownloadedListActivity;

import app.model.VideoListModel;

import common.files.FileUtils;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {

    public final ShareChatDownloadedListActivity.VideoListAdapter adapter;
    /**
     * Captured when the listener is created and used as an index into activity.items only when YES
     * is tapped, so it must still match the row at that moment.
     */
    public final int position;

    public DeleteClickListener(ShareChatDownloadedListActivity.VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder adb = new AlertDialog.Builder(adapter.activity);
        adb.setTitle("Confirm Delete...");
        adb.setMessage("Are you sure you want delete this?");
        adb.setIcon(R.mipmap.ic_delete);

        adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String filename = "";
                // Read before the removal below so its id, url and name stay usable after the row
                // is gone.
                VideoListModel videoListModel = adapter.activity.items.get(position);

                // fromType "1" deletes straight from the "download" table; otherwise the bookmark
                // row with that id goes.
                if (adapter.activity.fromType.equals("1")) {
                    SQLiteDatabase db = adapter.activity.dbHelper.getWritableDatabase();
                    String[] selectionArgs = {String.valueOf(videoListModel.id)};
                    db.delete("download", "id = ?", selectionArgs);
                } else {
                    adapter.activity.dbHelper.removeBookmark(videoListModel.id);
                }

                // The list shrinks before any notify call, so the adapters see the new size; here
                // position 2 of 5 leaves 4 items.
                adapter.activity.items.remove(position);
                adapter.activity.adapter.notifyDataSetChanged();
                adapter.notifyItemRangeRemoved(position, 1);

                adapter.getFileName(videoListModel.videoUrl);

                // The file is named as the download named it, with or without an extension.
                try {
                    // For example, name "clip" and url file "a.mp4" give "clip.mp4"; url file "a"
                    // gives "clip".
                    filename = FileUtils.getFileName(videoListModel.videoUrl, videoListModel.name);
                } catch (Exception ignored) {
                }
                // The path is built from the external storage root, e.g. filename "clip.mp4" gives
                // Video/VideoStatus/clip.mp4 under it.
                File fDelete = new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + filename);
                // Only the downloads list deletes the file; a favourite leaves its download alone.
                if (adapter.activity.fromType.equals("1") && fDelete.exists()) {
                    fDelete.delete();
                }

                // After the last row is deleted the size is 0 and the empty view appears;
                // otherwise it stays gone.
                if (adapter.activity.items.size() == 0) {
                    adapter.activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    adapter.activity.emptyView.setVisibility(View.GONE);
                }
                // A final full refresh follows the range-removed call made above.
                adapter.notifyDataSetChanged();
            }
        });

        adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // NO only closes the dialog; no record, list item or file is touched.
                dialog.cancel();
            }
        });
        adb.show();
    }
}
