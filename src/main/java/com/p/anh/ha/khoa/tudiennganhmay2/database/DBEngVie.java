/*
 * Looks up entries in the dictionary table of the bundled SQLite file: an exact case-insensitive
 * word match, up to 20 entries starting with a typed prefix, the first 20 rows, or every word with
 * its meaning as suggestion pairs. Each public method builds its own DataBaseHelper and gets an
 * open handle from getMyDatabase. It runs one query, turns the rows into objects, and closes the
 * cursor and the database before returning, so no connection is kept between calls.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;
import com.p.anh.ha.khoa.tudiennganhmay2.model.Suggess;

import java.util.ArrayList;
import java.util.List;

public class DBEngVie {
	private Context context = null;

	public DBEngVie(Context context) {
		this.context = context;
	}

	/**
	 * Reads columns by name, so every query passed here must select all seven columns, and the
	 * cursor must already sit on a row.
	 */
	private EngVie flectEngVie(Cursor cursor) {
		EngVie vie = new EngVie();
		vie.setId(cursor.getInt(cursor.getColumnIndex("ID")));
		vie.setMa(cursor.getString(cursor.getColumnIndex("Ma")));
		vie.setTu(cursor.getString(cursor.getColumnIndex("Tu")));
		vie.setPhienAm(cursor.getString(cursor.getColumnIndex("Phienam")));
		vie.setNghia(cursor.getString(cursor.getColumnIndex("Nghia")));
		vie.setEnglish(cursor.getString(cursor.getColumnIndex("English")));
		vie.setType(cursor.getInt(cursor.getColumnIndex("Type")));
		return vie;
	}

	/**
	 * Lowercases both the column and the argument, so "Bolt" and "BOLT" both find a row stored as
	 * "bolt". Returns the first match, or null when there is none.
	 */
	public EngVie trans(String word) {
		EngVie vie = null;
		DataBaseHelper dbHelper = new DataBaseHelper(context);
		SQLiteDatabase db = dbHelper.getMyDatabase();
		String query = "SELECT ID, Ma, Tu, Phienam, Nghia, English, Type "
				+ "FROM dictionary WHERE LOWER(Tu)=?";
		Cursor cursor = db.rawQuery(query, new String[] { word.toLowerCase() });
		cursor.moveToFirst();
		if (cursor.getCount() != 0) {
			vie = flectEngVie(cursor);
		}
		cursor.close();
		dbHelper.close();
		return vie;

	}

	/**
	 * GET WORD IN AND OUT (DICTIONARY)
	 */
	public List<Suggess> getSuggess() {
		// The first moveToNext lands on the second row, so while the list is still empty the
		// cursor is rewound to the first row; each later pass reads the next row.
		List<Suggess> list = new ArrayList<Suggess>();
		DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
		SQLiteDatabase db = dataBaseHelper.getMyDatabase();
		String query = "SELECT Tu, Nghia FROM dictionary";
		Cursor cursor = db.rawQuery(query, null);
		cursor.moveToFirst();
		while (cursor.moveToNext()) {
			if (list.size() == 0) {
				cursor.moveToFirst();
			}
			Suggess suggess = new Suggess();
			// get in and out words
			suggess.setIn(cursor.getString(cursor.getColumnIndex("Tu")));
			suggess.setOut(cursor.getString(cursor.getColumnIndex("Nghia")));
			list.add(suggess);
		}
		cursor.close();
		dataBaseHelper.close();
		return list;
	}

	/**
	 * GET RELATE WORD IN (DICTIONARY)
	 */
	public List<EngVie> getRelate(String key) {
		List<EngVie> list = new ArrayList<EngVie>();
		DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
		SQLiteDatabase db = dataBaseHelper.getMyDatabase();
		String query = "SELECT ID, Ma, Tu, Phienam, Nghia, English, Type "
				+ "FROM dictionary WHERE LOWER(Tu) LIKE ? LIMIT 20";
		// Appending % makes this a prefix match: key "Gear" becomes "gear%", which matches "gear"
		// and "gearbox". LIMIT caps the result at 20 rows.
		Cursor cursor = db
				.rawQuery(query, new String[] { key.toLowerCase() + "%" });
		if (cursor.moveToFirst()) {
			do {
				EngVie vie = flectEngVie(cursor);
				list.add(vie);
			} while (cursor.moveToNext());
		}
		cursor.close();
		dataBaseHelper.close();
		return list;
	}

	/**
	 * GET ALL TOP 20 (DICTIONARY)
	 */
	public List<EngVie> getAllLimit() {
		List<EngVie> list = new ArrayList<EngVie>();
		DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
		SQLiteDatabase db = dataBaseHelper.getMyDatabase();
		String query = "SELECT ID, Ma, Tu, Phienam, Nghia, English, Type "
				+ "FROM dictionary LIMIT 20";
		Cursor cursor = db.rawQuery(query, new String[] {});
		cursor.moveToFirst();
		// Uses the same rewind step as getSuggess: the first pass goes back to row one, and later
		// passes advance one row each.
		while (cursor.moveToNext()) {
			if (list.size() == 0) {
				cursor.moveToFirst();
			}
			EngVie vie = flectEngVie(cursor);
			list.add(vie);
		}
		cursor.close();
		db.close();
		return list;
	}
}
