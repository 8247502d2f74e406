/*
 * Supplies the dictionary database by copying a prebuilt SQLite file from the app assets to
 * DB_PATH and opening it directly by path. The constructor checks for that file and copies it when
 * it is missing. getMyDatabase opens it read-write, and a stored version other than
 * DATABASE_VERSION makes open delete the database and copy the asset again. onCreate and onUpgrade
 * do nothing; the tables come only from the asset.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {
	// Defines
	private String DB_PATH = "data/data/com.p.anh.ha.khoa.tudiennganhmay2/";
	private static String DB_NAME = "TuDienMay.sqlite";
	private static final Integer DATABASE_VERSION = 3;
	private SQLiteDatabase myDatabase;
	private Context context;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		this.context = context;
		boolean dbexist = checkdatabase();
		if (!dbexist) {
			System.out.println("Database doesn't exist!");
			createDatabse();
		}
	}

	public void createDatabse() {
		// getReadableDatabase runs before the copy; copyDatabase then deletes the database by name
		// and writes the asset bytes to DB_PATH + DB_NAME.
		this.getReadableDatabase();
		try {
			copyDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void copyDatabase() throws IOException {
		context.deleteDatabase(DB_NAME);
		InputStream myinput = context.getAssets().open(DB_NAME);
		String outputFileName = DB_PATH + DB_NAME;
		OutputStream myoutput = new FileOutputStream(outputFileName);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop; each pass writes only the
		// bytes just read.
		while ((length = myinput.read(buffer)) > 0) {
			myoutput.write(buffer, 0, length);
		}
		myoutput.flush();
		myoutput.close();
		myinput.close();
	}

	// Open database
	public void open() {
		myDatabase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		if (myDatabase.getVersion() != DATABASE_VERSION) {
			context.deleteDatabase(DB_NAME);
			createDatabse();
		}
	}

	public SQLiteDatabase getMyDatabase() {
		open();
		// Stamps DATABASE_VERSION on the open handle when the stored value differs.
		if (myDatabase.getVersion() != DATABASE_VERSION) {
			myDatabase.setVersion(DATABASE_VERSION);
		}
		return myDatabase;
	}

	@Override
	public synchronized void close() {
		myDatabase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {

	}

	private boolean checkdatabase() {
		boolean checkdb = false;
		try {
			String myPath = DB_PATH + DB_NAME;
			File dbfile = new File(myPath);
			checkdb = dbfile.exists();
		} catch (SQLiteException e) {
			System.out.println("Databse doesn't exist!");
		}
		return checkdb;

	}

}
