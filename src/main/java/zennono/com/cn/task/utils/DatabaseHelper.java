/*
 * Creates the SQLite table news when the database file is first created; the caller supplies the
 * file name and version, and onUpgrade leaves an existing schema as it is.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 选择接收人员时缓存组织架构的数据库：表 news，isGroup "1" 为班组，"2" 为人员
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so an installed database keeps
        // whatever schema it was created with.
        db.execSQL("create table news(id INTEGER PRIMARY KEY AUTOINCREMENT, resId INTEGER, pId INTEGER, name TEXT, isGroup TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
