/*
 * Stores videos in a local SQLite database that has two tables with the same columns: download and
 * bookmark. Both insert methods share one private helper and differ only in the table, status and
 * is_fav values they write. isBookmarked and removeBookmark look rows up by id.
 */
package app.db.videostatus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.VideoListModel;

public class VideoStatusDatabaseHelper extends SQLiteOpenHelper {
    public VideoStatusDatabaseHelper(Context context) {
        // Any change to the version number triggers onUpgrade, which drops both tables.
        super(context, "PandeVideoStatus", null, 8);
    }

    public void insertDownload(VideoListModel obj) {
        // Downloads are stored with status "1" and is_fav "0", whatever status the model carries.
        insert("download", obj, "1", "0");
    }

    /** Adds the video to the bookmark table as a favourite. */
    public void insertBookmark(VideoListModel obj) {
        // Unlike a download, a bookmark keeps the model's own status.
        insert("bookmark", obj, obj.status, "1");
    }

    private void insert(String table, VideoListModel obj, String status, String isFav) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", obj.id);
        values.put("name", obj.name);
        values.put("imgurl", obj.imgUrl);
        values.put("videourl", obj.videoUrl);
        values.put("tag", obj.tag);
        values.put("downloads", obj.downloads);
        values.put("view", obj.view);
        values.put("share", obj.share);
        values.put("status", status);
        values.put("datetime", obj.datetime);
        values.put("is_fav", isFav);
        // SQLiteDatabase.insert returns -1 instead of throwing on a constraint failure. The result
        // is discarded here, so inserting an id that is already present leaves the existing row as
        // it was.
        db.insert(table, null, values);
        db.close();
    }

    public Boolean isBookmarked(String id) {
        // is_fav has TEXT affinity, so the literal 1 is compared as text and matches rows stored
        // with "1".
        Cursor cursor = getReadableDatabase().rawQuery("SELECT  * FROM bookmark where id=? and is_fav=1", new String[]{String.valueOf(id)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmark(id INTEGER PRIMARY KEY,name TEXT,imgurl TEXT,videourl TEXT,tag TEXT,downloads TEXT,view TEXT,share TEXT,status TEXT,datetime TEXT,is_fav TEXT)");
        db.execSQL("CREATE TABLE download(id INTEGER PRIMARY KEY,name TEXT,imgurl TEXT,videourl TEXT,tag TEXT,downloads TEXT,view TEXT,share TEXT,status TEXT,datetime TEXT,is_fav TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading deletes every saved download and bookmark before the empty tables are
        // recreated.
        db.execSQL("DROP TABLE IF EXISTS bookmark");
        db.execSQL("DROP TABLE IF EXISTS download");
        onCreate(db);
    }

    public void removeBookmark(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // Removes the row with this id whatever its is_fav value; an unknown id deletes nothing.
        db.delete("bookmark", "id = ?", new String[]{String.valueOf(id)});
    }
}
