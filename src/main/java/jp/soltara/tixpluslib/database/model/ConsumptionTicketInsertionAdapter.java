/*
 * Binds a ConsumptionTicket into an INSERT OR REPLACE on consumption_ticket, so inserting a row
 * whose key already exists replaces the stored row instead of failing.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.soltara.tixpluslib.database.table.ConsumptionTicket;

public final class ConsumptionTicketInsertionAdapter extends EntityInsertionAdapter<ConsumptionTicket> {
  public ConsumptionTicketInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `consumption_ticket` (`ticket_id`,`stamped_id`,`status`,`date`,`deleted_at`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, ConsumptionTicket value) {
    // Bind indexes follow the column list in createQuery; absent nullable fields are bound as NULL
    // explicitly, while ticket_id and status are always bound as numbers.
    stmt.bindLong(1, value.getTicket_id());
    if (value.getStamped_id() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getStamped_id());
    }
    stmt.bindLong(3, value.getStatus());
    if (value.getDate() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDate());
    }
    if (value.getDeleted_at() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getDeleted_at());
    }
  }
}
