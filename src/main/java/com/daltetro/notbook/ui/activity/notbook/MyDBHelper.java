/*
 * Process-wide SQLite helper for the notbook.db database at schema version 1. getInstance lazily
 * creates one instance on the application context and returns that same instance afterwards.
 * onCreate builds both tables and seeds a default category.
 */
package com.daltetro.notbook.ui.activity.notbook;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 分类记事的数据库：style(type_id, title)，info(_id, text, type_id, date, trash, mtitle)
 * trash：1 为正常记事，0 为在回收站
 */
public class MyDBHelper extends SQLiteOpenHelper {

    private static MyDBHelper instance;

    public static synchronized MyDBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity for its whole
            // lifetime.
            instance = new MyDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    private MyDBHelper(Context context) {
        super(context, "notbook.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table style(type_id integer primary key autoincrement,title text)");
        db.execSQL("create table info(_id integer primary key autoincrement,text text,"
                + "type_id integer,date text,trash integer,mtitle text)");
        // With autoincrement on an empty table, this first row gets type_id 1.
        ContentValues values = new ContentValues();
        values.put("title", "未分类");
        db.insert("style", null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
