/*
 * Implements the vaccine certificate DAO on Room, with updates and reads both keyed by user id.
 * The constructor builds two adapters: an insert that skips rows that would conflict, and an
 * update that matches on user id. A combined insert-or-update runs the interface's default logic
 * inside one transaction, so its steps commit or roll back together. Three reads bind the user id
 * into a pooled query and map at most the first row. They close the cursor and release the query
 * in finally.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.VaccineCertificate;

/**
 * Reads and writes the vaccine_certificate table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VaccineCertificateDao_Impl implements VaccineCertificateDao {
  // Database handle used by every method here for transactions and queries.
  private final RoomDatabase __db;

  // Insert adapter, reused for each call; it binds ten slots in column order.
  private final EntityInsertionAdapter<VaccineCertificate> __insertionAdapterOfVaccineCertificate;

  // Update adapter; it binds the same ten values, plus the user id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<VaccineCertificate> __updateAdapterOfVaccineCertificate;

  // Builds both adapters once; each holds the database handle and reuses its statement across
  // calls.
  public VaccineCertificateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVaccineCertificate = new EntityInsertionAdapter<VaccineCertificate>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means that when a row would break a constraint, nothing is written and no
        // error is raised, so this insert never overwrites an existing certificate.
        return "INSERT OR IGNORE INTO `vaccine_certificate` (`user_id`,`vp_status`,`image_url_base`,`expired_at`,`vp_vaccinated_at_year`,`vp_vaccinated_at_month`,`vp_vaccinated_at_day`,`vp_vaccinated_at_hour`,`vp_vaccinated_at_minute`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VaccineCertificate entity) {
    // user_id, expired_at and local_updated_at are bound as plain longs. The status is a nullable
    // integer. The image URL base and the date parts are nullable strings, bound as NULL when
    // absent.
    statement.bindLong(1, entity.getUser_id());
    if (entity.getVp_status() == null) {
      statement.bindNull(2);
    } else {
      // vp_status is a nullable Integer, so it is unboxed only after the null check.
      statement.bindLong(2, entity.getVp_status());
    }
    if (entity.getImage_url_base() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getImage_url_base());
    }
    statement.bindLong(4, entity.getExpired_at());
    if (entity.getVp_vaccinated_at_year() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getVp_vaccinated_at_year());
    }
    if (entity.getVp_vaccinated_at_month() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getVp_vaccinated_at_month());
    }
    if (entity.getVp_vaccinated_at_day() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getVp_vaccinated_at_day());
    }
    if (entity.getVp_vaccinated_at_hour() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getVp_vaccinated_at_hour());
    }
    if (entity.getVp_vaccinated_at_minute() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getVp_vaccinated_at_minute());
    }
    statement.bindLong(10, entity.getLocal_updated_at());
      }
    };
    this.__updateAdapterOfVaccineCertificate = new EntityDeletionOrUpdateAdapter<VaccineCertificate>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw; a certificate whose
        // user_id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `vaccine_certificate` SET `user_id` = ?,`vp_status` = ?,`image_url_base` = ?,`expired_at` = ?,`vp_vaccinated_at_year` = ?,`vp_vaccinated_at_month` = ?,`vp_vaccinated_at_day` = ?,`vp_vaccinated_at_hour` = ?,`vp_vaccinated_at_minute` = ?,`local_updated_at` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VaccineCertificate entity) {
    // user_id is bound twice: slot 1 rewrites the key column with the same value and slot 11
    // selects the row, so the key itself can't be changed through this path.
    statement.bindLong(1, entity.getUser_id());
    if (entity.getVp_status() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getVp_status());
    }
    if (entity.getImage_url_base() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getImage_url_base());
    }
    statement.bindLong(4, entity.getExpired_at());
    if (entity.getVp_vaccinated_at_year() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getVp_vaccinated_at_year());
    }
    if (entity.getVp_vaccinated_at_month() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getVp_vaccinated_at_month());
    }
    if (entity.getVp_vaccinated_at_day() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getVp_vaccinated_at_day());
    }
    if (entity.getVp_vaccinated_at_hour() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getVp_vaccinated_at_hour());
    }
    if (entity.getVp_vaccinated_at_minute() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getVp_vaccinated_at_minute());
    }
    statement.bindLong(10, entity.getLocal_updated_at());
    statement.bindLong(11, entity.getUser_id());
      }
    };
  }

  // Empty because every column maps directly to an int, long, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrUpdateVaccineCertificate(final VaccineCertificate certificate) {
    // Any writes made by the default logic share this transaction. They commit only if it returns
    // normally and setTransactionSuccessful runs; an exception skips that step, and endTransaction
    // rolls everything back.
    __db.beginTransaction();
    try {
      // Runs the interface's own default body, passing this instance, so any DAO methods it calls
      // run on the implementations here.
      VaccineCertificateDao.DefaultImpls.insertOrUpdateVaccineCertificate(this, certificate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVaccineCertificate(final VaccineCertificate certificate) {
    // Rejects calls made inside a suspending transaction, then inserts and commits in one
    // transaction; if the insert throws, endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVaccineCertificate.insert(certificate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVaccineCertificate(final VaccineCertificate certificate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the update; a match of zero rows still commits normally.
      __updateAdapterOfVaccineCertificate.handle(certificate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getImageUrl(final int userId) {
    // Acquires a pooled one-slot query; release in finally returns it to the pool.
    final String _sql = "select image_url_base from vaccine_certificate where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null covers both a missing row for this user and a NULL image_url_base column.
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
  public VaccineCertificate isVaccineCertificateRecord(final int userId) {
    // Same query and mapping as getVaccineCertificate; a non-null result means a row exists for
    // this user id.
    final String _sql = "select * from vaccine_certificate where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is mapped; columns are found by name, so a missing column throws
      // IllegalArgumentException.
      if (_cursor.moveToFirst()) {
        final int _tmp_user_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id"));
        // vp_status stays a boxed Integer, so a NULL column becomes null rather than 0.
        final Integer _tmp_vp_status = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_status")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_status"));
        final String _tmp_image_url_base = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base"));
        // expired_at and local_updated_at are read with getLong and no null check, so a NULL there
        // reads as 0.
        final long _tmp_expired_at = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "expired_at"));
        final String _tmp_vp_vaccinated_at_year = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_year")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_year"));
        final String _tmp_vp_vaccinated_at_month = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_month")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_month"));
        final String _tmp_vp_vaccinated_at_day = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_day")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_day"));
        final String _tmp_vp_vaccinated_at_hour = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_hour")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_hour"));
        final String _tmp_vp_vaccinated_at_minute = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_minute")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_minute"));
        final long _tmp_local_updated_at = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "local_updated_at"));
        final VaccineCertificate _item = new VaccineCertificate(_tmp_user_id,_tmp_vp_status,_tmp_image_url_base,_tmp_expired_at,_tmp_vp_vaccinated_at_year,_tmp_vp_vaccinated_at_month,_tmp_vp_vaccinated_at_day,_tmp_vp_vaccinated_at_hour,_tmp_vp_vaccinated_at_minute,_tmp_local_updated_at);
        return _item;
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VaccineCertificate getVaccineCertificate(final int userId) {
    // Returns null when the user has no certificate row; otherwise the first matching row.
    final String _sql = "select * from vaccine_certificate where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _tmp_user_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id"));
        final Integer _tmp_vp_status = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_status")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_status"));
        final String _tmp_image_url_base = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base"));
        final long _tmp_expired_at = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "expired_at"));
        final String _tmp_vp_vaccinated_at_year = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_year")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_year"));
        final String _tmp_vp_vaccinated_at_month = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_month")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_month"));
        final String _tmp_vp_vaccinated_at_day = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_day")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_day"));
        final String _tmp_vp_vaccinated_at_hour = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_hour")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_hour"));
        final String _tmp_vp_vaccinated_at_minute = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_minute")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_minute"));
        final long _tmp_local_updated_at = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "local_updated_at"));
        final VaccineCertificate _item = new VaccineCertificate(_tmp_user_id,_tmp_vp_status,_tmp_image_url_base,_tmp_expired_at,_tmp_vp_vaccinated_at_year,_tmp_vp_vaccinated_at_month,_tmp_vp_vaccinated_at_day,_tmp_vp_vaccinated_at_hour,_tmp_vp_vaccinated_at_minute,_tmp_local_updated_at);
        return _item;
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
