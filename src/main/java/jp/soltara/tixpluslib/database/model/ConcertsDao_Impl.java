/*
 * Writes a Concerts object into mst_concerts through one reusable insert-or-replace adapter inside
 * a transaction, and reads rows back by concert id. Every read query follows the same path:
 * acquire a pooled RoomSQLiteQuery, bind the id, run it on the shared database, map only the first
 * row, then close the cursor and release the query in a finally block. The whole-row reads rebuild
 * a Concerts from 28 columns. The single-column reads return the color, the venue coordinates or
 * the vaccination integer, each with its own result for a missing row. The vaccination check runs
 * the interface's default logic on top of getRequireVaccine.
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

import jp.soltara.tixpluslib.database.table.Concerts;

/**
 * Reads and writes the mst_concerts table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConcertsDao_Impl implements ConcertsDao {
  // The database shared by every method here for transactions, statements and queries.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertConcerts call; it holds the insert
  // SQL and the mapping from fields to placeholders.
  private final EntityInsertionAdapter<Concerts> __insertionAdapterOfConcerts;

  public ConcertsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConcerts = new EntityInsertionAdapter<Concerts>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders both count 28 and must stay in step with the bind
        // indexes below. On a unique or primary key conflict, SQLite removes the old row and
        // inserts this one, so saving a concert again replaces every column, including columns
        // that are now null.
        return "INSERT OR REPLACE INTO `mst_concerts` (`mst_concert_id`,`mst_tour_id`,`name`,`concert_date_year`,`concert_date_month`,`concert_date_day`,`concert_date_week_of_day`,`concert_date_milli`,`concert_open_date_milli`,`concert_end_date_year`,`concert_end_date_month`,`concert_end_date_day`,`concert_end_date_week_of_day`,`concert_end_date_milli`,`op_time_hour`,`op_time_minute`,`st_time_hour`,`st_time_minute`,`ed_time_hour`,`ed_time_minute`,`venue_name`,`venue_latitude`,`venue_longitude`,`concert_color`,`require_vaccination`,`ticket_notice`,`seat_display_type`,`is_hide_seat_detail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Concerts entity) {
    // Indexes follow the column list: 1 is mst_concert_id, 2 is mst_tour_id, 22 is venue_latitude
    // and 28 is is_hide_seat_detail. Adding a column therefore means renumbering every later bind.
    statement.bindLong(1, entity.getMst_concert_id());
    statement.bindLong(2, entity.getMst_tour_id());
    // Nullable text such as the name is checked first and bound as SQL NULL when absent.
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    // The four start-date parts are bound without a null check, so the entity must carry values
    // for all of them.
    statement.bindString(4, entity.getConcert_date_year());
    statement.bindString(5, entity.getConcert_date_month());
    statement.bindString(6, entity.getConcert_date_day());
    statement.bindString(7, entity.getConcert_date_week_of_day());
    // The two millisecond values are primitive longs, so they have no null branch.
    statement.bindLong(8, entity.getConcert_date_milli());
    statement.bindLong(9, entity.getConcert_open_date_milli());
    // Each of the four end-date parts is optional on its own; any missing part is stored as NULL
    // regardless of the others.
    if (entity.getConcert_end_date_year() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getConcert_end_date_year());
    }
    if (entity.getConcert_end_date_month() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getConcert_end_date_month());
    }
    if (entity.getConcert_end_date_day() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getConcert_end_date_day());
    }
    if (entity.getConcert_end_date_week_of_day() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getConcert_end_date_week_of_day());
    }
    // Unlike the end-date strings, the end timestamp is a primitive long and is bound even when
    // those strings are null.
    statement.bindLong(14, entity.getConcert_end_date_milli());
    // The opening, start and end hour and minute strings are all bound without null checks.
    statement.bindString(15, entity.getOp_time_hour());
    statement.bindString(16, entity.getOp_time_minute());
    statement.bindString(17, entity.getSt_time_hour());
    statement.bindString(18, entity.getSt_time_minute());
    statement.bindString(19, entity.getEd_time_hour());
    statement.bindString(20, entity.getEd_time_minute());
    // Venue name, latitude, longitude and color are optional text. Latitude and longitude are kept
    // as strings, and getMapCoordinate returns them unchanged.
    if (entity.getVenue_name() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getVenue_name());
    }
    if (entity.getVenue_latitude() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getVenue_latitude());
    }
    if (entity.getVenue_longitude() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.getVenue_longitude());
    }
    if (entity.getConcert_color() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getConcert_color());
    }
    // Stored as an integer. getRequireVaccine reads it back, and isVaccineConcert treats only 1 as
    // true.
    statement.bindLong(25, entity.getRequire_vaccination());
    if (entity.getTicket_notice() == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, entity.getTicket_notice());
    }
    // The Integer is unboxed for bindLong only on the non-null branch, so a null goes in as SQL
    // NULL instead of failing on unboxing.
    if (entity.getSeat_display_type() == null) {
      statement.bindNull(27);
    } else {
      statement.bindLong(27, entity.getSeat_display_type());
    }
    // Same null-guarded unboxing as seat_display_type.
    if (entity.is_hide_seat_detail() == null) {
      statement.bindNull(28);
    } else {
      statement.bindLong(28, entity.is_hide_seat_detail());
    }
      }
    };
  }

  // Reports no type converters, because every Concerts field is bound directly as text or a
  // number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertConcerts(final Concerts concerts) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. If
    // an outer transaction is already open, the commit waits for that outer transaction to end.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConcerts.insert(concerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Concerts getConcertByConcertID(final int concertId) {
    // Selects every column, so the mapping below locates each one by name rather than by position.
    final String _sql = "select * from mst_concerts where mst_concert_id = ?";
    // Takes a query object from Room's pool with room for one argument; it must be released after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The int id is widened to a long for binding.
    _statement.bindLong(1, concertId);
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor rather than copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is mapped; any further rows with the same id are ignored, and no row at
      // all leads to the null return below.
      if (_cursor.moveToFirst()) {
        // Each column is found by name, so the mapping does not depend on the table's column
        // order; a missing column throws IllegalArgumentException.
        final int _tmp_mst_concert_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id"));
        final int _tmp_mst_tour_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mst_tour_id"));
        // Nullable columns test isNull before reading, so SQL NULL becomes Java null; the index
        // lookup is repeated for the read itself.
        final String _tmp_name = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "name")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name"));
        // Columns that insertConcerts binds without a null check are read straight into locals
        // with no isNull test.
        final String _tmp_concert_date_year = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_year"));
        final String _tmp_concert_date_month = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_month"));
        final String _tmp_concert_date_day = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_day"));
        final String _tmp_concert_date_week_of_day = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_week_of_day"));
        // Both millisecond columns are read as primitive longs, matching how they are bound.
        final long _tmp_concert_date_milli = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_milli"));
        final long _tmp_concert_open_date_milli = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_open_date_milli"));
        // The end-date parts are nullable one by one, mirroring the separate null branches in
        // bind.
        final String _tmp_concert_end_date_year = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_year")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_year"));
        final String _tmp_concert_end_date_month = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_month")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_month"));
        final String _tmp_concert_end_date_day = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_day")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_day"));
        final String _tmp_concert_end_date_week_of_day = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_week_of_day")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_week_of_day"));
        // The end timestamp is read as a primitive long with no NULL test, even when the end-date
        // strings above are null.
        final long _tmp_concert_end_date_milli = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_milli"));
        final String _tmp_op_time_hour = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "op_time_hour"));
        final String _tmp_op_time_minute = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "op_time_minute"));
        final String _tmp_st_time_hour = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "st_time_hour"));
        final String _tmp_st_time_minute = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "st_time_minute"));
        final String _tmp_ed_time_hour = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ed_time_hour"));
        final String _tmp_ed_time_minute = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ed_time_minute"));
        final String _tmp_venue_name = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name"));
        final String _tmp_venue_latitude = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude"));
        final String _tmp_venue_longitude = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude"));
        final String _tmp_concert_color = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_color")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_color"));
        // Read as a plain int with no NULL test, unlike getRequireVaccine, which checks for NULL
        // and falls back to 0.
        final int _tmp_require_vaccination = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "require_vaccination"));
        final String _tmp_ticket_notice = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_notice")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_notice"));
        // Nullable integers are boxed into Integer so that SQL NULL survives as null.
        final Integer _tmp_seat_display_type = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_type")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_type"));
        final Integer _tmp_is_hide_seat_detail = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide_seat_detail")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide_seat_detail"));
        // Constructor arguments are positional, so their order must match the Concerts
        // constructor. Many neighbours share a type, such as the six hour and minute strings, and
        // swapping two of them would compile without any error.
        final Concerts _item = new Concerts(_tmp_mst_concert_id,_tmp_mst_tour_id,_tmp_name,_tmp_concert_date_year,_tmp_concert_date_month,_tmp_concert_date_day,_tmp_concert_date_week_of_day,_tmp_concert_date_milli,_tmp_concert_open_date_milli,_tmp_concert_end_date_year,_tmp_concert_end_date_month,_tmp_concert_end_date_day,_tmp_concert_end_date_week_of_day,_tmp_concert_end_date_milli,_tmp_op_time_hour,_tmp_op_time_minute,_tmp_st_time_hour,_tmp_st_time_minute,_tmp_ed_time_hour,_tmp_ed_time_minute,_tmp_venue_name,_tmp_venue_latitude,_tmp_venue_longitude,_tmp_concert_color,_tmp_require_vaccination,_tmp_ticket_notice,_tmp_seat_display_type,_tmp_is_hide_seat_detail);
        return _item;
      }
      // Reached when the id has no row.
      return null;
    } finally {
      // Closing the cursor before releasing the query means the pooled query is reused only after
      // it is no longer in use.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL, column mapping and null result as getConcertByConcertID; a change to one needs the
  // same change in the other to keep them in agreement.
  @Override
  public Concerts getConcertsByConcertID(final int concertId) {
    final String _sql = "select * from mst_concerts where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, concertId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _tmp_mst_concert_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id"));
        final int _tmp_mst_tour_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mst_tour_id"));
        final String _tmp_name = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "name")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name"));
        final String _tmp_concert_date_year = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_year"));
        final String _tmp_concert_date_month = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_month"));
        final String _tmp_concert_date_day = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_day"));
        final String _tmp_concert_date_week_of_day = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_week_of_day"));
        final long _tmp_concert_date_milli = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_milli"));
        final long _tmp_concert_open_date_milli = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_open_date_milli"));
        final String _tmp_concert_end_date_year = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_year")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_year"));
        final String _tmp_concert_end_date_month = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_month")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_month"));
        final String _tmp_concert_end_date_day = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_day")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_day"));
        final String _tmp_concert_end_date_week_of_day = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_week_of_day")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_week_of_day"));
        final long _tmp_concert_end_date_milli = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_milli"));
        final String _tmp_op_time_hour = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "op_time_hour"));
        final String _tmp_op_time_minute = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "op_time_minute"));
        final String _tmp_st_time_hour = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "st_time_hour"));
        final String _tmp_st_time_minute = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "st_time_minute"));
        final String _tmp_ed_time_hour = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ed_time_hour"));
        final String _tmp_ed_time_minute = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ed_time_minute"));
        final String _tmp_venue_name = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name"));
        final String _tmp_venue_latitude = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude"));
        final String _tmp_venue_longitude = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude"));
        final String _tmp_concert_color = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_color")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "concert_color"));
        final int _tmp_require_vaccination = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "require_vaccination"));
        final String _tmp_ticket_notice = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_notice")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_notice"));
        final Integer _tmp_seat_display_type = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_type")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_type"));
        final Integer _tmp_is_hide_seat_detail = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide_seat_detail")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide_seat_detail"));
        final Concerts _item = new Concerts(_tmp_mst_concert_id,_tmp_mst_tour_id,_tmp_name,_tmp_concert_date_year,_tmp_concert_date_month,_tmp_concert_date_day,_tmp_concert_date_week_of_day,_tmp_concert_date_milli,_tmp_concert_open_date_milli,_tmp_concert_end_date_year,_tmp_concert_end_date_month,_tmp_concert_end_date_day,_tmp_concert_end_date_week_of_day,_tmp_concert_end_date_milli,_tmp_op_time_hour,_tmp_op_time_minute,_tmp_st_time_hour,_tmp_st_time_minute,_tmp_ed_time_hour,_tmp_ed_time_minute,_tmp_venue_name,_tmp_venue_latitude,_tmp_venue_longitude,_tmp_concert_color,_tmp_require_vaccination,_tmp_ticket_notice,_tmp_seat_display_type,_tmp_is_hide_seat_detail);
        return _item;
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getConcertColor(final int concertId) {
    // Reads only concert_color, so the value sits at cursor index 0.
    final String _sql = "select concert_color from mst_concerts where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, concertId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null both when the id has no row and when the color is NULL, so callers cannot
      // tell the two cases apart.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConcertsDao.MapCoordinate getMapCoordinate(final int concertId) {
    // The select order fixes index 0 as latitude and index 1 as longitude.
    final String _sql = "select venue_latitude, venue_longitude from mst_concerts where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, concertId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        // Any existing row yields a MapCoordinate, even MapCoordinate(null, null) when both parts
        // are NULL; only a missing row gives null.
        return new ConcertsDao.MapCoordinate(_cursor.isNull(0) ? null : _cursor.getString(0), _cursor.isNull(1) ? null : _cursor.getString(1));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRequireVaccine(final int concertId) {
    // Reads the single integer column at index 0.
    final String _sql = "select require_vaccination from mst_concerts where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, concertId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Falls back to 0 for a missing row or a NULL value. So isVaccineConcert gives true for a
      // stored 1, and false for a stored 0, a stored 2, or an unknown id.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isVaccineConcert(final int concertId) {
    // Kotlin keeps the interface's default body in ConcertsDao.DefaultImpls. Passing this makes
    // that body call the getRequireVaccine query above.
    return ConcertsDao.DefaultImpls.isVaccineConcert(this, concertId);
  }
}
