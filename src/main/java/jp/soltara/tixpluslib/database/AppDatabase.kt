/*
 * Declares the Room database for the ticket library, along with the schema migrations that carry
 * an already installed SQLite file forward between the listed versions. When Room opens a file
 * whose stored version is older than the current one, it chains the Migration objects whose start
 * and end versions connect the two. It then runs each migrate in order, each getting the same
 * SupportSQLiteDatabase. Two styles appear: ALTER TABLE ADD, which appends a column and keeps
 * existing rows, and a full rebuild through a _tmp table. The rebuild copies no rows, so a rebuilt
 * table is empty afterwards. The abstract DAO getters are how the rest of the library reaches the
 * tables.
 */
package jp.soltara.tixpluslib.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jp.soltara.tixpluslib.database.model.ArtistsDao
import jp.soltara.tixpluslib.database.model.ConcertsDao
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao
import jp.soltara.tixpluslib.database.model.FacePictureDao
import jp.soltara.tixpluslib.database.model.StampCoordinateDao
import jp.soltara.tixpluslib.database.model.StampsDao
import jp.soltara.tixpluslib.database.model.TicketInfoDao
import jp.soltara.tixpluslib.database.model.TicketListDao
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.TicketsDao
import jp.soltara.tixpluslib.database.model.ToursDao
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.model.UsersDao
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao

