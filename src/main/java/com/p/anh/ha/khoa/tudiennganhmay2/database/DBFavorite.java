/*
 * Keeps a favorite table of dictionary rows, each stamped with the time it was added, and reads it
 * back newest first. insert removes any row with the same Id and Type, copies the matching
 * dictionary row across, then sets its CreateAt. Adding a word again therefore moves it to the top
 * of getFavorite instead of duplicating it.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DBFavorite {
	private Context context = null;

	public DBFavorite(Context context) {
		this.context = context;
	}

	/**
	 * Uses the same column mapping as in DBEngVie; each query read here must name all seven
	 * columns.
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

	public void insert(Long id, Integer type) {
		// The format must stay dd/MM/yyyy HH:mm:ss, because getFavorite slices CreateAt by
		// character position to sort it.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
		Date date = new Date();

		DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
		SQLiteDatabase db = dataBaseHelper.getMyDatabase();

		String query = "SELECT Id FROM favorite WHERE Id=? AND Type=?";
		Cursor cursor = db.rawQuery(query,
				new String[] { String.valueOf(id), String.valueOf(type) });
		
		cursor.moveToFirst();
		if(cursor.getCount() != 0) {
			query = "DELETE FROM favorite WHERE Id=? AND Type=?";
			db.execSQL(query, new String[] { String.valueOf(id), String.valueOf(type) });
		}
		// SELECT * copies columns by position, so the dictionary table must have exactly these
		// seven columns in this order. CreateAt is not copied here; the next statement sets it.
		query = "INSERT INTO favorite (ID, Ma, Tu, Phienam, Nghia, English, Type) "
				+ "SELECT * FROM dictionary WHERE Id=? AND Type=?";
		db.execSQL(query, new String[] { String.valueOf(id), String.valueOf(type) });
		
		query = "UPDATE favorite SET CreateAt=? WHERE Id=? AND Type=?";
		db.execSQL(query, new String[] { df.format(date), String.valueOf(id), String.valueOf(type)});

		cursor.close();
		db.close();
	}

	public List<EngVie> getFavorite() {
		List<EngVie> list = new ArrayList<EngVie>();
		DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
		SQLiteDatabase db = dataBaseHelper.getMyDatabase();
		// CreateAt is dd/MM/yyyy HH:mm:ss, so it is sorted as year, month, day, then time.
		String query = "SELECT ID, Ma, Tu, Phienam, Nghia, English, Type FROM favorite ORDER BY "
				+ "substr(CreateAt, 7, 4) || substr(CreateAt, 4, 2) || substr(CreateAt, 1, 2) || substr(CreateAt, 12) DESC";
		Cursor cursor = db.rawQuery(query, new String[] {});
		cursor.moveToFirst();
		if (cursor.getCount() == 0) {
			cursor.close();
			db.close();
			return list;
		}
		// A single row is read here because the loop below starts with moveToNext and would find
		// no second row.
		if (cursor.getCount() == 1) {
			if (list.size() == 0) {
				cursor.moveToFirst();
			}
			EngVie vie = flectEngVie(cursor);
			list.add(vie);
		}
		// With two or more rows, the first moveToNext reaches row two, so the empty-list check
		// rewinds once to row one; after that each pass reads the next row.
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
