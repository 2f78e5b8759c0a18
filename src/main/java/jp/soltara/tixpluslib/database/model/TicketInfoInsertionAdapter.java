/*
 * Binds a TicketInfo into an INSERT OR REPLACE on mst_ticket_info, so saving a row with an
 * existing key overwrites the stored content.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.soltara.tixpluslib.database.table.TicketInfo;

public final class TicketInfoInsertionAdapter extends EntityInsertionAdapter<TicketInfo> {
  public TicketInfoInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `mst_ticket_info` (`order_no`,`win_ticket_detail_sp_content`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, TicketInfo value) {
    // order_no is bound without a null check, while the content column is bound as NULL when
    // absent.
    stmt.bindString(1, value.getOrder_no());
    if (value.getWin_ticket_detail_sp_content() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getWin_ticket_detail_sp_content());
    }
  }
}
