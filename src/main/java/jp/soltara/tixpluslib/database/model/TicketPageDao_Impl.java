/*
 * Loads everything the ticket page shows for one concert in a single query: the concert row joined
 * to its tour and that tour's artist. The cursor's first row is copied column by column, in select
 * order, into one ConcertTour, and null is returned when no concert has the given id. Like the
 * other DAO implementations it acquires a pooled statement, runs it on the shared database handle,
 * and closes the cursor and releases the statement in a finally block.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketPageDao_Impl implements TicketPageDao {
  // Database handle supplied at construction; the single query below runs through it.
  private final RoomDatabase __db;

  public TicketPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because every column here is read as a plain string, int or long, so no
  // converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public TicketPageDao.ConcertTour getCommonItemByCid(final int mstConcertId) {
    // Both joins are left joins keyed from the concert, so a concert whose tour or artist row is
    // missing is still found, with the artist and tour columns NULL. Twenty-seven columns are
    // selected and read back at positions 0 to 26.
    final String _sql = "select a.mst_artist_id as artistId,a.name_visible as artistName, t.mst_tour_id as tourId, t.name_visible as tourTitle, t.image_url as tourImg, c.name as concertName, c.concert_date_year as concertDateYear, c.concert_date_month as concertDateMonth, c.concert_date_day as concertDateDay, c.concert_date_week_of_day as concertDateWeekOfDay, c.concert_date_milli as concertDateMilli, c.concert_open_date_milli as concertOpenDateMilli, c.concert_end_date_year as concertEndDateYear, c.concert_end_date_month as concertEndDateMonth, c.concert_end_date_day as concertEndDateDay, c.concert_end_date_week_of_day as concertEndDateWeekOfDay, c.concert_end_date_milli as concertEndDateMilli, c.op_time_hour as opTimeHour, c.op_time_minute as opTimeMinute, c.st_time_hour as stTimeHour, c.st_time_minute as stTimeMinute, c.ed_time_hour as edTimeHour, c.ed_time_minute as edTimeMinute, c.venue_name as venue, c.concert_color as concertColor, c.require_vaccination as requireVaccine, c.ticket_notice as ticketNotice from mst_concerts as c left join mst_tours as t on c.mst_tour_id = t.mst_tour_id left join mst_artists as a on t.mst_artist_id = a.mst_artist_id where c.mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mstConcertId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TicketPageDao.ConcertTour _result;
      if(_cursor.moveToFirst()) {
        final String _tmpArtistId;
        // Artist and tour ids are read as strings; artist id, artist name, tour id and tour image
        // have no null branch, unlike most later columns.
        _tmpArtistId = _cursor.getString(0);
        final String _tmpArtistName;
        _tmpArtistName = _cursor.getString(1);
        final String _tmpTourId;
        _tmpTourId = _cursor.getString(2);
        final String _tmpTourTitle;
        if (_cursor.isNull(3)) {
          _tmpTourTitle = null;
        } else {
          _tmpTourTitle = _cursor.getString(3);
        }
        final String _tmpTourImg;
        _tmpTourImg = _cursor.getString(4);
        final String _tmpConcertName;
        if (_cursor.isNull(5)) {
          _tmpConcertName = null;
        } else {
          _tmpConcertName = _cursor.getString(5);
        }
        final String _tmpConcertDateYear;
        if (_cursor.isNull(6)) {
          _tmpConcertDateYear = null;
        } else {
          _tmpConcertDateYear = _cursor.getString(6);
        }
        final String _tmpConcertDateMonth;
        if (_cursor.isNull(7)) {
          _tmpConcertDateMonth = null;
        } else {
          _tmpConcertDateMonth = _cursor.getString(7);
        }
        final String _tmpConcertDateDay;
        if (_cursor.isNull(8)) {
          _tmpConcertDateDay = null;
        } else {
          _tmpConcertDateDay = _cursor.getString(8);
        }
        final String _tmpConcertDateWeekOfDay;
        if (_cursor.isNull(9)) {
          _tmpConcertDateWeekOfDay = null;
        } else {
          _tmpConcertDateWeekOfDay = _cursor.getString(9);
        }
        // Start and open times are read as longs with no null branch, unlike the surrounding date
        // parts.
        final long _tmpConcertDateMilli;
        _tmpConcertDateMilli = _cursor.getLong(10);
        final long _tmpConcertOpenDateMilli;
        _tmpConcertOpenDateMilli = _cursor.getLong(11);
        final String _tmpConcertEndDateYear;
        if (_cursor.isNull(12)) {
          _tmpConcertEndDateYear = null;
        } else {
          _tmpConcertEndDateYear = _cursor.getString(12);
        }
        final String _tmpConcertEndDateMonth;
        if (_cursor.isNull(13)) {
          _tmpConcertEndDateMonth = null;
        } else {
          _tmpConcertEndDateMonth = _cursor.getString(13);
        }
        final String _tmpConcertEndDateDay;
        if (_cursor.isNull(14)) {
          _tmpConcertEndDateDay = null;
        } else {
          _tmpConcertEndDateDay = _cursor.getString(14);
        }
        final String _tmpConcertEndDateWeekOfDay;
        if (_cursor.isNull(15)) {
          _tmpConcertEndDateWeekOfDay = null;
        } else {
          _tmpConcertEndDateWeekOfDay = _cursor.getString(15);
        }
        final long _tmpConcertEndDateMilli;
        _tmpConcertEndDateMilli = _cursor.getLong(16);
        final String _tmpOpTimeHour;
        if (_cursor.isNull(17)) {
          _tmpOpTimeHour = null;
        } else {
          _tmpOpTimeHour = _cursor.getString(17);
        }
        final String _tmpOpTimeMinute;
        if (_cursor.isNull(18)) {
          _tmpOpTimeMinute = null;
        } else {
          _tmpOpTimeMinute = _cursor.getString(18);
        }
        final String _tmpStTimeHour;
        if (_cursor.isNull(19)) {
          _tmpStTimeHour = null;
        } else {
          _tmpStTimeHour = _cursor.getString(19);
        }
        final String _tmpStTimeMinute;
        if (_cursor.isNull(20)) {
          _tmpStTimeMinute = null;
        } else {
          _tmpStTimeMinute = _cursor.getString(20);
        }
        final String _tmpEdTimeHour;
        if (_cursor.isNull(21)) {
          _tmpEdTimeHour = null;
        } else {
          _tmpEdTimeHour = _cursor.getString(21);
        }
        final String _tmpEdTimeMinute;
        if (_cursor.isNull(22)) {
          _tmpEdTimeMinute = null;
        } else {
          _tmpEdTimeMinute = _cursor.getString(22);
        }
        final String _tmpVenue;
        if (_cursor.isNull(23)) {
          _tmpVenue = null;
        } else {
          _tmpVenue = _cursor.getString(23);
        }
        final String _tmpConcertColor;
        if (_cursor.isNull(24)) {
          _tmpConcertColor = null;
        } else {
          _tmpConcertColor = _cursor.getString(24);
        }
        // require_vaccination is read as an int flag with no null branch.
        final int _tmpRequireVaccine;
        _tmpRequireVaccine = _cursor.getInt(25);
        final String _tmpTicketNotice;
        if (_cursor.isNull(26)) {
          _tmpTicketNotice = null;
        } else {
          _tmpTicketNotice = _cursor.getString(26);
        }
        // The 27 constructor arguments follow select order; a column added to the SQL must be read
        // at its new position and passed here in the same place.
        _result = new TicketPageDao.ConcertTour(_tmpArtistId,_tmpArtistName,_tmpTourId,_tmpTourTitle,_tmpTourImg,_tmpConcertName,_tmpConcertDateYear,_tmpConcertDateMonth,_tmpConcertDateDay,_tmpConcertDateWeekOfDay,_tmpConcertDateMilli,_tmpConcertOpenDateMilli,_tmpConcertEndDateYear,_tmpConcertEndDateMonth,_tmpConcertEndDateDay,_tmpConcertEndDateWeekOfDay,_tmpConcertEndDateMilli,_tmpOpTimeHour,_tmpOpTimeMinute,_tmpStTimeHour,_tmpStTimeMinute,_tmpEdTimeHour,_tmpEdTimeMinute,_tmpVenue,_tmpConcertColor,_tmpRequireVaccine,_tmpTicketNotice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if a column read throws, so the cursor is closed and the statement returned to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
