/*
 * Stores notes in one SQLite table named note, created on first open with an autoincrement id and
 * three text columns. Insert, update and delete each return success as a boolean derived from the
 * new row id or the affected-row count. query returns every note ordered by its time text, largest
 * first. The caller supplies the database name and version, and onUpgrade does nothing, so raising
 * the version leaves the existing table unchanged.
 */
package com.daltetro.notbook.main;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页记事的数据库（表 note）
 */
public class MyDBHelper extends SQLiteOpenHelper {

    private static final String TABLE = "note";

    public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id is an integer key, while title, content and note_time are free text.
        db.execSQL("create table " + TABLE + "(id integer primary key autoincrement,"
                + "title text,content text,note_time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean insertData(String title, String content, String note_time) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        values.put("note_time", note_time);
        // insert returns the new row id, or -1 on failure; autoincrement ids start at 1, so a
        // result above 0 means success.
        return getWritableDatabase().insert(TABLE, null, values) > 0;
    }

    public boolean updateData(String id, String title, String content, String note_time) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        values.put("note_time", note_time);
        // Matches the row by id as a bound argument and is true only if a row changed, so a
        // missing id gives false.
        return getWritableDatabase().update(TABLE, values, "id=?", new String[]{id}) > 0;
    }

    public boolean deleteData(String id) {
        // Same rule as update: an id with no row gives false.
        return getWritableDatabase().delete(TABLE, "id=?", new String[]{id}) > 0;
    }

    public List<Note> query() {
        List<Note> list = new ArrayList<>();
        // Sorts note_time as text, so newest first holds only if times are stored in a fixed,
        // sortable format such as yyyy-MM-dd HH:mm.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "note_time desc");
        while (cursor.moveToNext()) {
            Note note = new Note();
            // id is read as a string, matching Note and the string id that update and delete take.
            note.setId(cursor.getString(cursor.getColumnIndex("id")));
            note.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            note.setContent(cursor.getString(cursor.getColumnIndex("content")));
            note.setNote_time(cursor.getString(cursor.getColumnIndex("note_time")));
            list.add(note);
        }
        // Closing the cursor releases it once every row has been read.
        cursor.close();
        return list;
    }
}
