/*
 * Binds a FacePicture into an UPDATE OR ABORT on face_picture that rewrites every column of the
 * row with the same id; a constraint violation aborts the statement with an exception.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.soltara.tixpluslib.database.table.FacePicture;

public final class FacePictureUpdateAdapter extends EntityDeletionOrUpdateAdapter<FacePicture> {
  public FacePictureUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `face_picture` SET `id` = ?,`user_id` = ?,`fpid` = ?,`image_url_base` = ?,`local_updated_at` = ? WHERE `id` = ?";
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
    // The id is bound twice: index 1 sets the id column to its current value, and index 6 selects
    // the row in the WHERE clause.
    stmt.bindLong(6, value.getId());
  }
}
