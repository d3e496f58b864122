/*
 * Reads and updates messages and categories in the app's bundled SQLite database through
 * DatabaseHelper. Construction makes sure the database file exists, copying it from assets when it
 * is absent, and then opens it. Each query method calls open() to get a database handle from the
 * helper before it runs its SQL. The two read helpers turn cursor rows into category or sms
 * objects. close() releases the helper's handles, so callers close the DAO when they are done.
 */
package com.velriTro.jokes.favorite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velriTro.jokes.coreData.category;
import com.velriTro.jokes.coreData.sms;

import java.util.ArrayList;

public class MessageDao {

    Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase db;
    private String[] categoryColumns = {"ID", "NAME"};
    private String categoryTable = "MSG_CAT";
    private String[] messageColumns = {"ID", "MESSAGE", "FAV"};
    private String messageTable = "MESSAGES";

    public MessageDao(Context mContext) {

        context = mContext;
        helper = new DatabaseHelper(mContext);
        helper.createDataBase();
        try {
            helper.openDataBase();
        } catch (android.database.SQLException e) {
            throw e;
        }
    }

    public void open() {
        db = helper.getReadableDatabase();
        Log.e("Path ", db.getPath());
    }

    /**
     * Reads columns by position: 0 is ID and 1 is NAME, matching categoryColumns as passed in
     * getCategories. Each call runs its own count query, so loading N categories issues N extra
     * queries.
     */
    private category readCategory(Cursor cur) {
        category cat = new category();
        cat.setId(cur.getInt(0));
        cat.setName(cur.getString(1));
        cat.setCount(countByCategory(cat.getId()));
        return cat;
    }

    /**
     * Looks columns up by name, so every joined query below must select ID, MESSAGE, FAV and the
     * category NAME; the SELECT order does not matter.
     */
    private sms readSms(Cursor cur) {
        sms item = new sms();
        item.setId(cur.getInt(cur.getColumnIndex(messageColumns[0])));
        item.setMessage(cur.getString(cur.getColumnIndex(messageColumns[1])));
        item.setFavorite(cur.getInt(cur.getColumnIndex(messageColumns[2])));
        item.setCategoryName(cur.getString(cur.getColumnIndex(categoryColumns[1])));
        return item;
    }

    /**
     * The ids are inserted into the SQL text as numbers; favorite is stored as given, and
     * getFavorites only returns rows where it is 1.
     */
    public void updateFavorite(long id, int favorite) {
        open();
        String query = "update " + messageTable + " set " +
                "FAV =" + favorite + " where ID = " + id;
        db.execSQL(query);
        Log.e("result : ", "" + query);
    }

    public ArrayList<category> getCategories() {
        open();
        ArrayList<category> categories = new ArrayList<>();

        Cursor cursor = db.query(categoryTable, categoryColumns, null, null, null, null, null);
        // On an empty result, moveToFirst leaves the cursor after the last row. The loop then adds
        // nothing and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            categories.add(readCategory(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return categories;
    }

    public ArrayList<sms> getFavorites() {
        ArrayList<sms> smsList = new ArrayList<>();
        open();
        // Joins each favorite message to its category so that readSms can fill the category name;
        // only rows with FAV = 1 are returned.
        String query = "SELECT " +
                "msg.ID,msg.MESSAGE,msg.Fav,cat.NAME FROM Messages msg  JOIN " +
                " msg_cat cat ON msg.MSG_CAT=cat.ID " +
                "WHERE  msg.FAV = 1";
        Log.e("select fav", query);

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Log.e("11", "11 : " + cursor.getCount());
            sms item = readSms(cursor);
            Log.e("Fav : ", item.toString());
            smsList.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return smsList;
    }

    public ArrayList<sms> getMessagesByCategory(long categoryId) {
        ArrayList<sms> smsList = new ArrayList<>();

        open();
        String query = "SELECT " +
                "a.ID,a.MESSAGE,a.FAV,b.NAME FROM " + messageTable + " a  JOIN " +
                categoryTable + " b ON a.MSG_CAT=b.ID " +
                "WHERE a.MSG_CAT =" + categoryId;
        Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            smsList.add(readSms(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return smsList;
    }

    public ArrayList<sms> getMessagesByIds(ArrayList<Integer> ids) {
        ArrayList<sms> smsList = new ArrayList<>();

        open();
        // Runs one query per id, so results come back in the order of ids. An id with no matching
        // row adds nothing, and a repeated id adds the same message again.
        for (int i = 0; i < ids.size(); i++) {
            String query = "SELECT a.ID,a.MESSAGE,a.Fav,b.NAME FROM " + messageTable + " a  JOIN " +
                    categoryTable + " b ON a.MSG_CAT=b.ID " +
                    "WHERE  a.ID = " + String.valueOf(ids.get(i));
            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                smsList.add(readSms(cursor));
                cursor.moveToNext();

            }
            cursor.close();

        }
        return smsList;
    }

    public int countByCategory(long categoryId) {
        open();
        // count(*) always yields exactly one row, so reading column 0 after moveToFirst works even
        // for a category with no messages, which gives 0.
        int rowCount = -1;
        String countQuery = "SELECT count(*) FROM " + messageTable + " where MSG_CAT = " + categoryId;
        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();
        rowCount = cursor.getInt(0);
        cursor.close();
        return rowCount;
    }

    public void close() {
        helper.close();
    }
}
