/*
 * Gives Room the SQL and field binding used to write one Tours row into mst_tours, replacing any
 * row it clashes with.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.Tours;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ToursInsertAdapter extends EntityInsertionAdapter<Tours> {
  public ToursInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE makes a write that clashes with an existing key replace that row instead of
    // failing.
    return "INSERT OR REPLACE INTO `mst_tours` (`mst_tour_id`,`mst_artist_id`,`name`,`name_visible`,`image_url`,`thumbnail_url`,`thumbnail_margin_color`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Tours entity) {
    statement.bindLong(1, entity.getMst_tour_id());
    statement.bindString(2, entity.getMst_artist_id());
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    if (entity.getName_visible() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getName_visible());
    }
    statement.bindString(5, entity.getImage_url());
    statement.bindString(6, entity.getList_thumbnail_url());
    if (entity.getList_thumbnail_margin_color() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getList_thumbnail_margin_color());
    }
  }
}
