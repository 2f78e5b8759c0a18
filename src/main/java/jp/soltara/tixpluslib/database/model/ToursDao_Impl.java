/*
 * Writes and reads single tour rows in mst_tours. Inserts go through a ToursInsertAdapter built
 * once in the constructor on the same database handle and run inside an explicit transaction;
 * reads select the whole row by tour id and look columns up by name before building a Tours
 * object.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Tours;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ToursDao_Impl implements ToursDao {
  private final RoomDatabase __db;

  // Created once per DAO and reused for every insert; it supplies the INSERT OR REPLACE SQL and
  // the binding of Tours fields.
  private final EntityInsertionAdapter<Tours> __insertionAdapterOfTours;

  public ToursDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTours = new ToursInsertAdapter(__db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertTours(final Tours tours) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back; otherwise endTransaction commits it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTours.insert(tours);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Tours getToursByTourID(final int id) {
    // Uses select *, so columns are located by name below instead of by position.
    final String _sql = "select * from mst_tours where mst_tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is missing from the result, so a renamed column
      // fails here before any row is read.
      final int _cursorIndexOfMstTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_tour_id");
      final int _cursorIndexOfMstArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_artist_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfListThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfListThumbnailMarginColor = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_margin_color");
      final Tours _result;
      // Only the first matching row is used; null is returned when no tour has the id.
      if(_cursor.moveToFirst()) {
        final int _tmpMst_tour_id;
        _tmpMst_tour_id = _cursor.getInt(_cursorIndexOfMstTourId);
        final String _tmpMst_artist_id;
        _tmpMst_artist_id = _cursor.getString(_cursorIndexOfMstArtistId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpName_visible;
        if (_cursor.isNull(_cursorIndexOfNameVisible)) {
          _tmpName_visible = null;
        } else {
          _tmpName_visible = _cursor.getString(_cursorIndexOfNameVisible);
        }
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpList_thumbnail_url;
        _tmpList_thumbnail_url = _cursor.getString(_cursorIndexOfListThumbnailUrl);
        final String _tmpList_thumbnail_margin_color;
        if (_cursor.isNull(_cursorIndexOfListThumbnailMarginColor)) {
          _tmpList_thumbnail_margin_color = null;
        } else {
          _tmpList_thumbnail_margin_color = _cursor.getString(_cursorIndexOfListThumbnailMarginColor);
        }
        _result = new Tours(_tmpMst_tour_id,_tmpMst_artist_id,_tmpName,_tmpName_visible,_tmpImage_url,_tmpList_thumbnail_url,_tmpList_thumbnail_margin_color);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
