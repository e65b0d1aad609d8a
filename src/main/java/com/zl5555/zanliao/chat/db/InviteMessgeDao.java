package com.zl5555.zanliao.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Friend and group invitations received through chat, kept in the local database
 * "invite_messages.db", one row per inviting user.
 */
public class InviteMessgeDao {
    private static final String TABLE_NAME = "new_friends_msgs";
    private final SQLiteOpenHelper helper;

    public InviteMessgeDao(Context context) {
        // The table is created on the first open of the database file, at version 1.
        helper = new SQLiteOpenHelper(context, "invite_messages.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, "
                        + "groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Deletes the invitations from the given user. */
    public void deleteMessage(String from) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            // Removes every row from that user, whatever the group. No matching row is not an
            // error.
            db.delete(TABLE_NAME, "username = ?", new String[]{from});
        } finally {
            // Closed after each call, so the next call opens the database again.
            helper.close();
        }
    }
}
