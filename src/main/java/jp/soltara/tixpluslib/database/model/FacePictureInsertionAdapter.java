/*
 * Binds a FacePicture into an INSERT OR IGNORE on face_picture, so a row that would break a
 * uniqueness or key constraint is skipped and the stored row stays as it was.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.soltara.tixpluslib.database.table.FacePicture;

public final class FacePictureInsertionAdapter extends EntityInsertionAdapter<FacePicture> {
  public FacePictureInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so a new picture with id 0 is inserted without that
    // explicit id value.
    return "INSERT OR IGNORE INTO `face_picture` (`id`,`user_id`,`fpid`,`image_url_base`,`local_updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, FacePicture value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUser_id());
    if (value.getFpid() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getFpid());
    }
    if (value.getImage_url_base() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getImage_url_base());
    }
    stmt.bindLong(5, value.getLocal_updated_at());
  }
}
