/*
 * Implements the users DAO on Room. The constructor builds a single insert adapter, which writes a
 * whole profile row inside a transaction. One read fetches the family name and first name for a
 * user id. That read binds the id into a pooled query, maps only the first row, and closes the
 * cursor and releases the query in finally.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Users;

/**
 * Reads and writes the users table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDao_Impl implements UsersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Users> __insertionAdapterOfUsers;

  public UsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsers = new EntityInsertionAdapter<Users>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a conflicting row and inserts the new one, so fields left null on the
        // entity become NULL in the stored row.
        return "INSERT OR REPLACE INTO `users` (`user_id`,`image_url`,`plusmember_id`,`tguard_id`,`mail_address`,`phone_Int`,`familyname`,`firstname`,`nickname`,`familyname_kana`,`firstname_kana`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Users entity) {
    statement.bindLong(1, entity.getUser_id());
    if (entity.getImage_url() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getImage_url());
    }
    if (entity.getPlusmember_id() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getPlusmember_id());
    }
    // The tguard id is bound without a null check, so the entity must carry a non-null value here.
    statement.bindString(4, entity.getTguard_id());
    if (entity.getMail_address() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMail_address());
    }
    if (entity.getPhone_Int() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPhone_Int());
    }
    if (entity.getFamilyname() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getFamilyname());
    }
    if (entity.getFirstname() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getFirstname());
    }
    if (entity.getNickname() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getNickname());
    }
    if (entity.getFamilyname_kana() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getFamilyname_kana());
    }
    if (entity.getFirstname_kana() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getFirstname_kana());
    }
      }
    };
  }

  // Empty because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUsers(final Users users) {
    // Rejects calls made within a suspending transaction; if insert throws before success is
    // marked, endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsers.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UsersDao.UserName getUserName(final int userId) {
    final String _sql = "select familyname, firstname from users where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        // Columns are read by position, family name at 0 and first name at 1, matching the select
        // order. Either may be null, and no row gives a null result.
        return new UsersDao.UserName(_cursor.isNull(0) ? null : _cursor.getString(0), _cursor.isNull(1) ? null : _cursor.getString(1));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
