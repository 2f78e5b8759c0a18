/*
 * Runs read-only SQL queries over user tickets, concerts, tours, artists and ticket masters for
 * the ticket list, sorting tickets into future, today and past groups by comparing a
 * caller-supplied time in milliseconds with each concert's start and end times. Every method
 * follows the same steps: acquire a pooled statement, bind its placeholders, check it is not
 * inside a suspending transaction, run it on the shared database handle, copy rows out by column
 * position, then close the cursor and release the statement in a finally block.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TicketListDao with blocking queries that run on the calling thread; every call builds
 * fresh lists or row objects, and nothing is cached between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketListDao_Impl implements TicketListDao {
  // Database handle passed in at construction and shared by every query below; this class never
  // opens or closes it.
  private final RoomDatabase __db;

  public TicketListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because no query here reads or writes a type that needs a converter
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Integer> getFutureUniqueTourIds(final long nowDateMilli) {
    // Future means the concert start is strictly after now, so with start 5000 and now 5000 the
    // row is left out here and appears in the today queries instead. The where clause on c columns
    // drops tickets with no matching concert, since their joined columns are NULL and the
    // comparison is not true. There is no DISTINCT, so a tour with three future tickets is
    // returned three times, earliest opening time first.
    final String _sql = "select mst_tour_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_date_milli > ? order by c.concert_open_date_milli asc";
    // The second argument is the placeholder count and must match the number of ? marks in the
    // SQL; the acquired statement goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nowDateMilli);
    // Room check that this blocking query is not being run inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the statement without copying the cursor and with no cancellation signal, so the cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not grow while rows are copied; an empty result
      // gives an empty list, not null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        // Column 0 is the only selected column; reading by position means any change to the select
        // list must be matched here.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getPastUniqueTourIds(final long nowDateMilli) {
    // Past means the concert end is strictly before now, so a concert ending at 5000 still counts
    // as today at now 5000 and becomes past from 5001. Results are ordered by opening time newest
    // first, the reverse of the future query.
    final String _sql = "select mst_tour_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_end_date_milli < ? order by c.concert_open_date_milli desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nowDateMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getTodayTicketIds(final long nowDateMilli) {
    // Today is the closed window start <= now <= end: with start 1000, end 5000 and now 3000 the
    // ticket is included. Alongside the future (start > now) and past (end < now) queries, a
    // ticket with a matching concert whose start does not exceed its end falls in exactly one of
    // the three groups.
    final String _sql = "select user_ticket_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_date_milli <= ? and ? <= c.concert_end_date_milli order by c.concert_open_date_milli asc";
    // Two placeholders, both bound to the same now value below, one for each side of the window.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nowDateMilli);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDateMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketListDao.userTicketIDsWithBlurStatus> getTodayTicketIdsWithBlurStatus(long nowDateMilli) {
    // Same window and ordering as getTodayTicketIds, but also returns blur_status; the two values
    // are read back at positions 0 and 1.
    final String _sql = "select user_ticket_id as userTicketID,blur_status as blurStatus from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_date_milli <= ? and ? <= c.concert_end_date_milli order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nowDateMilli);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDateMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TicketListDao.userTicketIDsWithBlurStatus> _result = new ArrayList<TicketListDao.userTicketIDsWithBlurStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketListDao.userTicketIDsWithBlurStatus _item;
        final int _tmpUserTicketID;
        _tmpUserTicketID = _cursor.getInt(0);
        final int _tmpBlurStatus;
        _tmpBlurStatus = _cursor.getInt(1);
        // Pairs each ticket id with its blur status in select order; both are read with getInt, so
        // the constructor receives plain ints for each row.
        _item = new TicketListDao.userTicketIDsWithBlurStatus(_tmpUserTicketID,_tmpBlurStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getOrderNoByTourId(final int tourId, final long nowDateMilli) {
    // Order numbers for one tour whose concerts start strictly after now, earliest opening first;
    // tourId is bound first because its placeholder comes first in the SQL. One string is returned
    // per matching ticket, so an order with several tickets repeats.
    final String _sql = "select order_no from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.mst_tour_id = ? and c.concert_date_milli > ? order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDateMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getTodayOrderNoByTourId(final int tourId, final long nowDateMilli) {
    // Combines the tour filter with the today window; three placeholders are bound in the order
    // tourId, now, now, matching their positions in the SQL.
    final String _sql = "select order_no from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.mst_tour_id = ? and c.concert_date_milli <= ? and ? <= c.concert_end_date_milli order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDateMilli);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDateMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getPastOrderNoByTourId(final int tourId, final long nowDateMilli) {
    // Tour-filtered counterpart of getPastUniqueTourIds: concerts that ended strictly before now,
    // newest opening first.
    final String _sql = "select order_no from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.mst_tour_id = ? and c.concert_end_date_milli < ? order by c.concert_open_date_milli desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDateMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getTodayTourIds(final long nowDateMilli) {
    // Same window and ordering as getTodayTicketIds but returns tour ids, one per ticket in a
    // concert running now.
    final String _sql = "select mst_tour_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_date_milli <= ? and ? <= c.concert_end_date_milli order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nowDateMilli);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDateMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllUniqueTourIds() {
    // No filter and no ordering, so rows come back in whatever order SQLite produces, one per
    // ticket; a ticket with no matching concert still produces a row whose tour column is NULL.
    final String _sql = "select mst_tour_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getIsEnableTicketCount(final String orderNo) {
    // Counts the tickets of one order whose blur_status is 0: each comparison gives 1 or 0 and SUM
    // adds them, so statuses 0, 2, 0 give 2. The count comes back as a string, and with no ticket
    // for the order SUM yields NULL rather than 0.
    final String _sql = "select sum(blur_status = 0) from user_tickets where order_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orderNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An aggregate without GROUP BY yields one row, so this branch is the one taken whenever the
      // query runs.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public TicketListDao.MainCell getMainCellItem(final int mstTourId) {
    // Starts from artists and joins tours, but the where clause on t keeps only the requested
    // tour, so a tour whose artist row is missing is not found and null is returned. Only the
    // first row is used.
    final String _sql = "select a.name_visible as artistName, t.name_visible as tourTitle, t.thumbnail_url as listThumbnail, t.thumbnail_margin_color as listThumbnailMarginColor from mst_artists as a left join mst_tours as t on a.mst_artist_id = t.mst_artist_id where t.mst_tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mstTourId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TicketListDao.MainCell _result;
      if(_cursor.moveToFirst()) {
        final String _tmpArtistName;
        _tmpArtistName = _cursor.getString(0);
        final String _tmpTourTitle;
        // Tour title and margin color are the only columns here with a null check; artist name and
        // thumbnail are read directly.
        if (_cursor.isNull(1)) {
          _tmpTourTitle = null;
        } else {
          _tmpTourTitle = _cursor.getString(1);
        }
        final String _tmpListThumbnail;
        _tmpListThumbnail = _cursor.getString(2);
        final String _tmpListThumbnailMarginColor;
        if (_cursor.isNull(3)) {
          _tmpListThumbnailMarginColor = null;
        } else {
          _tmpListThumbnailMarginColor = _cursor.getString(3);
        }
        _result = new TicketListDao.MainCell(_tmpArtistName,_tmpTourTitle,_tmpListThumbnail,_tmpListThumbnailMarginColor);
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
  public TicketListDao.SubCell getSubCellItem(final int mstConcertId, final int precedeId) {
    // Looks up the ticket master for one concert and precede id and joins its concert for dates
    // and start time; if several rows match only the first is used, and null is returned when none
    // does.
    final String _sql = "select c.name as concertName, c.concert_date_year as concertDateYear, c.concert_date_month as concertDateMonth, c.concert_date_day as concertDateDay, c.concert_date_week_of_day as concertDateWeekOfDay, c.concert_date_milli as concertDateMilli, c.concert_open_date_milli as concertOpenDateMilli, c.concert_end_date_year as concertEndDateYear, c.concert_end_date_month as concertEndDateMonth, c.concert_end_date_day as concertEndDateDay, c.concert_end_date_week_of_day as concertEndDateWeekOfDay, c.concert_end_date_milli as concertEndDateMilli, c.st_time_hour as startTimeHour, c.st_time_minute as startTimeMinute, ti.stamp_type as stampType, ti.auction_level as auctionLevel from mst_tickets as ti left join mst_concerts as c on ti.mst_concert_id = c.mst_concert_id where ti.mst_concert_id = ? and ti.precede_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mstConcertId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, precedeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TicketListDao.SubCell _result;
      if(_cursor.moveToFirst()) {
        final String _tmpConcertName;
        _tmpConcertName = _cursor.getString(0);
        final String _tmpConcertDateYear;
        _tmpConcertDateYear = _cursor.getString(1);
        final String _tmpConcertDateMonth;
        _tmpConcertDateMonth = _cursor.getString(2);
        final String _tmpConcertDateDay;
        _tmpConcertDateDay = _cursor.getString(3);
        final String _tmpConcertDateWeekOfDay;
        _tmpConcertDateWeekOfDay = _cursor.getString(4);
        final long _tmpConcertDateMilli;
        // Start and open times are read as longs on the same millisecond scale the list queries
        // compare against now, while the calendar parts above stay strings.
        _tmpConcertDateMilli = _cursor.getLong(5);
        final long _tmpConcertOpenDateMilli;
        _tmpConcertOpenDateMilli = _cursor.getLong(6);
        final String _tmpConcertEndDateYear;
        if (_cursor.isNull(7)) {
          _tmpConcertEndDateYear = null;
        } else {
          _tmpConcertEndDateYear = _cursor.getString(7);
        }
        final String _tmpConcertEndDateMonth;
        if (_cursor.isNull(8)) {
          _tmpConcertEndDateMonth = null;
        } else {
          _tmpConcertEndDateMonth = _cursor.getString(8);
        }
        final String _tmpConcertEndDateDay;
        if (_cursor.isNull(9)) {
          _tmpConcertEndDateDay = null;
        } else {
          _tmpConcertEndDateDay = _cursor.getString(9);
        }
        final String _tmpConcertEndDateWeekOfDay;
        if (_cursor.isNull(10)) {
          _tmpConcertEndDateWeekOfDay = null;
        } else {
          _tmpConcertEndDateWeekOfDay = _cursor.getString(10);
        }
        // End date parts and start time may be NULL and map to null, but the end millis is read
        // with getLong without a null branch.
        final long _tmpConcertEndDateMilli;
        _tmpConcertEndDateMilli = _cursor.getLong(11);
        final String _tmpStartTimeHour;
        if (_cursor.isNull(12)) {
          _tmpStartTimeHour = null;
        } else {
          _tmpStartTimeHour = _cursor.getString(12);
        }
        final String _tmpStartTimeMinute;
        if (_cursor.isNull(13)) {
          _tmpStartTimeMinute = null;
        } else {
          _tmpStartTimeMinute = _cursor.getString(13);
        }
        // stamp_type and auction_level come from the mst_tickets side of the join, at positions 14
        // and 15.
        final int _tmpStampType;
        _tmpStampType = _cursor.getInt(14);
        final String _tmpAuctionLevel;
        _tmpAuctionLevel = _cursor.getString(15);
        // Arguments follow select order exactly; adding a column means updating the SQL, the index
        // reads and this call together.
        _result = new TicketListDao.SubCell(_tmpConcertName,_tmpConcertDateYear,_tmpConcertDateMonth,_tmpConcertDateDay,_tmpConcertDateWeekOfDay,_tmpConcertDateMilli,_tmpConcertOpenDateMilli,_tmpConcertEndDateYear,_tmpConcertEndDateMonth,_tmpConcertEndDateDay,_tmpConcertEndDateWeekOfDay,_tmpConcertEndDateMilli,_tmpStartTimeHour,_tmpStartTimeMinute,_tmpStampType,_tmpAuctionLevel);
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