/**
 * Abstract because Room generates the concrete subclass, including the bodies of the DAO getters
 * below.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each migration is a singleton object, so the same instance is handed to Room wherever it is
     * registered. The added column is nullable with no default, so every existing row reads NULL
     * for it.
     */
    object MIGRATION_1_2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE mst_tickets ADD win_ticket_detail_sp_content TEXT")
        }
    }

    /**
     * Appends a nullable column, so existing user_tickets rows get NULL. The rebuild in
     * MIGRATION_3_4 repeats seat_type_detail in its column list so the value stays part of the
     * schema.
     */
    object MIGRATION_2_3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE user_tickets ADD seat_type_detail TEXT")
        }
    }

    /**
     * Rebuilds five tables, drops trade_info and extends mst_tours, all in one step from version 3
     * to 4. Only mst_tours keeps its rows; the rebuilt tables come out empty.
     */
    object MIGRATION_3_4 : Migration(3, 4) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // Each helper works on a different table, so their order only matters in that all of
            // them must succeed for migrate to return normally.
            replaceConcerts(database)
            replaceTickets(database)
            replaceUserTickets(database)
            replaceFacePicture(database)
            replaceVaccineCertificate(database)
            dropTradeInfo(database)
            // An in-place ALTER TABLE, unlike the rebuilds above, so existing mst_tours rows
            // survive and get NULL in the new column.
            database.execSQL("ALTER TABLE mst_tours ADD thumbnail_margin_color TEXT")
        }

        /**
         * Uses the same three-step pattern as every replace helper: create the new shape under a
         * _tmp name, drop the old table, then rename the _tmp table into place.
         */
        private fun replaceConcerts(database: SupportSQLiteDatabase) {
            // The column names, types, nullability and primary key here must match what the
            // generated code expects for this table. Room checks the schema after migrating and
            // rejects a mismatch.
            database.execSQL("CREATE TABLE IF NOT EXISTS mst_concerts_tmp(mst_concert_id INTEGER NOT NULL PRIMARY KEY,mst_tour_id INTEGER NOT NULL,name TEXT,concert_date_year TEXT NOT NULL,concert_date_month TEXT NOT NULL,concert_date_day TEXT NOT NULL,concert_date_week_of_day TEXT NOT NULL,concert_date_milli INTEGER NOT NULL,concert_open_date_milli INTEGER NOT NULL,concert_end_date_year TEXT,concert_end_date_month TEXT,concert_end_date_day TEXT,concert_end_date_week_of_day TEXT,concert_end_date_milli INTEGER NOT NULL,op_time_hour TEXT NOT NULL,op_time_minute TEXT NOT NULL,st_time_hour TEXT NOT NULL,st_time_minute TEXT NOT NULL,ed_time_hour TEXT NOT NULL,ed_time_minute TEXT NOT NULL,venue_name TEXT,venue_latitude TEXT,venue_longitude TEXT,concert_color TEXT,require_vaccination INTEGER NOT NULL,ticket_notice TEXT)")
            // The drop must come before the rename, because the rename fails while a table named
            // mst_concerts still exists.
            database.execSQL("DROP TABLE mst_concerts")
            database.execSQL("ALTER TABLE mst_concerts_tmp RENAME TO mst_concerts")
        }

        private fun replaceTickets(database: SupportSQLiteDatabase) {
            // AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence, so ids are not
            // reused after deletes. The list keeps win_ticket_detail_sp_content, which
            // MIGRATION_1_2 had appended.
            database.execSQL("CREATE TABLE IF NOT EXISTS mst_tickets_tmp(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,mst_concert_id INTEGER NOT NULL,precede_id INTEGER NOT NULL,mst_stamp_id INTEGER,is_artist_name_visible INTEGER NOT NULL,is_tour_name_visible INTEGER NOT NULL,mst_ticket_passcode TEXT NOT NULL,mst_ticket_passcode_mirror TEXT,seat_display_at_year TEXT NOT NULL,seat_display_at_month TEXT NOT NULL,seat_display_at_day TEXT NOT NULL,seat_display_at_milli INTEGER NOT NULL,ticket_image_url TEXT,bg_picture_url TEXT,ticket_face_type INTEGER NOT NULL,stamp_start_at_milli INTEGER NOT NULL,stamp_end_at_milli INTEGER NOT NULL,auction_level TEXT NOT NULL,mst_ticket_is_new_memocolle INTEGER NOT NULL,mst_ticket_memocolle_link_type INTEGER NOT NULL,mst_ticket_privilege_url TEXT,ticket_price INTEGER,stamp_type INTEGER NOT NULL,privilege_id INTEGER,warning_message TEXT,warning_message_showed INTEGER NOT NULL,is_user_name_visible INTEGER NOT NULL,is_seat_visible INTEGER NOT NULL,is_concert_date_visible INTEGER NOT NULL,is_concert_time_visible INTEGER NOT NULL,is_seat_in_title INTEGER NOT NULL,label_artist TEXT NOT NULL,label_venue TEXT NOT NULL,label_concert_date TEXT NOT NULL,label_open TEXT NOT NULL,label_start TEXT NOT NULL,label_name TEXT NOT NULL,label_seat TEXT NOT NULL,label_color_concert TEXT NOT NULL,label_color_ticket TEXT NOT NULL,text_color_concert TEXT NOT NULL,text_color_ticket TEXT NOT NULL,tokutei_kogyo_flg INTEGER NOT NULL,win_ticket_detail_sp_content TEXT,ticket_image_margin_color TEXT)")
            database.execSQL("DROP TABLE mst_tickets")
            database.execSQL("ALTER TABLE mst_tickets_tmp RENAME TO mst_tickets")
        }

        private fun replaceUserTickets(database: SupportSQLiteDatabase) {

            // user_ticket_id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases
            // the rowid and takes whatever id is inserted.
            database.execSQL("CREATE TABLE IF NOT EXISTS user_tickets_tmp(user_ticket_id INTEGER NOT NULL PRIMARY KEY,right_user_id INTEGER NOT NULL,user_id INTEGER NOT NULL,order_no TEXT NOT NULL,branch_no INTEGER NOT NULL,mst_concert_id INTEGER NOT NULL,precede_id INTEGER NOT NULL,trade_status INTEGER NOT NULL,is_trade_sendback INTEGER NOT NULL,distribution_expired_at_year TEXT,distribution_expired_at_month TEXT,distribution_expired_at_day TEXT,distribution_expired_at_hour TEXT,distribution_expired_at_minute TEXT,can_distribute_status INTEGER NOT NULL,can_share_status INTEGER NOT NULL,can_return_flag INTEGER NOT NULL,seat_user_name TEXT,seat_name TEXT,stamped_at_year TEXT,stamped_at_month TEXT,stamped_at_day TEXT,stamped_at_hour TEXT,stamped_at_minute TEXT,stamped_at_milli INTEGER NOT NULL,stamped_mst_id TEXT,tx_info_detail_main TEXT,tx_info_detail_copy TEXT,fpid INTEGER,vp_status INTEGER NOT NULL,vaccine_check INTEGER NOT NULL,first_name TEXT,second_name TEXT,seat_type_detail TEXT,face_pic_load_type INTEGER NOT NULL,blur_status INTEGER NOT NULL)")
            database.execSQL("DROP TABLE user_tickets")
            database.execSQL("ALTER TABLE user_tickets_tmp RENAME TO user_tickets")
        }

        private fun replaceFacePicture(database: SupportSQLiteDatabase) {
            // Like mst_tickets, this id uses AUTOINCREMENT. fpid is nullable here, and also
            // nullable in user_tickets.
            database.execSQL("CREATE TABLE IF NOT EXISTS face_picture_tmp(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,user_id INTEGER NOT NULL,fpid INTEGER,image_url_base TEXT,local_updated_at INTEGER NOT NULL)")
            database.execSQL("DROP TABLE face_picture")
            database.execSQL("ALTER TABLE face_picture_tmp RENAME TO face_picture")
        }

        private fun replaceVaccineCertificate(database: SupportSQLiteDatabase) {
            // Keyed by user_id, so the rebuilt table allows at most one row per user.
            database.execSQL("CREATE TABLE IF NOT EXISTS vaccine_certificate_tmp(user_id INTEGER NOT NULL PRIMARY KEY,vp_status INTEGER,image_url_base TEXT,expired_at INTEGER NOT NULL,vp_vaccinated_at_year TEXT,vp_vaccinated_at_month TEXT,vp_vaccinated_at_day TEXT,vp_vaccinated_at_hour TEXT,vp_vaccinated_at_minute TEXT,local_updated_at INTEGER NOT NULL)")
            database.execSQL("DROP TABLE vaccine_certificate")
            database.execSQL("ALTER TABLE vaccine_certificate_tmp RENAME TO vaccine_certificate")
        }

        private fun dropTradeInfo(database: SupportSQLiteDatabase) {
            // There is no IF EXISTS, so migrate throws if trade_info is absent, and the upgrade
            // from 3 to 4 does not complete.
            database.execSQL("DROP TABLE trade_info")
        }
    }

    /**
     * Reshapes mst_tickets and user_tickets by rebuilding them, because a rebuild can both remove
     * and add columns in one pass. As in MIGRATION_3_4, both tables are empty afterwards.
     */
    object MIGRATION_4_5 : Migration(4, 5) {

        override fun migrate(database: SupportSQLiteDatabase) {
            replaceTickets(database)
            replaceUserTickets(database)
        }

        private fun replaceTickets(database: SupportSQLiteDatabase) {
            // 「text_color_guidance」を追加
            database.execSQL("CREATE TABLE IF NOT EXISTS mst_tickets_tmp(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,mst_concert_id INTEGER NOT NULL,precede_id INTEGER NOT NULL,mst_stamp_id INTEGER,is_artist_name_visible INTEGER NOT NULL,is_tour_name_visible INTEGER NOT NULL,mst_ticket_passcode TEXT NOT NULL,mst_ticket_passcode_mirror TEXT,seat_display_at_year TEXT NOT NULL,seat_display_at_month TEXT NOT NULL,seat_display_at_day TEXT NOT NULL,seat_display_at_milli INTEGER NOT NULL,ticket_image_url TEXT,bg_picture_url TEXT,ticket_face_type INTEGER NOT NULL,stamp_start_at_milli INTEGER NOT NULL,stamp_end_at_milli INTEGER NOT NULL,auction_level TEXT NOT NULL,mst_ticket_is_new_memocolle INTEGER NOT NULL,mst_ticket_memocolle_link_type INTEGER NOT NULL,mst_ticket_privilege_url TEXT,ticket_price INTEGER,stamp_type INTEGER NOT NULL,privilege_id INTEGER,warning_message TEXT,warning_message_showed INTEGER NOT NULL,is_user_name_visible INTEGER NOT NULL,is_seat_visible INTEGER NOT NULL,is_concert_date_visible INTEGER NOT NULL,is_concert_time_visible INTEGER NOT NULL,is_seat_in_title INTEGER NOT NULL,label_artist TEXT NOT NULL,label_venue TEXT NOT NULL,label_concert_date TEXT NOT NULL,label_open TEXT NOT NULL,label_start TEXT NOT NULL,label_name TEXT NOT NULL,label_seat TEXT NOT NULL,label_color_concert TEXT NOT NULL,label_color_ticket TEXT NOT NULL,text_color_concert TEXT NOT NULL,text_color_guidance TEXT NOT NULL,text_color_ticket TEXT NOT NULL,tokutei_kogyo_flg INTEGER NOT NULL,win_ticket_detail_sp_content TEXT,ticket_image_margin_color TEXT)")
            database.execSQL("DROP TABLE mst_tickets")
            database.execSQL("ALTER TABLE mst_tickets_tmp RENAME TO mst_tickets")
        }

        private fun replaceUserTickets(database: SupportSQLiteDatabase) {
            // 「trade_status」「is_trade_sendback」を削除、「cancel_distribute_all_tickets_flag」を追加
            // 「can_trade_flag」を追加
            // 「owner_tguard_id」を追加
            database.execSQL("CREATE TABLE IF NOT EXISTS user_tickets_tmp(user_ticket_id INTEGER NOT NULL PRIMARY KEY,right_user_id INTEGER NOT NULL,user_id INTEGER NOT NULL,order_no TEXT NOT NULL,branch_no INTEGER NOT NULL,mst_concert_id INTEGER NOT NULL,precede_id INTEGER NOT NULL,distribution_expired_at_year TEXT,distribution_expired_at_month TEXT,distribution_expired_at_day TEXT,distribution_expired_at_hour TEXT,distribution_expired_at_minute TEXT,can_distribute_status INTEGER NOT NULL,cancel_distribute_all_tickets_flag INTEGER NOT NULL,can_share_status INTEGER NOT NULL,can_return_flag INTEGER NOT NULL,seat_user_name TEXT,seat_name TEXT,stamped_at_year TEXT,stamped_at_month TEXT,stamped_at_day TEXT,stamped_at_hour TEXT,stamped_at_minute TEXT,stamped_at_milli INTEGER NOT NULL,stamped_mst_id TEXT,tx_info_detail_main TEXT,tx_info_detail_copy TEXT,fpid INTEGER,vp_status INTEGER NOT NULL,vaccine_check INTEGER NOT NULL,first_name TEXT,second_name TEXT,seat_type_detail TEXT,face_pic_load_type INTEGER NOT NULL,blur_status INTEGER NOT NULL,can_trade_flag INTEGER NOT NULL,owner_tguard_id TEXT NOT NULL)")
            // Dropping the old table discards every existing user_tickets row, including the trade
            // columns left out of the new definition.
            database.execSQL("DROP TABLE user_tickets")
            database.execSQL("ALTER TABLE user_tickets_tmp RENAME TO user_tickets")
        }
    }

    object MIGRATION_7_8 : Migration(7, 8) {
        /**
         * Existing mst_concerts rows take the default, so each one reads 0 for seat_display_type.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite rejects adding a NOT NULL column without a non-null default
            database.execSQL("ALTER TABLE mst_concerts ADD seat_display_type INTEGER NOT NULL DEFAULT 0")
        }
    }

    object MIGRATION_8_9 : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite's ALTER TABLE adds one column per statement, so the two columns need two
            // execSQL calls. Both are NOT NULL, so both carry a default for the rows already
            // present.
            database.execSQL("ALTER TABLE mst_tickets ADD seat_display_at_hour TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE mst_tickets ADD seat_display_at_minute TEXT NOT NULL DEFAULT ''")
        }
    }

    object MIGRATION_9_10 : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing user_tickets row reads 0 for can_return_pia, and new rows do the same
            // when the column is left out of the insert.
            database.execSQL("ALTER TABLE user_tickets ADD can_return_pia INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * The DAO accessors are implemented by the generated subclass. Callers take their DAO from the
     * database instance rather than constructing one.
     */
    abstract fun concertsDao(): ConcertsDao
    abstract fun artistsDao(): ArtistsDao
    abstract fun stampsDao(): StampsDao
    abstract fun ticketsDao(): TicketsDao
    abstract fun toursDao(): ToursDao
    abstract fun facePictureDao(): FacePictureDao
    abstract fun userTicketSeatsDao(): UserTicketSeatsDao
    abstract fun userTicketsDao(): UserTicketsDao
    abstract fun vaccineCertificateDao(): VaccineCertificateDao
    abstract fun consumptionTicketDao(): ConsumptionTicketDao
    abstract fun ticketListDao(): TicketListDao
    abstract fun stampCoordinateDao(): StampCoordinateDao
    abstract fun ticketInfoDao(): TicketInfoDao
    abstract fun usersDao(): UsersDao
    abstract fun ticketPageDao(): TicketPageDao
}
