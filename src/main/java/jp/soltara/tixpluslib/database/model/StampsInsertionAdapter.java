/*
 * Binds a Stamps entity into an INSERT OR REPLACE on mst_stamps, so saving a stamp whose key
 * already exists overwrites the stored row.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.soltara.tixpluslib.database.table.Stamps;

public final class StampsInsertionAdapter extends EntityInsertionAdapter<Stamps> {
  public StampsInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `mst_stamps` (`mst_stamp_id`,`stamp_passcode`,`stamp_cancel_passcode`,`stamp_image_url`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Stamps value) {
    // Indexes 1 to 4 follow the column order in createQuery; a null text field is bound as NULL
    // explicitly, and mst_stamp_id is always bound as a number.
    stmt.bindLong(1, value.getMst_stamp_id());
    if (value.getStamp_passcode() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getStamp_passcode());
    }
    if (value.getStamp_cancel_passcode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getStamp_cancel_passcode());
    }
    if (value.getStamp_image_url() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getStamp_image_url());
    }
  }
}
