/*
 * Reads and writes face_picture rows, matched by user_id and an optional fpid, through one
 * RoomDatabase. Plain insert and update go through FacePictureInsertionAdapter and
 * FacePictureUpdateAdapter, and deletion by user goes through a reusable shared statement. Four
 * lookups each return the first matching row or value, or null. The insert-or-update and remove
 * methods run the FacePictureDao interface's default bodies, handing them this DAO, inside one
 * transaction so that their writes on this database commit or roll back together. Lookups without
 * an fpid match rows whose fpid is NULL, which is separate from lookups by a given fpid.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.FacePicture;

public final class FacePictureDao_Impl implements FacePictureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FacePicture> __insertionAdapterOfFacePicture;

  private final EntityDeletionOrUpdateAdapter<FacePicture> __updateAdapterOfFacePicture;

  /**
   * Holds the delete-by-user statement so that repeated deletes can reuse one compiled statement;
   * every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFacePicture;

  public FacePictureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFacePicture = new FacePictureInsertionAdapter(__db);
    this.__updateAdapterOfFacePicture = new FacePictureUpdateAdapter(__db);
    this.__preparedStmtOfDeleteFacePicture = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from face_picture where user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFacePicture(final FacePicture picture) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; because the adapter uses INSERT OR IGNORE, a
    // conflicting row is skipped rather than throwing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFacePicture.insert(picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFacePicture(final FacePicture picture) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle matches the stored row by id, so a picture whose id has no row changes nothing.
      __updateAdapterOfFacePicture.handle(picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateFacePicture(final FacePicture picture) {
    // The default body runs between beginTransaction and endTransaction, and the transaction is
    // marked successful only if that body returns normally, so an exception rolls back its writes.
    __db.beginTransaction();
    try {
      FacePictureDao.DefaultImpls.insertOrUpdateFacePicture(this, picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateFacePictureByTicketList(final FacePicture picture) {
    // Uses the same transaction wrapping as insertOrUpdateFacePicture, around the ticket-list
    // variant of the default body.
    __db.beginTransaction();
    try {
      FacePictureDao.DefaultImpls.insertOrUpdateFacePictureByTicketList(this, picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeFacePicture(final int userId, final Integer fpid) {
    // Uses the same wrapping, passing userId and the possibly null fpid through unchanged.
    __db.beginTransaction();
    try {
      FacePictureDao.DefaultImpls.removeFacePicture(this, userId, fpid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFacePicture(final int userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction and released in the outer finally, so it goes
    // back for reuse even when the delete or the commit throws. The delete removes every row of
    // the user, whatever its fpid.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFacePicture.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFacePicture.release(_stmt);
    }
  }

  @Override
  public String getImageUrlWithNull(final int userId) {
    // fpid is matched with "is null" because "= NULL" never matches in SQL, so this finds the
    // user's row that has no fpid.
    final String _sql = "select image_url_base from face_picture where user_id = ? and fpid is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read, and a missing row and a NULL image_url_base both give null, so
      // callers cannot tell the two apart. If several rows match, which one comes first is not
      // fixed, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getImageUrl(final int userId, final int fpid) {
    // Matches an exact fpid; because fpid is an int here, this never finds the NULL-fpid row that
    // getImageUrlWithNull reads.
    final String _sql = "select image_url_base from face_picture where user_id = ? and fpid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fpid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FacePicture isFacePictureRecordWithNull(final int userId) {
    final String _sql = "select * from face_picture where user_id = ? and fpid is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before any row is read; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFpid = CursorUtil.getColumnIndexOrThrow(_cursor, "fpid");
      final int _cursorIndexOfImageUrlBase = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base");
      final int _cursorIndexOfLocalUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_updated_at");
      final FacePicture _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final Integer _tmpFpid;
        // fpid and image_url_base are nullable and go through isNull, while id, user_id and
        // local_updated_at are read as plain numbers.
        if (_cursor.isNull(_cursorIndexOfFpid)) {
          _tmpFpid = null;
        } else {
          _tmpFpid = _cursor.getInt(_cursorIndexOfFpid);
        }
        final String _tmpImage_url_base;
        if (_cursor.isNull(_cursorIndexOfImageUrlBase)) {
          _tmpImage_url_base = null;
        } else {
          _tmpImage_url_base = _cursor.getString(_cursorIndexOfImageUrlBase);
        }
        final long _tmpLocal_updated_at;
        _tmpLocal_updated_at = _cursor.getLong(_cursorIndexOfLocalUpdatedAt);
        _result = new FacePicture(_tmpId,_tmpUser_id,_tmpFpid,_tmpImage_url_base,_tmpLocal_updated_at);
      } else {
        // Returns the row itself rather than a boolean; no match yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FacePicture isFacePictureRecord(final int userId, final int fpid) {
    // Uses the same row mapping as isFacePictureRecordWithNull, with fpid bound as an exact value
    // at index 2.
    final String _sql = "select * from face_picture where user_id = ? and fpid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fpid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFpid = CursorUtil.getColumnIndexOrThrow(_cursor, "fpid");
      final int _cursorIndexOfImageUrlBase = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base");
      final int _cursorIndexOfLocalUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_updated_at");
      final FacePicture _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final Integer _tmpFpid;
        if (_cursor.isNull(_cursorIndexOfFpid)) {
          _tmpFpid = null;
        } else {
          _tmpFpid = _cursor.getInt(_cursorIndexOfFpid);
        }
        final String _tmpImage_url_base;
        if (_cursor.isNull(_cursorIndexOfImageUrlBase)) {
          _tmpImage_url_base = null;
        } else {
          _tmpImage_url_base = _cursor.getString(_cursorIndexOfImageUrlBase);
        }
        final long _tmpLocal_updated_at;
        _tmpLocal_updated_at = _cursor.getLong(_cursorIndexOfLocalUpdatedAt);
        _result = new FacePicture(_tmpId,_tmpUser_id,_tmpFpid,_tmpImage_url_base,_tmpLocal_updated_at);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a primitive, a boxed number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
