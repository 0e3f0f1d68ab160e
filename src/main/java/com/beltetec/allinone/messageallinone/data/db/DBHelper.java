/*
 * SQLite store built on SQLiteOpenHelper with two tables. admob_key keeps the ad unit ids as a
 * single row with id 1, and install_app keeps supported packages with a unique package name.
 * ADS_COLUMNS fixes the column order for the create statement, the query in getAdsID and the
 * values array in addAdsID, so all three must change together. Every read or write gets the
 * database from the helper on that call and closes its cursor with try-with-resources.
 */
package com.beltetec.allinone.messageallinone.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beltetec.allinone.messageallinone.data.entity.AdmobKey;
import com.beltetec.allinone.messageallinone.data.entity.EntityInstallInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: one record of the twelve ad unit ids, and the supported packages found
 * installed.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "messageallinone.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_ADS = "admob_key";
    private static final String TABLE_PACKAGE = "install_app";
    /**
     * Order matters: getAdsID reads columns by index 0 to 11 and addAdsID pairs values by index,
     * so inserting a name in the middle shifts every field after it.
     */
    private static final String[] ADS_COLUMNS = {"full_exit_app", "full_content_tab_my_app", "full_content_tab_news",
            "full_content_quick_web", "native_content_news", "native_content_game", "native_my_app", "banner_id",
            "native_content_setting", "full_go_home", "full_content_game", "full_tab_game"};

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The start opens the database from several threads at once, so a second helper may run this
     * after the first created the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, and addAdsID sets it to 1 on every write, which keeps the table
        // to one row; every other column is TEXT.
        StringBuilder ads = new StringBuilder("CREATE TABLE IF NOT EXISTS " + TABLE_ADS + " (id INTEGER PRIMARY KEY");
        for (String column : ADS_COLUMNS) {
            ads.append(", ").append(column).append(" TEXT");
        }
        db.execSQL(ads.append(")").toString());
        // The UNIQUE constraint on package_name stops a second row for the same package from being
        // added.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PACKAGE + " (name TEXT, count TEXT, package_name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The stored ids, or an AdmobKey with every id null when none are stored yet.
     */
    public AdmobKey getAdsID() {
        AdmobKey key = new AdmobKey();
        try (Cursor cursor = getReadableDatabase().query(TABLE_ADS, ADS_COLUMNS, null, null, null, null, null)) {
            // The indexes follow ADS_COLUMNS, not the table layout, because the query projects
            // exactly those columns in that order.
            if (cursor.moveToFirst()) {
                key.setFull_exit_app(cursor.getString(0));
                key.setFull_content_tab_my_app(cursor.getString(1));
                key.setFull_content_tab_news(cursor.getString(2));
                key.setFull_content_quick_web(cursor.getString(3));
                key.setNative_content_news(cursor.getString(4));
                key.setNative_content_game(cursor.getString(5));
                key.setNative_my_app(cursor.getString(6));
                key.setBanner_id(cursor.getString(7));
                key.setNative_content_setting(cursor.getString(8));
                key.setFull_go_home(cursor.getString(9));
                key.setFull_content_game(cursor.getString(10));
                key.setFull_tab_game(cursor.getString(11));
            }
        }
        return key;
    }

    public void addAdsID(AdmobKey key) {
        String[] values = {key.getFull_exit_app(), key.getFull_content_tab_my_app(), key.getFull_content_tab_news(),
                key.getFull_content_quick_web(), key.getNative_content_news(), key.getNative_content_game(),
                key.getNative_my_app(), key.getBanner_id(), key.getNative_content_setting(), key.getFull_go_home(),
                key.getFull_content_game(), key.getFull_tab_game()};
        ContentValues contentValues = new ContentValues();
        // With the fixed id 1 and CONFLICT_REPLACE, the first call inserts the row and later calls
        // replace it whole, so a null field in key overwrites the stored id with null.
        contentValues.put("id", 1);
        for (int i = 0; i < ADS_COLUMNS.length; i++) {
            contentValues.put(ADS_COLUMNS[i], values[i]);
        }
        getWritableDatabase().insertWithOnConflict(TABLE_ADS, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The table holds one record, so an update writes it as the first add does.
     */
    public void updateAdsId(AdmobKey key) {
        addAdsID(key);
    }

    public boolean CheckPackage(String packageName) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_PACKAGE, new String[]{"package_name"},
                "package_name = ?", new String[]{packageName}, null, null, null)) {
            // Only whether a matching row exists matters here; the cursor is closed once the count
            // has been read.
            return cursor.getCount() > 0;
        }
    }

    public void AddPackage(EntityInstallInfo info) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", info.getName());
        contentValues.put("count", info.getCount());
        contentValues.put("package_name", info.getPackageName());
        // A plain insert, so a package that is already stored breaks the UNIQUE constraint and is
        // not added, and its stored name and count stay as they were.
        getWritableDatabase().insert(TABLE_PACKAGE, null, contentValues);
    }

    /**
     * Every stored package, in the order it was added.
     */
    public List<EntityInstallInfo> getAllPackage() {
        List<EntityInstallInfo> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_PACKAGE, new String[]{"name", "count", "package_name"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // Columns are read by their position in the projection: name, count, package_name.
                list.add(new EntityInstallInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }
}
