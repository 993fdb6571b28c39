/*
 * Tests register the provider under the "media" authority and fill it through add. query then
 * serves rows by id or by the caller's selection. The write methods change nothing.
 */
package com.peltatec.videosapp;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

/** MediaStore for the tests: a SQLite table of videos. */
public class MediaProvider extends ContentProvider {
    /**
     * An unnamed in-memory database, so each provider instance starts empty.
     */
    SQLiteDatabase db = SQLiteDatabase.create(null);

    Uri add(String path) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", new java.io.File(path).getName());
        // The new row id is appended to the external video Uri; the first add gets id 1.
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, db.insert("video", null, values));
    }

    public boolean onCreate() {
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT)");
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String id = uri.getLastPathSegment();
        // A Uri ending in digits, such as .../media/2, selects that row and ignores the selection;
        // the bare table Uri uses the caller's selection and args.
        return db.query("video", projection, TextUtils.isDigitsOnly(id) ? "_id=" + id : selection, args, null, null, order);
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public String getType(Uri uri) {
        return null;
    }

    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
