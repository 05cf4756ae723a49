/*
 * Implements AppDatabase for Room: the open helper that creates or opens the SQLite file, the
 * tracker that watches the nine tables, a wipe of all rows, and lazily made DAOs. On first
 * creation, createAllTables runs every CREATE_TABLES statement and records IDENTITY_HASH. onOpen
 * then keeps the database and starts change tracking before registered callbacks run. TABLES is
 * the one list of names that dropping, clearing and tracking all walk, so a new entity needs an
 * entry in both arrays and its own DAO getter.
 */
package com.dravovel.mobileirdc.app.base;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravovel.mobileirdc.dao.AdvertPictureDao;
import com.dravovel.mobileirdc.dao.AdvertPictureDaoImpl;
import com.dravovel.mobileirdc.dao.AssistantAccountDao;
import com.dravovel.mobileirdc.dao.AssistantAccountDaoImpl;
import com.dravovel.mobileirdc.dao.BeginnerGuideGameDao;
import com.dravovel.mobileirdc.dao.BeginnerGuideGameDaoImpl;
import com.dravovel.mobileirdc.dao.CurrentConnectConfigDao;
import com.dravovel.mobileirdc.dao.CurrentConnectConfigDaoImpl;
import com.dravovel.mobileirdc.dao.GameBookingStatusDao;
import com.dravovel.mobileirdc.dao.GameBookingStatusDaoImpl;
import com.dravovel.mobileirdc.dao.GameFileUpdateDao;
import com.dravovel.mobileirdc.dao.GameFileUpdateDaoImpl;
import com.dravovel.mobileirdc.dao.GameLoginModeDao;
import com.dravovel.mobileirdc.dao.GameLoginModeDaoImpl;
import com.dravovel.mobileirdc.dao.MobileGameSpeedDao;
import com.dravovel.mobileirdc.dao.MobileGameSpeedDaoImpl;
import com.dravovel.mobileirdc.dao.UserInfoDao;
import com.dravovel.mobileirdc.dao.UserInfoDaoImpl;

import java.util.HashMap;

