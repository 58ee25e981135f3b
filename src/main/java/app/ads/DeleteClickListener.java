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

/**
 * Asks for confirmation, then removes a downloaded video from the database, the list and external
 * storage.
 */
public class DeleteClickListener implements View.OnClickListener {

    public final ShareChatDownloadedListActivity.VideoListAdapter holder;
    public final int position;

    public DeleteClickListener(ShareChatDownloadedListActivity.VideoListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder adb = new AlertDialog.Builder(holder.activity);
        adb.setTitle("Confirm Delete...");
        adb.setMessage("Are you sure you want delete this?");
        adb.setIcon(R.mipmap.ic_delete);

        adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String filename = "";
                VideoListModel videoListModel = holder.activity.items.get(position);

                // fromType "1" deletes straight from the "download" table; otherwise the bookmark
                // row with that id goes.
                if (holder.activity.fromType.equals("1")) {
                    SQLiteDatabase db = holder.activity.dbHelper.getWritableDatabase();
                    String[] selectionArgs = {String.valueOf(videoListModel.id)};
                    db.delete("download", "id = ?", selectionArgs);
                } else {
                    holder.activity.dbHelper.removeBookmark(videoListModel.id);
                }

                holder.activity.items.remove(position);
                holder.activity.adapter.notifyDataSetChanged();
                // Removal is notified after the model list shrinks so the adapter's count agrees
                // with it.
                holder.notifyItemRangeRemoved(position, 1);

                holder.getFileName(videoListModel.videoUrl);

                // The file is named as the download named it, with or without an extension.
                try {
                    // For example, name "clip" and url file "a.mp4" give "clip.mp4"; url file "a"
                    // gives "clip".
                    filename = FileUtils.getFileName(videoListModel.videoUrl, videoListModel.name);
                } catch (Exception ignored) {
                }
                File fDelete = new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + filename);
                // Only the downloads list deletes the file; a favourite leaves its download alone.
                if (holder.activity.fromType.equals("1") && fDelete.exists()) {
                    fDelete.delete();
                }

                // The empty view appears once the last item is gone.
                if (holder.activity.items.size() == 0) {
                    holder.activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    holder.activity.emptyView.setVisibility(View.GONE);
                }
                holder.notifyDataSetChanged();
            }
        });

        adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        adb.show();
    }
}
