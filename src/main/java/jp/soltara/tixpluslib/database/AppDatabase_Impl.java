/*
 * Builds and runs the app's SQLite storage for tickets, concerts, tours, artists, stamps, users,
 * face pictures and vaccine certificates, on top of the AppDatabase contract. createOpenHelper
 * wraps a RoomOpenHelper around a delegate for schema version 10. That delegate creates or drops
 * the thirteen tables, forwards lifecycle events to registered callbacks, and checks the on-disk
 * schema against the expected columns each time the file is opened. createInvalidationTracker
 * watches the same thirteen tables so observers learn of writes. The fifteen DAO accessors each
 * build their implementation lazily, once, under a lock on this instance. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package jp.soltara.tixpluslib.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.soltara.tixpluslib.database.model.ArtistsDao;
import jp.soltara.tixpluslib.database.model.ArtistsDao_Impl;
import jp.soltara.tixpluslib.database.model.ConcertsDao;
import jp.soltara.tixpluslib.database.model.ConcertsDao_Impl;
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao;
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao_Impl;
import jp.soltara.tixpluslib.database.model.FacePictureDao;
import jp.soltara.tixpluslib.database.model.FacePictureDao_Impl;
import jp.soltara.tixpluslib.database.model.StampCoordinateDao;
import jp.soltara.tixpluslib.database.model.StampCoordinateDao_Impl;
import jp.soltara.tixpluslib.database.model.StampsDao;
import jp.soltara.tixpluslib.database.model.StampsDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketInfoDao;
import jp.soltara.tixpluslib.database.model.TicketInfoDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketListDao;
import jp.soltara.tixpluslib.database.model.TicketListDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketPageDao;
import jp.soltara.tixpluslib.database.model.TicketPageDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketsDao;
import jp.soltara.tixpluslib.database.model.TicketsDao_Impl;
import jp.soltara.tixpluslib.database.model.ToursDao;
import jp.soltara.tixpluslib.database.model.ToursDao_Impl;
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao;
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao_Impl;
import jp.soltara.tixpluslib.database.model.UserTicketsDao;
import jp.soltara.tixpluslib.database.model.UserTicketsDao_Impl;
import jp.soltara.tixpluslib.database.model.UsersDao;
import jp.soltara.tixpluslib.database.model.UsersDao_Impl;
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao;
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao_Impl;

/**
 * The unchecked warning comes from the raw HashSet sets built for foreign keys and indices in
 * onValidateSchema, which TableInfo takes as typed sets.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until artistsDao() is first called. The field is volatile so that a thread reading it
  // outside the lock sees either null or a fully constructed instance, never a half-built object.
  // The other DAO fields below follow the same rule.
  private volatile ArtistsDao _artistsDao;

  private volatile ConcertsDao _concertsDao;

  private volatile ConsumptionTicketDao _consumptionTicketDao;

  private volatile FacePictureDao _facePictureDao;

  private volatile StampCoordinateDao _stampCoordinateDao;

  private volatile StampsDao _stampsDao;

  private volatile TicketsDao _ticketsDao;

  private volatile TicketInfoDao _ticketInfoDao;

  private volatile ToursDao _toursDao;

  private volatile UsersDao _usersDao;

  private volatile UserTicketsDao _userTicketsDao;

  private volatile UserTicketSeatsDao _userTicketSeatsDao;

  private volatile VaccineCertificateDao _vaccineCertificateDao;

  // No table named for this DAO appears in createAllTables. Its converters are still registered in
  // getRequiredTypeConverters, and it is built lazily like the others.
  private volatile TicketListDao _ticketListDao;

  // Like the ticket list DAO, this one has no table of its own in the statements above. It shares
  // this database instance and the same lazy, locked construction.
  private volatile TicketPageDao _ticketPageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate's version, 10, is compared with the version stored in the database file. On a
    // fresh file RoomOpenHelper runs createAllTables and then onCreate. On an older file it looks
    // for migrations from the configuration, and getAutoMigrations adds none. The hash string
    // passed as the second argument must equal the value that createAllTables writes into
    // room_master_table, or opening an existing file fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Creates all tables and records the schema identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The primary key is a TEXT id, so two artists with the same id string replace or conflict
        // rather than getting separate rows. Only thumbnail_url may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mst_artists` (`mst_artist_id` TEXT NOT NULL, `name_visible` TEXT NOT NULL, `thumbnail_url` TEXT, PRIMARY KEY(`mst_artist_id`))");
        // Each date is stored twice: as separate TEXT year, month, day and weekday parts, and as
        // an INTEGER millisecond value. Writers must keep both forms consistent, because nothing
        // in the schema ties them together. The end-date text parts may be null, but
        // concert_end_date_milli may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mst_concerts` (`mst_concert_id` INTEGER NOT NULL, `mst_tour_id` INTEGER NOT NULL, `name` TEXT, `concert_date_year` TEXT NOT NULL, `concert_date_month` TEXT NOT NULL, `concert_date_day` TEXT NOT NULL, `concert_date_week_of_day` TEXT NOT NULL, `concert_date_milli` INTEGER NOT NULL, `concert_open_date_milli` INTEGER NOT NULL, `concert_end_date_year` TEXT, `concert_end_date_month` TEXT, `concert_end_date_day` TEXT, `concert_end_date_week_of_day` TEXT, `concert_end_date_milli` INTEGER NOT NULL, `op_time_hour` TEXT NOT NULL, `op_time_minute` TEXT NOT NULL, `st_time_hour` TEXT NOT NULL, `st_time_minute` TEXT NOT NULL, `ed_time_hour` TEXT NOT NULL, `ed_time_minute` TEXT NOT NULL, `venue_name` TEXT, `venue_latitude` TEXT, `venue_longitude` TEXT, `concert_color` TEXT, `require_vaccination` INTEGER NOT NULL, `ticket_notice` TEXT, `seat_display_type` INTEGER, `is_hide_seat_detail` INTEGER, PRIMARY KEY(`mst_concert_id`))");
        // Keyed by ticket_id with no autoincrement, so the caller supplies the key. deleted_at is
        // a nullable INTEGER that marks a row rather than removing it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `consumption_ticket` (`ticket_id` INTEGER NOT NULL, `stamped_id` INTEGER, `status` INTEGER NOT NULL, `date` TEXT, `deleted_at` INTEGER, PRIMARY KEY(`ticket_id`))");
        // AUTOINCREMENT means SQLite never reuses an id, even after the highest row is deleted.
        // Several rows may share a user_id, because user_id is not a key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `face_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `fpid` INTEGER, `image_url_base` TEXT, `local_updated_at` INTEGER NOT NULL)");
        // Coordinates are nullable, so a stamp position may be only partly known. Rows link to
        // mst_stamps only by the mst_stamp_id value, with no foreign key declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stamp_coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mst_stamp_id` INTEGER NOT NULL, `coordinate_x` INTEGER, `coordinate_y` INTEGER)");
        // stamp_passcode and stamp_cancel_passcode are stored as plain TEXT columns and may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mst_stamps` (`mst_stamp_id` INTEGER NOT NULL, `stamp_passcode` TEXT, `stamp_cancel_passcode` TEXT, `stamp_image_url` TEXT, PRIMARY KEY(`mst_stamp_id`))");
        // This is the widest table, with 49 columns, and that count matches the map capacity used
        // in its schema check. The id is assigned by SQLite. mst_concert_id and precede_id are
        // required, while mst_stamp_id is nullable, so a ticket need not have a stamp. Flags such
        // as is_seat_visible are NOT NULL INTEGER values read as booleans.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mst_tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mst_concert_id` INTEGER NOT NULL, `precede_id` INTEGER NOT NULL, `mst_stamp_id` INTEGER, `is_artist_name_visible` INTEGER NOT NULL, `is_tour_name_visible` INTEGER NOT NULL, `mst_ticket_passcode` TEXT NOT NULL, `mst_ticket_passcode_mirror` TEXT, `seat_display_at_year` TEXT NOT NULL, `seat_display_at_month` TEXT NOT NULL, `seat_display_at_day` TEXT NOT NULL, `seat_display_at_hour` TEXT NOT NULL, `seat_display_at_minute` TEXT NOT NULL, `seat_display_at_milli` INTEGER NOT NULL, `ticket_image_url` TEXT, `bg_picture_url` TEXT, `ticket_face_type` INTEGER NOT NULL, `stamp_start_at_milli` INTEGER NOT NULL, `stamp_end_at_milli` INTEGER NOT NULL, `auction_level` TEXT NOT NULL, `mst_ticket_is_new_memocolle` INTEGER NOT NULL, `mst_ticket_memocolle_link_type` INTEGER NOT NULL, `mst_ticket_privilege_url` TEXT, `ticket_price` INTEGER, `stamp_type` INTEGER NOT NULL, `privilege_id` INTEGER, `warning_message` TEXT, `warning_message_showed` INTEGER NOT NULL, `is_user_name_visible` INTEGER NOT NULL, `is_seat_visible` INTEGER NOT NULL, `is_concert_date_visible` INTEGER NOT NULL, `is_concert_time_visible` INTEGER NOT NULL, `is_seat_in_title` INTEGER NOT NULL, `is_stamped_date_visible` INTEGER NOT NULL, `label_artist` TEXT NOT NULL, `label_venue` TEXT NOT NULL, `label_concert_date` TEXT NOT NULL, `label_open` TEXT NOT NULL, `label_start` TEXT NOT NULL, `label_name` TEXT NOT NULL, `label_seat` TEXT NOT NULL, `label_color_concert` TEXT NOT NULL, `label_color_ticket` TEXT NOT NULL, `text_color_concert` TEXT NOT NULL, `text_color_ticket` TEXT NOT NULL, `text_color_guidance` TEXT NOT NULL, `text_color_stamp` TEXT NOT NULL, `tokutei_kogyo_flg` INTEGER NOT NULL, `ticket_image_margin_color` TEXT)");
        // Keyed by the order number as TEXT. This lets the detail content be looked up by the same
        // order_no that user_tickets stores.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mst_ticket_info` (`order_no` TEXT NOT NULL, `win_ticket_detail_sp_content` TEXT, PRIMARY KEY(`order_no`))");
        // mst_artist_id is TEXT, the same type as the key of mst_artists, so a tour can be matched
        // to its artist by value. No constraint enforces that link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mst_tours` (`mst_tour_id` INTEGER NOT NULL, `mst_artist_id` TEXT NOT NULL, `name` TEXT, `name_visible` TEXT, `image_url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `thumbnail_margin_color` TEXT, PRIMARY KEY(`mst_tour_id`))");
        // Only user_id and tguard_id are required. Every name, contact and image field may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER NOT NULL, `image_url` TEXT, `plusmember_id` TEXT, `tguard_id` TEXT NOT NULL, `mail_address` TEXT, `phone_Int` TEXT, `familyname` TEXT, `firstname` TEXT, `nickname` TEXT, `familyname_kana` TEXT, `firstname_kana` TEXT, PRIMARY KEY(`user_id`))");
        // This has 39 columns and the caller supplies the user_ticket_id key. Stamped time is kept
        // both as nullable text parts and as a NOT NULL millisecond value. That means an unstamped
        // row still needs some number in stamped_at_milli, and the schema does not say which.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_tickets` (`user_ticket_id` INTEGER NOT NULL, `right_user_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `order_no` TEXT NOT NULL, `branch_no` INTEGER NOT NULL, `mst_concert_id` INTEGER NOT NULL, `precede_id` INTEGER NOT NULL, `distribution_expired_at_year` TEXT, `distribution_expired_at_month` TEXT, `distribution_expired_at_day` TEXT, `distribution_expired_at_hour` TEXT, `distribution_expired_at_minute` TEXT, `can_distribute_status` INTEGER NOT NULL, `cancel_distribute_all_tickets_flag` INTEGER NOT NULL, `can_share_status` INTEGER NOT NULL, `can_return_flag` INTEGER NOT NULL, `seat_user_name` TEXT, `seat_name` TEXT, `stamped_at_year` TEXT, `stamped_at_month` TEXT, `stamped_at_day` TEXT, `stamped_at_hour` TEXT, `stamped_at_minute` TEXT, `stamped_at_milli` INTEGER NOT NULL, `stamped_mst_id` TEXT, `qr_data` TEXT, `tx_info_detail_main` TEXT, `tx_info_detail_copy` TEXT, `fpid` INTEGER, `vp_status` INTEGER NOT NULL, `vaccine_check` INTEGER NOT NULL, `first_name` TEXT, `second_name` TEXT, `seat_type_detail` TEXT, `face_pic_load_type` INTEGER NOT NULL, `blur_status` INTEGER NOT NULL, `can_trade_flag` INTEGER NOT NULL, `owner_tguard_id` TEXT NOT NULL, `can_return_pia` INTEGER NOT NULL, PRIMARY KEY(`user_ticket_id`))");
        // This table shares its user_ticket_id key with user_tickets, so it holds at most one seat
        // row per user ticket. Every seat part may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_ticket_seats` (`user_ticket_id` INTEGER NOT NULL, `gate` TEXT, `floor` TEXT, `block` TEXT, `row` TEXT, `seat1` TEXT, `seat2` TEXT, `seat3` TEXT, `seat4` TEXT, PRIMARY KEY(`user_ticket_id`))");
        // Keyed by user_id, so it holds at most one certificate row per user. expired_at and
        // local_updated_at are required INTEGER values, while vp_status may be null here even
        // though user_tickets.vp_status is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vaccine_certificate` (`user_id` INTEGER NOT NULL, `vp_status` INTEGER, `image_url_base` TEXT, `expired_at` INTEGER NOT NULL, `vp_vaccinated_at_year` TEXT, `vp_vaccinated_at_month` TEXT, `vp_vaccinated_at_day` TEXT, `vp_vaccinated_at_hour` TEXT, `vp_vaccinated_at_minute` TEXT, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Room keeps its schema identity in this table. It is not one of the entity tables, so
        // dropAllTables, clearAllTables and the invalidation tracker leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so repeated creation
        // overwrites the hash instead of adding rows. The stored value is what later opens compare
        // against the hash given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c23604d7406bc2cb00c4b1214b108cf6')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the thirteen entity tables in the same order they are created. With no foreign
        // keys declared, the order has no effect. room_master_table survives and is rewritten when
        // createAllTables runs again after a destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `mst_artists`");
        db.execSQL("DROP TABLE IF EXISTS `mst_concerts`");
        db.execSQL("DROP TABLE IF EXISTS `consumption_ticket`");
        db.execSQL("DROP TABLE IF EXISTS `face_picture`");
        db.execSQL("DROP TABLE IF EXISTS `stamp_coordinate`");
        db.execSQL("DROP TABLE IF EXISTS `mst_stamps`");
        db.execSQL("DROP TABLE IF EXISTS `mst_tickets`");
        db.execSQL("DROP TABLE IF EXISTS `mst_ticket_info`");
        db.execSQL("DROP TABLE IF EXISTS `mst_tours`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `user_tickets`");
        db.execSQL("DROP TABLE IF EXISTS `user_ticket_seats`");
        db.execSQL("DROP TABLE IF EXISTS `vaccine_certificate`");
        // The callback list is read into a local once, so the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks learn of the data loss only after the tables are gone and before they are
            // recreated.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Called after createAllTables on a brand-new file, so callbacks can seed rows into tables
        // that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The opened database is stored first because RoomDatabase uses mDatabase to report
        // whether it is open. The invalidation tracker then sets up its change tracking on this
        // connection. User onOpen callbacks run last, so any DAO they use already has change
        // tracking in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room drops its FTS content-sync triggers before migrating so that altering tables does
        // not fire them. None of the tables created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, because no FTS triggers or views are defined
      // here.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks every table of the opened database against the expected schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column lists the name, the SQLite type affinity, whether it is NOT NULL, its
        // position in the primary key (1 for the only key column, 0 otherwise), no default value,
        // and an origin marker. The map capacity equals the column count, 3 here.
        final HashMap<String, TableInfo.Column> _columnsMsts = new HashMap<String, TableInfo.Column>(3);
        _columnsMsts.put("mst_artist_id", new TableInfo.Column("mst_artist_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsts.put("name_visible", new TableInfo.Column("name_visible", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsts.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the check expects no foreign keys and no indices on this table,
        // matching the CREATE statement.
        final HashSet _foreignKeysMsts = new HashSet(0);
        final HashSet _indicesMsts = new HashSet(0);
        final TableInfo _infoMsts = new TableInfo("mst_artists", _columnsMsts, _foreignKeysMsts, _indicesMsts);
        // TableInfo.read reads the live table's columns, keys and indices from the opened file.
        // The result is compared as a whole with the expected description.
        final TableInfo _existingMsts = TableInfo.read(db, "mst_artists");
        // The first table that differs ends the check at once, so later tables are not examined.
        // The failure text names the table, its entity class, and both descriptions, and Room
        // fails the open with it. For example, a file where thumbnail_url were NOT NULL would stop
        // here.
        if (!_infoMsts.equals(_existingMsts)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_artists(jp.soltara.tixpluslib.database.table.Artists).\n"
                  + " Expected:\n" + _infoMsts + "\n"
                  + " Found:\n" + _existingMsts);
        }
        // 28 columns. Each NOT NULL flag must agree with the CREATE statement. For example,
        // concert_end_date_year is nullable in both places (false here), while
        // concert_end_date_milli is NOT NULL in both (true). Changing only one side makes every
        // open of a file built by the other side fail.
        final HashMap<String, TableInfo.Column> _columnsMstConcerts = new HashMap<String, TableInfo.Column>(28);
        _columnsMstConcerts.put("mst_concert_id", new TableInfo.Column("mst_concert_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("mst_tour_id", new TableInfo.Column("mst_tour_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_year", new TableInfo.Column("concert_date_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_month", new TableInfo.Column("concert_date_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_day", new TableInfo.Column("concert_date_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_week_of_day", new TableInfo.Column("concert_date_week_of_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_milli", new TableInfo.Column("concert_date_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_open_date_milli", new TableInfo.Column("concert_open_date_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_year", new TableInfo.Column("concert_end_date_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_month", new TableInfo.Column("concert_end_date_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_day", new TableInfo.Column("concert_end_date_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_week_of_day", new TableInfo.Column("concert_end_date_week_of_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_milli", new TableInfo.Column("concert_end_date_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("op_time_hour", new TableInfo.Column("op_time_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("op_time_minute", new TableInfo.Column("op_time_minute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("st_time_hour", new TableInfo.Column("st_time_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("st_time_minute", new TableInfo.Column("st_time_minute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("ed_time_hour", new TableInfo.Column("ed_time_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("ed_time_minute", new TableInfo.Column("ed_time_minute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("venue_name", new TableInfo.Column("venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("venue_latitude", new TableInfo.Column("venue_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("venue_longitude", new TableInfo.Column("venue_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_color", new TableInfo.Column("concert_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("require_vaccination", new TableInfo.Column("require_vaccination", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("ticket_notice", new TableInfo.Column("ticket_notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("seat_display_type", new TableInfo.Column("seat_display_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("is_hide_seat_detail", new TableInfo.Column("is_hide_seat_detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysMstConcerts = new HashSet(0);
        final HashSet _indicesMstConcerts = new HashSet(0);
        final TableInfo _infoMstConcerts = new TableInfo("mst_concerts", _columnsMstConcerts, _foreignKeysMstConcerts, _indicesMstConcerts);
        final TableInfo _existingMstConcerts = TableInfo.read(db, "mst_concerts");
        // A mismatch in any one of the 28 columns, such as a type of TEXT instead of INTEGER,
        // makes the two TableInfo objects unequal and ends validation with this message.
        if (!_infoMstConcerts.equals(_existingMstConcerts)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_concerts(jp.soltara.tixpluslib.database.table.Concerts).\n"
                  + " Expected:\n" + _infoMstConcerts + "\n"
                  + " Found:\n" + _existingMstConcerts);
        }
        // ticket_id is the only primary-key column, so it has position 1. status is the only other
        // required column, which matches the CREATE statement where stamped_id, date and
        // deleted_at are nullable.
        final HashMap<String, TableInfo.Column> _columnsConsumptionTicket = new HashMap<String, TableInfo.Column>(5);
        _columnsConsumptionTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionTicket.put("stamped_id", new TableInfo.Column("stamped_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionTicket.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionTicket.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionTicket.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysConsumptionTicket = new HashSet(0);
        final HashSet _indicesConsumptionTicket = new HashSet(0);
        final TableInfo _infoConsumptionTicket = new TableInfo("consumption_ticket", _columnsConsumptionTicket, _foreignKeysConsumptionTicket, _indicesConsumptionTicket);
        final TableInfo _existingConsumptionTicket = TableInfo.read(db, "consumption_ticket");
        if (!_infoConsumptionTicket.equals(_existingConsumptionTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "consumption_ticket(jp.soltara.tixpluslib.database.table.ConsumptionTicket).\n"
                  + " Expected:\n" + _infoConsumptionTicket + "\n"
                  + " Found:\n" + _existingConsumptionTicket);
        }
        // The AUTOINCREMENT id shows up here only as an INTEGER NOT NULL primary key. The
        // table-info comparison looks at columns, keys and indices, not at the AUTOINCREMENT
        // keyword.
        final HashMap<String, TableInfo.Column> _columnsFacePicture = new HashMap<String, TableInfo.Column>(5);
        _columnsFacePicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePicture.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePicture.put("fpid", new TableInfo.Column("fpid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePicture.put("image_url_base", new TableInfo.Column("image_url_base", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePicture.put("local_updated_at", new TableInfo.Column("local_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysFacePicture = new HashSet(0);
        final HashSet _indicesFacePicture = new HashSet(0);
        final TableInfo _infoFacePicture = new TableInfo("face_picture", _columnsFacePicture, _foreignKeysFacePicture, _indicesFacePicture);
        final TableInfo _existingFacePicture = TableInfo.read(db, "face_picture");
        if (!_infoFacePicture.equals(_existingFacePicture)) {
          return new RoomOpenHelper.ValidationResult(false, "face_picture(jp.soltara.tixpluslib.database.table.FacePicture).\n"
                  + " Expected:\n" + _infoFacePicture + "\n"
                  + " Found:\n" + _existingFacePicture);
        }
        // Four columns. Position 1 marks id as the key, and mst_stamp_id is required while both
        // coordinates are nullable.
        final HashMap<String, TableInfo.Column> _columnsStampCoordinate = new HashMap<String, TableInfo.Column>(4);
        _columnsStampCoordinate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampCoordinate.put("mst_stamp_id", new TableInfo.Column("mst_stamp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampCoordinate.put("coordinate_x", new TableInfo.Column("coordinate_x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampCoordinate.put("coordinate_y", new TableInfo.Column("coordinate_y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysStampCoordinate = new HashSet(0);
        final HashSet _indicesStampCoordinate = new HashSet(0);
        final TableInfo _infoStampCoordinate = new TableInfo("stamp_coordinate", _columnsStampCoordinate, _foreignKeysStampCoordinate, _indicesStampCoordinate);
        final TableInfo _existingStampCoordinate = TableInfo.read(db, "stamp_coordinate");
        if (!_infoStampCoordinate.equals(_existingStampCoordinate)) {
          return new RoomOpenHelper.ValidationResult(false, "stamp_coordinate(jp.soltara.tixpluslib.database.table.StampCoordinate).\n"
                  + " Expected:\n" + _infoStampCoordinate + "\n"
                  + " Found:\n" + _existingStampCoordinate);
        }
        // Three of the four columns are nullable TEXT. Only mst_stamp_id, the primary key, is
        // required.
        final HashMap<String, TableInfo.Column> _columnsMstStamps = new HashMap<String, TableInfo.Column>(4);
        _columnsMstStamps.put("mst_stamp_id", new TableInfo.Column("mst_stamp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStamps.put("stamp_passcode", new TableInfo.Column("stamp_passcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStamps.put("stamp_cancel_passcode", new TableInfo.Column("stamp_cancel_passcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStamps.put("stamp_image_url", new TableInfo.Column("stamp_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysMstStamps = new HashSet(0);
        final HashSet _indicesMstStamps = new HashSet(0);
        final TableInfo _infoMstStamps = new TableInfo("mst_stamps", _columnsMstStamps, _foreignKeysMstStamps, _indicesMstStamps);
        final TableInfo _existingMstStamps = TableInfo.read(db, "mst_stamps");
        if (!_infoMstStamps.equals(_existingMstStamps)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_stamps(jp.soltara.tixpluslib.database.table.Stamps).\n"
                  + " Expected:\n" + _infoMstStamps + "\n"
                  + " Found:\n" + _existingMstStamps);
        }
        // 49 entries, one for every column in the mst_tickets CREATE statement. Adding a column to
        // the entity means changing the CREATE statement, this map and its capacity together, and
        // raising the schema version with a migration, or existing files fail validation.
        final HashMap<String, TableInfo.Column> _columnsMstTickets = new HashMap<String, TableInfo.Column>(49);
        _columnsMstTickets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_concert_id", new TableInfo.Column("mst_concert_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("precede_id", new TableInfo.Column("precede_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_stamp_id", new TableInfo.Column("mst_stamp_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_artist_name_visible", new TableInfo.Column("is_artist_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_tour_name_visible", new TableInfo.Column("is_tour_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_passcode", new TableInfo.Column("mst_ticket_passcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_passcode_mirror", new TableInfo.Column("mst_ticket_passcode_mirror", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_year", new TableInfo.Column("seat_display_at_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_month", new TableInfo.Column("seat_display_at_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_day", new TableInfo.Column("seat_display_at_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_hour", new TableInfo.Column("seat_display_at_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_minute", new TableInfo.Column("seat_display_at_minute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_milli", new TableInfo.Column("seat_display_at_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("ticket_image_url", new TableInfo.Column("ticket_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("bg_picture_url", new TableInfo.Column("bg_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("ticket_face_type", new TableInfo.Column("ticket_face_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("stamp_start_at_milli", new TableInfo.Column("stamp_start_at_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("stamp_end_at_milli", new TableInfo.Column("stamp_end_at_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("auction_level", new TableInfo.Column("auction_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_is_new_memocolle", new TableInfo.Column("mst_ticket_is_new_memocolle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_memocolle_link_type", new TableInfo.Column("mst_ticket_memocolle_link_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_privilege_url", new TableInfo.Column("mst_ticket_privilege_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("ticket_price", new TableInfo.Column("ticket_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("stamp_type", new TableInfo.Column("stamp_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("privilege_id", new TableInfo.Column("privilege_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("warning_message", new TableInfo.Column("warning_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("warning_message_showed", new TableInfo.Column("warning_message_showed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_user_name_visible", new TableInfo.Column("is_user_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_seat_visible", new TableInfo.Column("is_seat_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_concert_date_visible", new TableInfo.Column("is_concert_date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_concert_time_visible", new TableInfo.Column("is_concert_time_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_seat_in_title", new TableInfo.Column("is_seat_in_title", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_stamped_date_visible", new TableInfo.Column("is_stamped_date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_artist", new TableInfo.Column("label_artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_venue", new TableInfo.Column("label_venue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_concert_date", new TableInfo.Column("label_concert_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_open", new TableInfo.Column("label_open", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_start", new TableInfo.Column("label_start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_name", new TableInfo.Column("label_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_seat", new TableInfo.Column("label_seat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_color_concert", new TableInfo.Column("label_color_concert", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_color_ticket", new TableInfo.Column("label_color_ticket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("text_color_concert", new TableInfo.Column("text_color_concert", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("text_color_ticket", new TableInfo.Column("text_color_ticket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("text_color_guidance", new TableInfo.Column("text_color_guidance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("text_color_stamp", new TableInfo.Column("text_color_stamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("tokutei_kogyo_flg", new TableInfo.Column("tokutei_kogyo_flg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("ticket_image_margin_color", new TableInfo.Column("ticket_image_margin_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysMstTickets = new HashSet(0);
        final HashSet _indicesMstTickets = new HashSet(0);
        final TableInfo _infoMstTickets = new TableInfo("mst_tickets", _columnsMstTickets, _foreignKeysMstTickets, _indicesMstTickets);
        final TableInfo _existingMstTickets = TableInfo.read(db, "mst_tickets");
        // Because mst_tickets has the most columns, it is the most likely place for a mismatch.
        // The message prints the full expected and found descriptions so that the single differing
        // column can be spotted.
        if (!_infoMstTickets.equals(_existingMstTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_tickets(jp.soltara.tixpluslib.database.table.Tickets).\n"
                  + " Expected:\n" + _infoMstTickets + "\n"
                  + " Found:\n" + _existingMstTickets);
        }
        // Two columns. order_no is a TEXT primary key, and the detail content is nullable.
        final HashMap<String, TableInfo.Column> _columnsMstTicketInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsMstTicketInfo.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicketInfo.put("win_ticket_detail_sp_content", new TableInfo.Column("win_ticket_detail_sp_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysMstTicketInfo = new HashSet(0);
        final HashSet _indicesMstTicketInfo = new HashSet(0);
        final TableInfo _infoMstTicketInfo = new TableInfo("mst_ticket_info", _columnsMstTicketInfo, _foreignKeysMstTicketInfo, _indicesMstTicketInfo);
        final TableInfo _existingMstTicketInfo = TableInfo.read(db, "mst_ticket_info");
        if (!_infoMstTicketInfo.equals(_existingMstTicketInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_ticket_info(jp.soltara.tixpluslib.database.table.TicketInfo).\n"
                  + " Expected:\n" + _infoMstTicketInfo + "\n"
                  + " Found:\n" + _existingMstTicketInfo);
        }
        // image_url and thumbnail_url are required here, even though the same-named columns are
        // nullable in mst_artists and users. Each table is checked separately, so the flags are
        // not shared between them.
        final HashMap<String, TableInfo.Column> _columnsMstTours = new HashMap<String, TableInfo.Column>(7);
        _columnsMstTours.put("mst_tour_id", new TableInfo.Column("mst_tour_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("mst_artist_id", new TableInfo.Column("mst_artist_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("name_visible", new TableInfo.Column("name_visible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("thumbnail_margin_color", new TableInfo.Column("thumbnail_margin_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysMstTours = new HashSet(0);
        final HashSet _indicesMstTours = new HashSet(0);
        final TableInfo _infoMstTours = new TableInfo("mst_tours", _columnsMstTours, _foreignKeysMstTours, _indicesMstTours);
        final TableInfo _existingMstTours = TableInfo.read(db, "mst_tours");
        if (!_infoMstTours.equals(_existingMstTours)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_tours(jp.soltara.tixpluslib.database.table.Tours).\n"
                  + " Expected:\n" + _infoMstTours + "\n"
                  + " Found:\n" + _existingMstTours);
        }
        // Eleven columns, and only user_id and tguard_id are flagged NOT NULL. The column name
        // phone_Int is matched exactly as written, including its capital letter, so it must not be
        // renamed.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(11);
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("plusmember_id", new TableInfo.Column("plusmember_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("tguard_id", new TableInfo.Column("tguard_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("mail_address", new TableInfo.Column("mail_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone_Int", new TableInfo.Column("phone_Int", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("familyname", new TableInfo.Column("familyname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("familyname_kana", new TableInfo.Column("familyname_kana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("firstname_kana", new TableInfo.Column("firstname_kana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysUsers = new HashSet(0);
        final HashSet _indicesUsers = new HashSet(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(jp.soltara.tixpluslib.database.table.Users).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // 39 entries matching the user_tickets CREATE statement. Required columns include
        // owner_tguard_id and the INTEGER status and flag columns, while the date parts, names and
        // seat text are nullable.
        final HashMap<String, TableInfo.Column> _columnsUserTickets = new HashMap<String, TableInfo.Column>(39);
        _columnsUserTickets.put("user_ticket_id", new TableInfo.Column("user_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("right_user_id", new TableInfo.Column("right_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("branch_no", new TableInfo.Column("branch_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("mst_concert_id", new TableInfo.Column("mst_concert_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("precede_id", new TableInfo.Column("precede_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_year", new TableInfo.Column("distribution_expired_at_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_month", new TableInfo.Column("distribution_expired_at_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_day", new TableInfo.Column("distribution_expired_at_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_hour", new TableInfo.Column("distribution_expired_at_hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_minute", new TableInfo.Column("distribution_expired_at_minute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_distribute_status", new TableInfo.Column("can_distribute_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("cancel_distribute_all_tickets_flag", new TableInfo.Column("cancel_distribute_all_tickets_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_share_status", new TableInfo.Column("can_share_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_return_flag", new TableInfo.Column("can_return_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("seat_user_name", new TableInfo.Column("seat_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("seat_name", new TableInfo.Column("seat_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_year", new TableInfo.Column("stamped_at_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_month", new TableInfo.Column("stamped_at_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_day", new TableInfo.Column("stamped_at_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_hour", new TableInfo.Column("stamped_at_hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_minute", new TableInfo.Column("stamped_at_minute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_milli", new TableInfo.Column("stamped_at_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_mst_id", new TableInfo.Column("stamped_mst_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("qr_data", new TableInfo.Column("qr_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("tx_info_detail_main", new TableInfo.Column("tx_info_detail_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("tx_info_detail_copy", new TableInfo.Column("tx_info_detail_copy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("fpid", new TableInfo.Column("fpid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("vp_status", new TableInfo.Column("vp_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("vaccine_check", new TableInfo.Column("vaccine_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("second_name", new TableInfo.Column("second_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("seat_type_detail", new TableInfo.Column("seat_type_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("face_pic_load_type", new TableInfo.Column("face_pic_load_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("blur_status", new TableInfo.Column("blur_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_trade_flag", new TableInfo.Column("can_trade_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("owner_tguard_id", new TableInfo.Column("owner_tguard_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_return_pia", new TableInfo.Column("can_return_pia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysUserTickets = new HashSet(0);
        final HashSet _indicesUserTickets = new HashSet(0);
        final TableInfo _infoUserTickets = new TableInfo("user_tickets", _columnsUserTickets, _foreignKeysUserTickets, _indicesUserTickets);
        final TableInfo _existingUserTickets = TableInfo.read(db, "user_tickets");
        if (!_infoUserTickets.equals(_existingUserTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "user_tickets(jp.soltara.tixpluslib.database.table.UserTickets).\n"
                  + " Expected:\n" + _infoUserTickets + "\n"
                  + " Found:\n" + _existingUserTickets);
        }
        // Nine columns keyed by user_ticket_id. The column named row is quoted in the CREATE
        // statement, and here it is matched by its plain name.
        final HashMap<String, TableInfo.Column> _columnsUserTicketSeats = new HashMap<String, TableInfo.Column>(9);
        _columnsUserTicketSeats.put("user_ticket_id", new TableInfo.Column("user_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("gate", new TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("row", new TableInfo.Column("row", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("seat1", new TableInfo.Column("seat1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("seat2", new TableInfo.Column("seat2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("seat3", new TableInfo.Column("seat3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("seat4", new TableInfo.Column("seat4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysUserTicketSeats = new HashSet(0);
        final HashSet _indicesUserTicketSeats = new HashSet(0);
        final TableInfo _infoUserTicketSeats = new TableInfo("user_ticket_seats", _columnsUserTicketSeats, _foreignKeysUserTicketSeats, _indicesUserTicketSeats);
        final TableInfo _existingUserTicketSeats = TableInfo.read(db, "user_ticket_seats");
        if (!_infoUserTicketSeats.equals(_existingUserTicketSeats)) {
          return new RoomOpenHelper.ValidationResult(false, "user_ticket_seats(jp.soltara.tixpluslib.database.table.UserTicketSeats).\n"
                  + " Expected:\n" + _infoUserTicketSeats + "\n"
                  + " Found:\n" + _existingUserTicketSeats);
        }
        // Ten columns. user_id is the key, and expired_at and local_updated_at are the only other
        // required columns.
        final HashMap<String, TableInfo.Column> _columnsVaccineCertificate = new HashMap<String, TableInfo.Column>(10);
        _columnsVaccineCertificate.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_status", new TableInfo.Column("vp_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("image_url_base", new TableInfo.Column("image_url_base", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("expired_at", new TableInfo.Column("expired_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_year", new TableInfo.Column("vp_vaccinated_at_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_month", new TableInfo.Column("vp_vaccinated_at_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_day", new TableInfo.Column("vp_vaccinated_at_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_hour", new TableInfo.Column("vp_vaccinated_at_hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_minute", new TableInfo.Column("vp_vaccinated_at_minute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("local_updated_at", new TableInfo.Column("local_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysVaccineCertificate = new HashSet(0);
        final HashSet _indicesVaccineCertificate = new HashSet(0);
        final TableInfo _infoVaccineCertificate = new TableInfo("vaccine_certificate", _columnsVaccineCertificate, _foreignKeysVaccineCertificate, _indicesVaccineCertificate);
        final TableInfo _existingVaccineCertificate = TableInfo.read(db, "vaccine_certificate");
        if (!_infoVaccineCertificate.equals(_existingVaccineCertificate)) {
          return new RoomOpenHelper.ValidationResult(false, "vaccine_certificate(jp.soltara.tixpluslib.database.table.VaccineCertificate).\n"
                  + " Expected:\n" + _infoVaccineCertificate + "\n"
                  + " Found:\n" + _existingVaccineCertificate);
        }
        // Reached only when all thirteen tables matched their expected descriptions. The null
        // message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c23604d7406bc2cb00c4b1214b108cf6");
    // The factory from the configuration opens the file, by default the framework SQLite helper.
    // The RoomOpenHelper above is passed in as its callback, so create, upgrade, downgrade and
    // open events all go through the delegate.
    final Context context = configuration.context;
    // The file name comes from the builder ("app_database.db"). Renaming it opens a new, empty
    // file, and the existing data is no longer read.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(configuration.name).callback(_openCallback).build());
  }

  // Builds the tracker that tells observers when tables change. The shadow-table map is empty
  // because there are no FTS tables, and the view map is empty because no views are defined.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The thirteen names must match the created tables exactly. A table left out here would still
    // accept writes, but queries observing it would not be told to refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mst_artists","mst_concerts","consumption_ticket","face_picture","stamp_coordinate","mst_stamps","mst_tickets","mst_ticket_info","mst_tours","users","user_tickets","user_ticket_seats","vaccine_certificate");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Opening the writable database here runs the open helper if it has not run yet. That means
    // creating, migrating and validating the schema before any DELETE is executed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than directly on _db, so Room's own
      // bookkeeping, including syncing the invalidation tracker, takes part.
      super.beginTransaction();
      // With no foreign keys declared, the delete order does not matter. Either every table is
      // emptied or, on failure, none is.
      _db.execSQL("DELETE FROM `mst_artists`");
      _db.execSQL("DELETE FROM `mst_concerts`");
      _db.execSQL("DELETE FROM `consumption_ticket`");
      _db.execSQL("DELETE FROM `face_picture`");
      _db.execSQL("DELETE FROM `stamp_coordinate`");
      _db.execSQL("DELETE FROM `mst_stamps`");
      _db.execSQL("DELETE FROM `mst_tickets`");
      _db.execSQL("DELETE FROM `mst_ticket_info`");
      _db.execSQL("DELETE FROM `mst_tours`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_tickets`");
      _db.execSQL("DELETE FROM `user_ticket_seats`");
      _db.execSQL("DELETE FROM `vaccine_certificate`");
      // Without this mark, endTransaction rolls back and all thirteen DELETEs are undone.
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so the transaction is closed even if a DELETE throws. Anything not
      // marked successful is rolled back at this point.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file, so the deletions
      // reach it before VACUUM. The returned cursor is closed right away because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller had opened an outer transaction,
      // the compaction is skipped and the rows are still deleted.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file without the pages freed by the deletes, so the file shrinks
        // instead of keeping the space for reuse.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the fifteen DAO interfaces to the converter classes its implementation reports
    // needing. Room uses this map to check that every required converter was supplied when the
    // database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArtistsDao.class, ArtistsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConcertsDao.class, ConcertsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsumptionTicketDao.class, ConsumptionTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacePictureDao.class, FacePictureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampCoordinateDao.class, StampCoordinateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampsDao.class, StampsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketsDao.class, TicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketInfoDao.class, TicketInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToursDao.class, ToursDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTicketsDao.class, UserTicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTicketSeatsDao.class, UserTicketSeatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VaccineCertificateDao.class, VaccineCertificateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketListDao.class, TicketListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketPageDao.class, TicketPageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so any version change must be handled by migrations added to the
    // configuration, or by its fallback behavior.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The first read skips the lock once an instance exists. The second
  // check inside synchronized stops two threads from each creating one. For example, if threads A
  // and B both see null, A enters first and creates the instance, then B enters, finds it
  // non-null, and returns the same object.
  @Override
  public ArtistsDao artistsDao() {
    if (_artistsDao != null) {
      return _artistsDao;
    } else {
      // The lock is this database object, which every DAO accessor shares. Concurrent first calls
      // to different accessors therefore wait on each other briefly.
      synchronized(this) {
        if(_artistsDao == null) {
          _artistsDao = new ArtistsDao_Impl(this);
        }
        return _artistsDao;
      }
    }
  }

  // Same lazy, locked construction as artistsDao. The instance is created at most once and then
  // returned without locking.
  @Override
  public ConcertsDao concertsDao() {
    if (_concertsDao != null) {
      return _concertsDao;
    } else {
      synchronized(this) {
        if(_concertsDao == null) {
          _concertsDao = new ConcertsDao_Impl(this);
        }
        return _concertsDao;
      }
    }
  }

  // Returns the single ConsumptionTicketDao_Impl for this database. The first caller creates it
  // under the shared lock, and later callers take the unlocked path.
  @Override
  public ConsumptionTicketDao consumptionTicketDao() {
    if (_consumptionTicketDao != null) {
      return _consumptionTicketDao;
    } else {
      synchronized(this) {
        if(_consumptionTicketDao == null) {
          _consumptionTicketDao = new ConsumptionTicketDao_Impl(this);
        }
        return _consumptionTicketDao;
      }
    }
  }

  // The lazy pattern again. Because _facePictureDao is volatile, a thread that sees it as non-null
  // also sees the constructor's writes.
  @Override
  public FacePictureDao facePictureDao() {
    if (_facePictureDao != null) {
      return _facePictureDao;
    } else {
      synchronized(this) {
        if(_facePictureDao == null) {
          _facePictureDao = new FacePictureDao_Impl(this);
        }
        return _facePictureDao;
      }
    }
  }

  // The creation check is repeated inside the lock, because another thread may have created the
  // instance between the unlocked read and acquiring the lock.
  @Override
  public StampCoordinateDao stampCoordinateDao() {
    if (_stampCoordinateDao != null) {
      return _stampCoordinateDao;
    } else {
      synchronized(this) {
        if(_stampCoordinateDao == null) {
          _stampCoordinateDao = new StampCoordinateDao_Impl(this);
        }
        return _stampCoordinateDao;
      }
    }
  }

  // Built once, on first use, with this database passed to the constructor.
  @Override
  public StampsDao stampsDao() {
    if (_stampsDao != null) {
      return _stampsDao;
    } else {
      synchronized(this) {
        if(_stampsDao == null) {
          _stampsDao = new StampsDao_Impl(this);
        }
        return _stampsDao;
      }
    }
  }

  // Same pattern as the other accessors. Replacing it with a plain unlocked null check could
  // create two TicketsDao_Impl objects when two threads make the first call at the same time.
  @Override
  public TicketsDao ticketsDao() {
    if (_ticketsDao != null) {
      return _ticketsDao;
    } else {
      synchronized(this) {
        if(_ticketsDao == null) {
          _ticketsDao = new TicketsDao_Impl(this);
        }
        return _ticketsDao;
      }
    }
  }

  // The lazily built single instance for the ticket info DAO, guarded by the shared lock on this
  // database.
  @Override
  public TicketInfoDao ticketInfoDao() {
    if (_ticketInfoDao != null) {
      return _ticketInfoDao;
    } else {
      synchronized(this) {
        if(_ticketInfoDao == null) {
          _ticketInfoDao = new TicketInfoDao_Impl(this);
        }
        return _ticketInfoDao;
      }
    }
  }

  // Returns the cached ToursDao_Impl when present. Otherwise it creates one under the lock,
  // exactly once.
  @Override
  public ToursDao toursDao() {
    if (_toursDao != null) {
      return _toursDao;
    } else {
      synchronized(this) {
        if(_toursDao == null) {
          _toursDao = new ToursDao_Impl(this);
        }
        return _toursDao;
      }
    }
  }

  // Lazy construction. Returning from inside the synchronized block means the value is read while
  // the lock is still held.
  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  // Same double-checked pattern. The instance lives as long as this database object does.
  @Override
  public UserTicketsDao userTicketsDao() {
    if (_userTicketsDao != null) {
      return _userTicketsDao;
    } else {
      synchronized(this) {
        if(_userTicketsDao == null) {
          _userTicketsDao = new UserTicketsDao_Impl(this);
        }
        return _userTicketsDao;
      }
    }
  }

  // Built on first request under the shared lock and reused after that.
  @Override
  public UserTicketSeatsDao userTicketSeatsDao() {
    if (_userTicketSeatsDao != null) {
      return _userTicketSeatsDao;
    } else {
      synchronized(this) {
        if(_userTicketSeatsDao == null) {
          _userTicketSeatsDao = new UserTicketSeatsDao_Impl(this);
        }
        return _userTicketSeatsDao;
      }
    }
  }

  // Lazy, locked construction that matches the other accessors.
  @Override
  public VaccineCertificateDao vaccineCertificateDao() {
    if (_vaccineCertificateDao != null) {
      return _vaccineCertificateDao;
    } else {
      synchronized(this) {
        if(_vaccineCertificateDao == null) {
          _vaccineCertificateDao = new VaccineCertificateDao_Impl(this);
        }
        return _vaccineCertificateDao;
      }
    }
  }

  // Built on first request like the others, even though no table of its own is created above.
  @Override
  public TicketListDao ticketListDao() {
    if (_ticketListDao != null) {
      return _ticketListDao;
    } else {
      synchronized(this) {
        if(_ticketListDao == null) {
          _ticketListDao = new TicketListDao_Impl(this);
        }
        return _ticketListDao;
      }
    }
  }

  // The last of the fifteen accessors, using the same double-checked locking on this database
  // object.
  @Override
  public TicketPageDao ticketPageDao() {
    if (_ticketPageDao != null) {
      return _ticketPageDao;
    } else {
      synchronized(this) {
        if(_ticketPageDao == null) {
          _ticketPageDao = new TicketPageDao_Impl(this);
        }
        return _ticketPageDao;
      }
    }
  }
}
