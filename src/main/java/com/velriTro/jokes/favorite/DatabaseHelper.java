package com.velriTro.jokes.favorite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file shipped in the assets folder under the same name, copied once into
 * the app's databases directory.
 */
public class DatabaseHelper extends SQLiteOpenHelper {


    //The folder of the application database; the constructor sets it to where the framework creates it.
    private static String dbPath = "/data/data/com.velriTro.jokes/databases/";
    private static String dbName = "correct.mp3";
    private final Context context;
    private SQLiteDatabase database;


    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     *
     * @param context
     */
    public DatabaseHelper(Context context) {

        super(context, dbName, null, 1);
        this.context = context;
        dbPath = context.getDatabasePath(dbName).getParent() + "/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() {

        // A file that exists but fails to open counts as missing, so it is copied over again.
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening through the helper first makes the framework create the database file and
            // its directory; the handle is closed before the copy overwrites the file.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy is turned into an Error so startup stops instead of continuing
                // with an empty database.
                throw new Error("Error copying database");
            }
        }
    }


    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;
        try {
            String myPath = dbPath + dbName;
            File file = new File(myPath);
            // Opening is only tried on an existing regular file, so a first run returns false
            // without an exception being thrown.
            if (file.exists() && !file.isDirectory())
                checkDB = SQLiteDatabase.openDatabase(myPath, null,
                        SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (checkDB != null) {
            checkDB.close();

        }
        // The handle is used only as a probe and is always closed before returning.
        return checkDB != null ? true : false;
    }

    /**
     * Schema and data come from the copied asset, so there is nothing to create here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    /**
     * The version is fixed at 1, so this is never called for the bundled file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    private void copyDataBase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(dbName);
        // Path to the just created empty db
        String outFileName = dbPath + dbName;
        //Open the empty db as the output stream
        OutputStream myOutput = null;
        // Writing only happens when the file already exists, which the earlier getReadableDatabase
        // call ensures.
        File file = new File(outFileName);
        if (file.exists() && !file.isDirectory())
            myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Keeps a separate read-only handle that close releases together with the helper's own handle.
     */
    public void openDataBase() {
        String myPath = dbPath + dbName;
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if (database != null) database.close();
        super.close();
    }


}