/**
 * The implementation Room.databaseBuilder looks up for AppDatabase (its name plus "_Impl"): it
 * creates the tables of schema version 1 and hands out one DAO of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The names must match those in CREATE_TABLES exactly. A table missing here would keep its rows
   * through clearAllTables and dropAllTables, and the invalidation tracker would never see it.
   */
  private static final String[] TABLES = {"user_info", "current_connect_config", "GAME_LOGIN_MODE",
      "booking_status_data", "assistant_account", "beginner_guide_game", "advert_data",
      "mobile_game_speed_data", "game_file_update"};

  /**
   * Every statement uses IF NOT EXISTS, so rerunning the set on a file that already holds a table
   * leaves that table and its rows untouched.
   */
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `user_info` (`userInfoDataId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `phone` TEXT NOT NULL, `nickName` TEXT NOT NULL, `headImg` TEXT NOT NULL, `userType` INTEGER NOT NULL, `freeTime` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `firstPayTime` TEXT NOT NULL, `card` TEXT NOT NULL, `isRealName` INTEGER NOT NULL, PRIMARY KEY(`userInfoDataId`))",
      "CREATE TABLE IF NOT EXISTS `current_connect_config` (`configId` INTEGER NOT NULL, `configName` TEXT NOT NULL, `configVipCost` INTEGER NOT NULL, `configNormalCost` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `serverName` TEXT NOT NULL, `serverLinkIP` TEXT NOT NULL, `serverBakLinkIP` TEXT NOT NULL, `webRTCAddress` TEXT NOT NULL, `webRTCBakAddress` TEXT NOT NULL, `isCloudGame` INTEGER NOT NULL, `cloudGameId` INTEGER NOT NULL, `isReconnect` INTEGER NOT NULL, `hostname` TEXT NOT NULL, `isTencentGame` INTEGER NOT NULL, `tencentGameId` TEXT NOT NULL, `tencentGameLocalSession` TEXT NOT NULL, `tencentGameServerSession` TEXT NOT NULL, `gamePlatformType` INTEGER NOT NULL, `cloudPhoneGamePackageName` TEXT NOT NULL, `phoneGameConfigType` INTEGER NOT NULL, `coturn` TEXT, `id` INTEGER NOT NULL, `business` INTEGER NOT NULL, `disPatchType` INTEGER NOT NULL, `currentConnectNeedQueue` INTEGER NOT NULL, `name` TEXT, `dispatchAddress` TEXT, `dispatchAddressBackUp` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `GAME_LOGIN_MODE` (`game_id` TEXT NOT NULL, `login_mode_type` TEXT NOT NULL, PRIMARY KEY(`game_id`))",
      "CREATE TABLE IF NOT EXISTS `booking_status_data` (`game_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `virtual_num` INTEGER NOT NULL, `on_line_time` TEXT, PRIMARY KEY(`game_id`))",
      "CREATE TABLE IF NOT EXISTS `assistant_account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT NOT NULL, `gameIcon` TEXT NOT NULL, `gameName` TEXT NOT NULL, `useTime` INTEGER NOT NULL, `gameAccount` TEXT NOT NULL, `gamePassword` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `beginner_guide_game` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `advert_data` (`idData` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`idData`))",
      "CREATE TABLE IF NOT EXISTS `mobile_game_speed_data` (`speedGameId` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`speedGameId`))",
      "CREATE TABLE IF NOT EXISTS `game_file_update` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `show_time` TEXT)"};

  /** Stored in room_master_table; Room refuses to open a file written with another schema. */
  private static final String IDENTITY_HASH = "mobileirdc-app-database-v1";

  /**
   * Each DAO field starts null and is filled at most once, under the lock in its getter. Volatile
   * makes the filled value visible to threads that read it without the lock.
   */
  private volatile UserInfoDao _userInfoDao;

  private volatile CurrentConnectConfigDao _currentConnectConfigDao;

  private volatile GameLoginModeDao _gameLoginModeDao;

  private volatile GameBookingStatusDao _gameBookingStatusDao;

  private volatile AssistantAccountDao _assistantAccountDao;

  private volatile BeginnerGuideGameDao _beginnerGuideGameDao;

  private volatile AdvertPictureDao _advertPictureDao;

  private volatile MobileGameSpeedDao _mobileGameSpeedDao;

  private volatile GameFileUpdateDao _gameFileUpdateDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 matches version = 1 on AppDatabase. RoomOpenHelper compares it with
    // the file's stored version to choose between creating, opening or migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _sql : CREATE_TABLES) {
          db.execSQL(_sql);
        }
        // The master table keeps the schema hash in one row. INSERT OR REPLACE on a fixed id keeps
        // it a single row if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called by RoomOpenHelper on a destructive migration. Every listed table is dropped
        // before any registered callback is told.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks is null when the builder registered no RoomDatabase.Callback, as in
        // AppDatabase.getInstance, so each loop is guarded.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Kept so RoomDatabase can run statements on this connection. The tracker is then set up
        // on the same connection before callbacks see the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // config.name is the DATABASE_NAME given to Room.databaseBuilder, so this helper opens that
    // file with the factory the builder chose.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, meaning no shadow tables and no views, so only the names in TABLES are
    // watched for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  /** Empties every table, as on logout; the schema stays. */
  @Override
  public void clearAllTables() {
    // Room's main-thread guard; the builder's allowMainThreadQueries setting relaxes it for this
    // database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none are.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure. If setTransactionSuccessful was not reached, the deletes are
      // rolled back.
      super.endTransaction();
      // A full checkpoint first copies the write-ahead log into the main file, so the VACUUM that
      // follows can shrink the file and free the deleted pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had its own transaction open around
      // this call, endTransaction closed only the inner level, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation. A thread that finds the field set returns it without locking. If two
   * threads both find it null, they queue on this database's lock and only the first builds the
   * DAO, so every caller gets the same object. Each getter below follows this pattern.
   */
  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao == null) {
      synchronized (this) {
        if (_userInfoDao == null) {
          _userInfoDao = new UserInfoDaoImpl(this);
        }
      }
    }
    return _userInfoDao;
  }

  @Override
  public CurrentConnectConfigDao currentConnectConfigDao() {
    if (_currentConnectConfigDao == null) {
      synchronized (this) {
        if (_currentConnectConfigDao == null) {
          _currentConnectConfigDao = new CurrentConnectConfigDaoImpl(this);
        }
      }
    }
    return _currentConnectConfigDao;
  }

  @Override
  public GameLoginModeDao gameLoginModeDao() {
    if (_gameLoginModeDao == null) {
      synchronized (this) {
        if (_gameLoginModeDao == null) {
          _gameLoginModeDao = new GameLoginModeDaoImpl(this);
        }
      }
    }
    return _gameLoginModeDao;
  }

  @Override
  public GameBookingStatusDao bookingDao() {
    if (_gameBookingStatusDao == null) {
      synchronized (this) {
        if (_gameBookingStatusDao == null) {
          _gameBookingStatusDao = new GameBookingStatusDaoImpl(this);
        }
      }
    }
    return _gameBookingStatusDao;
  }

  @Override
  public AssistantAccountDao assistantAccountDao() {
    if (_assistantAccountDao == null) {
      synchronized (this) {
        if (_assistantAccountDao == null) {
          _assistantAccountDao = new AssistantAccountDaoImpl(this);
        }
      }
    }
    return _assistantAccountDao;
  }

  @Override
  public BeginnerGuideGameDao beginnerGuideGameDao() {
    if (_beginnerGuideGameDao == null) {
      synchronized (this) {
        if (_beginnerGuideGameDao == null) {
          _beginnerGuideGameDao = new BeginnerGuideGameDaoImpl(this);
        }
      }
    }
    return _beginnerGuideGameDao;
  }

  @Override
  public AdvertPictureDao advertDao() {
    if (_advertPictureDao == null) {
      synchronized (this) {
        if (_advertPictureDao == null) {
          _advertPictureDao = new AdvertPictureDaoImpl(this);
        }
      }
    }
    return _advertPictureDao;
  }

  @Override
  public MobileGameSpeedDao mobileGameSpeedDao() {
    if (_mobileGameSpeedDao == null) {
      synchronized (this) {
        if (_mobileGameSpeedDao == null) {
          _mobileGameSpeedDao = new MobileGameSpeedDaoImpl(this);
        }
      }
    }
    return _mobileGameSpeedDao;
  }

  /**
   * The last DAO getter. A new entity needs a field and a getter of this shape here, plus an
   * abstract getter in AppDatabase.
   */
  @Override
  public GameFileUpdateDao gameFileUpdateDao() {
    if (_gameFileUpdateDao == null) {
      synchronized (this) {
        if (_gameFileUpdateDao == null) {
          _gameFileUpdateDao = new GameFileUpdateDaoImpl(this);
        }
      }
    }
    return _gameFileUpdateDao;
  }
}
