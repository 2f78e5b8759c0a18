package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.Tours;

import l0.e_2;

/**
 * Writes one Tours row per call using INSERT OR REPLACE. A row with the same key is deleted and
 * written again, so any field passed as null clears the stored value.
 */
public final class ToursInsertAdapter extends EntityInsertionAdapter<Tours> {
  public ToursInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `mst_tours` (`mst_tour_id`,`mst_artist_id`,`name`,`name_visible`,`image_url`,`thumbnail_url`,`thumbnail_margin_color`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * Positions 1 to 7 follow the column list in createQuery. Only name, name_visible and the margin
   * color are checked for null; the other four are passed as they are.
   */
  @Override
  public final void bind(final e_2 statement, final Tours entity) {
    statement.r(1, entity.getMst_tour_id());
    statement.e(2, entity.getMst_artist_id());
    if (entity.getName() == null) {
      statement.G(3);
    } else {
      statement.e(3, entity.getName());
    }
    if (entity.getName_visible() == null) {
      statement.G(4);
    } else {
      statement.e(4, entity.getName_visible());
    }
    statement.e(5, entity.getImage_url());
    statement.e(6, entity.getList_thumbnail_url());
    if (entity.getList_thumbnail_margin_color() == null) {
      statement.G(7);
    } else {
      statement.e(7, entity.getList_thumbnail_margin_color());
    }
  }
}
