/*
 * Implements ArtistsDao on a RoomDatabase. The insert binds an Artists object into a reusable
 * insert-or-replace statement inside a transaction. The lookup binds the id into a pooled query,
 * maps the first matching row back to Artists, and closes the cursor and releases the query in a
 * finally block.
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

import jp.soltara.tixpluslib.database.table.Artists;

/**
 * Reads and writes the mst_artists table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtistsDao_Impl implements ArtistsDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; it holds the SQL text and the
  // mapping from Artists fields to the three placeholders.
  private final EntityInsertionAdapter<Artists> __insertionAdapterOfArtists;

  public ArtistsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtists = new EntityInsertionAdapter<Artists>(__db) {
      @Override
      public String createQuery() {
        // On a unique or primary key conflict, SQLite removes the old row and inserts this one, so
        // saving the same artist again overwrites it.
        return "INSERT OR REPLACE INTO `mst_artists` (`mst_artist_id`,`name_visible`,`thumbnail_url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Artists entity) {
    // Placeholder indexes follow the column list: 1 is mst_artist_id, 2 is name_visible and 3 is
    // thumbnail_url. The first two are bound without a null check, and a missing thumbnail becomes
    // SQL NULL.
    statement.bindString(1, entity.getArtist_id());
    statement.bindString(2, entity.getName_visible());
    if (entity.getThumbnail_url() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getThumbnail_url());
    }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertArtists(final Artists artists) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArtists.insert(artists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Artists getArtistsByArtistID(final String artistId) {
    final String _sql = "select * from mst_artists where mst_artist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, artistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; when nothing matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmp_artist_id = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mst_artist_id"));
        final String _tmp_name_visible = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible"));
        final String _tmp_thumbnail_url = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url"));
        final Artists _item = new Artists(_tmp_artist_id,_tmp_name_visible,_tmp_thumbnail_url);
        return _item;
      }
      return null;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool, and both run even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
