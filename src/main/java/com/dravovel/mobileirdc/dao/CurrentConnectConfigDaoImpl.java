/*
 * Stores, loads and removes a single connection-configuration row in the current_connect_config
 * table through Room. The constructor builds three reusable statements: an insert-or-replace
 * adapter, an update adapter keyed by id, and a shared delete statement. insert, update and delete
 * each run their statement inside a transaction, and getCurrentConnectConfig reads the row back
 * into a CurrentConnectConfig. The delete and the read are both fixed to id 0, so a row written
 * under any other id is stored by insert but is never read or removed by these methods. The nested
 * DispatchData is flattened into the last three columns on write and rebuilt from them on read.
 */
package com.dravovel.mobileirdc.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.DispatchData;
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CurrentConnectConfigDaoImpl implements CurrentConnectConfigDao {
  /**
   * Database that every adapter and statement below is bound to; it also supplies the transactions
   * that wrap each call.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so an insert whose key clashes with an existing row replaces
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<CurrentConnectConfig> __insertionAdapterOfCurrentConnectConfig;

  /**
   * Writes with UPDATE OR ABORT matched on id; if no row has the entity's id, nothing changes and
   * no error is raised.
   */
  private final EntityDeletionOrUpdateAdapter<CurrentConnectConfig> __updateAdapterOfCurrentConnectConfig;

  /**
   * SharedSQLiteStatement hands out one compiled statement for reuse, so every acquire must be
   * paired with a release, as delete does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CurrentConnectConfigDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentConnectConfig = new EntityInsertionAdapter<CurrentConnectConfig>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the positional indexes used in bind (1 is id, 29 is
        // dispatchAddressBackUp); adding or moving a column means changing this string and every
        // index below together.
        return "INSERT OR REPLACE INTO `current_connect_config` (`id`,`business`,`disPatchType`,`currentConnectNeedQueue`,`configId`,`configName`,`configVipCost`,`configNormalCost`,`serverId`,`serverName`,`serverLinkIP`,`serverBakLinkIP`,`webRTCAddress`,`webRTCBakAddress`,`isCloudGame`,`cloudGameId`,`isReconnect`,`hostname`,`isTencentGame`,`tencentGameId`,`tencentGameLocalSession`,`tencentGameServerSession`,`gamePlatformType`,`cloudPhoneGamePackageName`,`phoneGameConfigType`,`coturn`,`name`,`dispatchAddress`,`dispatchAddressBackUp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConnectConfig value) {
        // Numeric columns are bound straight from primitive getters and have no null case.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBusiness());
        stmt.bindLong(3, value.getDisPatchType());
        stmt.bindLong(4, value.getCurrentConnectNeedQueue());
        stmt.bindLong(5, value.getConfigId());
        // Nullable strings go through this null check so that a missing value is stored as SQL
        // NULL rather than handed to bindString.
        if (value.getConfigName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConfigName());
        }
        stmt.bindLong(7, value.getConfigVipCost());
        stmt.bindLong(8, value.getConfigNormalCost());
        stmt.bindLong(9, value.getServerId());
        if (value.getServerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServerName());
        }
        if (value.getServerLinkIP() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServerLinkIP());
        }
        if (value.getServerBakLinkIP() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerBakLinkIP());
        }
        if (value.getWebRTCAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebRTCAddress());
        }
        if (value.getWebRTCBakAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWebRTCBakAddress());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the read path turns any nonzero value back into true.
        _tmp = value.isCloudGame() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.getCloudGameId());
        final int _tmp_1;
        _tmp_1 = value.isReconnect() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getHostname() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHostname());
        }
        final int _tmp_2;
        _tmp_2 = value.isTencentGame() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        if (value.getTencentGameId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTencentGameId());
        }
        if (value.getTencentGameLocalSession() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTencentGameLocalSession());
        }
        if (value.getTencentGameServerSession() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTencentGameServerSession());
        }
        stmt.bindLong(23, value.getGamePlatformType());
        if (value.getCloudPhoneGamePackageName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCloudPhoneGamePackageName());
        }
        stmt.bindLong(25, value.getPhoneGameConfigType());
        if (value.getCoturn() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCoturn());
        }
        // If DispatchData is absent, all three of its columns become NULL. The read path treats
        // three NULLs as "no DispatchData", so a DispatchData whose fields are all null is stored
        // the same way and comes back as null.
        final DispatchData _tmpDispatchData = value.getDispatchData();
        if (_tmpDispatchData != null) {
          if (_tmpDispatchData.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpDispatchData.getName());
          }
          if (_tmpDispatchData.getDispatchAddress() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpDispatchData.getDispatchAddress());
          }
          if (_tmpDispatchData.getDispatchAddressBackUp() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpDispatchData.getDispatchAddressBackUp());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    this.__updateAdapterOfCurrentConnectConfig = new EntityDeletionOrUpdateAdapter<CurrentConnectConfig>(__db) {
      @Override
      public String createQuery() {
        // Binds 29 SET values plus a 30th parameter for the WHERE clause, so bind below must fill
        // indexes 1 through 30.
        return "UPDATE OR ABORT `current_connect_config` SET `id` = ?,`business` = ?,`disPatchType` = ?,`currentConnectNeedQueue` = ?,`configId` = ?,`configName` = ?,`configVipCost` = ?,`configNormalCost` = ?,`serverId` = ?,`serverName` = ?,`serverLinkIP` = ?,`serverBakLinkIP` = ?,`webRTCAddress` = ?,`webRTCBakAddress` = ?,`isCloudGame` = ?,`cloudGameId` = ?,`isReconnect` = ?,`hostname` = ?,`isTencentGame` = ?,`tencentGameId` = ?,`tencentGameLocalSession` = ?,`tencentGameServerSession` = ?,`gamePlatformType` = ?,`cloudPhoneGamePackageName` = ?,`phoneGameConfigType` = ?,`coturn` = ?,`name` = ?,`dispatchAddress` = ?,`dispatchAddressBackUp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConnectConfig value) {
        // Indexes 1 to 29 repeat the insert adapter's binding exactly; a change to either
        // adapter's binding must be mirrored in the other.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBusiness());
        stmt.bindLong(3, value.getDisPatchType());
        stmt.bindLong(4, value.getCurrentConnectNeedQueue());
        stmt.bindLong(5, value.getConfigId());
        if (value.getConfigName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConfigName());
        }
        stmt.bindLong(7, value.getConfigVipCost());
        stmt.bindLong(8, value.getConfigNormalCost());
        stmt.bindLong(9, value.getServerId());
        if (value.getServerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServerName());
        }
        if (value.getServerLinkIP() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServerLinkIP());
        }
        if (value.getServerBakLinkIP() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerBakLinkIP());
        }
        if (value.getWebRTCAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebRTCAddress());
        }
        if (value.getWebRTCBakAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWebRTCBakAddress());
        }
        final int _tmp;
        _tmp = value.isCloudGame() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.getCloudGameId());
        final int _tmp_1;
        _tmp_1 = value.isReconnect() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getHostname() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHostname());
        }
        final int _tmp_2;
        _tmp_2 = value.isTencentGame() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        if (value.getTencentGameId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTencentGameId());
        }
        if (value.getTencentGameLocalSession() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTencentGameLocalSession());
        }
        if (value.getTencentGameServerSession() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTencentGameServerSession());
        }
        stmt.bindLong(23, value.getGamePlatformType());
        if (value.getCloudPhoneGamePackageName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCloudPhoneGamePackageName());
        }
        stmt.bindLong(25, value.getPhoneGameConfigType());
        if (value.getCoturn() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCoturn());
        }
        final DispatchData _tmpDispatchData = value.getDispatchData();
        if (_tmpDispatchData != null) {
          if (_tmpDispatchData.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpDispatchData.getName());
          }
          if (_tmpDispatchData.getDispatchAddress() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpDispatchData.getDispatchAddress());
          }
          if (_tmpDispatchData.getDispatchAddressBackUp() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpDispatchData.getDispatchAddressBackUp());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The WHERE id comes from the same getter as index 1, so an update can only rewrite the
        // row that already has this id and never moves a row to a new id.
        stmt.bindLong(30, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is a literal 0 with no parameter, which matches the row that
        // getCurrentConnectConfig reads.
        final String _query = "delete from current_connect_config where id = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CurrentConnectConfig currentConnectConfig) {
    // Blocking DAO calls must not run inside a suspending transaction, and Room checks that here
    // before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrentConnectConfig.insert(currentConnectConfig);
      // Reached only if the insert did not throw; endTransaction in the finally block then
      // commits. If the insert throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurrentConnectConfig currentConnectConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is discarded here, so a missing
      // row is not reported to the caller.
      __updateAdapterOfCurrentConnectConfig.handle(currentConnectConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the try block and released in finally after
        // endTransaction, so it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is ignored; if no row with id 0 exists, the call still finishes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public CurrentConnectConfig getCurrentConnectConfig() {
    final String _sql = "select * from current_connect_config where id = 0";
    // Zero bind arguments because the id is written into the SQL. The pooled query object is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before any row is read; getColumnIndexOrThrow throws if
      // a column is missing, so a schema mismatch fails here instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfDisPatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "disPatchType");
      final int _cursorIndexOfCurrentConnectNeedQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnectNeedQueue");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final int _cursorIndexOfConfigVipCost = CursorUtil.getColumnIndexOrThrow(_cursor, "configVipCost");
      final int _cursorIndexOfConfigNormalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "configNormalCost");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfServerLinkIP = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLinkIP");
      final int _cursorIndexOfServerBakLinkIP = CursorUtil.getColumnIndexOrThrow(_cursor, "serverBakLinkIP");
      final int _cursorIndexOfWebRTCAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webRTCAddress");
      final int _cursorIndexOfWebRTCBakAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webRTCBakAddress");
      final int _cursorIndexOfIsCloudGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudGame");
      final int _cursorIndexOfCloudGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudGameId");
      final int _cursorIndexOfIsReconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isReconnect");
      final int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "hostname");
      final int _cursorIndexOfIsTencentGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isTencentGame");
      final int _cursorIndexOfTencentGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentGameId");
      final int _cursorIndexOfTencentGameLocalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentGameLocalSession");
      final int _cursorIndexOfTencentGameServerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentGameServerSession");
      final int _cursorIndexOfGamePlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePlatformType");
      final int _cursorIndexOfCloudPhoneGamePackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudPhoneGamePackageName");
      final int _cursorIndexOfPhoneGameConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneGameConfigType");
      final int _cursorIndexOfCoturn = CursorUtil.getColumnIndexOrThrow(_cursor, "coturn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDispatchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchAddress");
      final int _cursorIndexOfDispatchAddressBackUp = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchAddressBackUp");
      final CurrentConnectConfig _result;
      // Only the first row is read; an empty result leaves _result null.
      if (_cursor.moveToFirst()) {
        final int _tmpConfigId;
        // Int columns are read with getInt and no null check, unlike the nullable Integer handling
        // in other DAOs.
        _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
        final String _tmpConfigName;
        _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        final int _tmpConfigVipCost;
        _tmpConfigVipCost = _cursor.getInt(_cursorIndexOfConfigVipCost);
        final int _tmpConfigNormalCost;
        _tmpConfigNormalCost = _cursor.getInt(_cursorIndexOfConfigNormalCost);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        final String _tmpServerLinkIP;
        _tmpServerLinkIP = _cursor.getString(_cursorIndexOfServerLinkIP);
        final String _tmpServerBakLinkIP;
        _tmpServerBakLinkIP = _cursor.getString(_cursorIndexOfServerBakLinkIP);
        final String _tmpWebRTCAddress;
        _tmpWebRTCAddress = _cursor.getString(_cursorIndexOfWebRTCAddress);
        final String _tmpWebRTCBakAddress;
        _tmpWebRTCBakAddress = _cursor.getString(_cursorIndexOfWebRTCBakAddress);
        final boolean _tmpIsCloudGame;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCloudGame);
        _tmpIsCloudGame = _tmp != 0;
        final int _tmpCloudGameId;
        _tmpCloudGameId = _cursor.getInt(_cursorIndexOfCloudGameId);
        final boolean _tmpIsReconnect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReconnect);
        _tmpIsReconnect = _tmp_1 != 0;
        final String _tmpHostname;
        _tmpHostname = _cursor.getString(_cursorIndexOfHostname);
        final boolean _tmpIsTencentGame;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTencentGame);
        _tmpIsTencentGame = _tmp_2 != 0;
        final String _tmpTencentGameId;
        _tmpTencentGameId = _cursor.getString(_cursorIndexOfTencentGameId);
        final String _tmpTencentGameLocalSession;
        _tmpTencentGameLocalSession = _cursor.getString(_cursorIndexOfTencentGameLocalSession);
        final String _tmpTencentGameServerSession;
        _tmpTencentGameServerSession = _cursor.getString(_cursorIndexOfTencentGameServerSession);
        final int _tmpGamePlatformType;
        _tmpGamePlatformType = _cursor.getInt(_cursorIndexOfGamePlatformType);
        final String _tmpCloudPhoneGamePackageName;
        _tmpCloudPhoneGamePackageName = _cursor.getString(_cursorIndexOfCloudPhoneGamePackageName);
        final int _tmpPhoneGameConfigType;
        _tmpPhoneGameConfigType = _cursor.getInt(_cursorIndexOfPhoneGameConfigType);
        final String _tmpCoturn;
        _tmpCoturn = _cursor.getString(_cursorIndexOfCoturn);
        final DispatchData _tmpDispatchData;
        // DispatchData is built when at least one of its three columns is non-null. For example,
        // name = "a" with both addresses NULL gives DispatchData("a", null, null), while three
        // NULLs give null.
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDispatchAddress) && _cursor.isNull(_cursorIndexOfDispatchAddressBackUp))) {
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpDispatchAddress;
          _tmpDispatchAddress = _cursor.getString(_cursorIndexOfDispatchAddress);
          final String _tmpDispatchAddressBackUp;
          _tmpDispatchAddressBackUp = _cursor.getString(_cursorIndexOfDispatchAddressBackUp);
          _tmpDispatchData = new DispatchData(_tmpName,_tmpDispatchAddress,_tmpDispatchAddressBackUp);
        } else {
          _tmpDispatchData = null;
        }
        // The constructor takes DispatchData before the last string argument, which is a different
        // order from the columns. id, business, disPatchType and currentConnectNeedQueue are not
        // constructor parameters and are set afterwards.
        _result = new CurrentConnectConfig(_tmpConfigId,_tmpConfigName,_tmpConfigVipCost,_tmpConfigNormalCost,_tmpServerId,_tmpServerName,_tmpServerLinkIP,_tmpServerBakLinkIP,_tmpWebRTCAddress,_tmpWebRTCBakAddress,_tmpIsCloudGame,_tmpCloudGameId,_tmpIsReconnect,_tmpHostname,_tmpIsTencentGame,_tmpTencentGameId,_tmpTencentGameLocalSession,_tmpTencentGameServerSession,_tmpGamePlatformType,_tmpCloudPhoneGamePackageName,_tmpPhoneGameConfigType,_tmpDispatchData,_tmpCoturn);
        // These setters overwrite whatever defaults the constructor gave these four fields, so the
        // returned object matches the stored row.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setBusiness(_cursor.getInt(_cursorIndexOfBusiness));
        _result.setDisPatchType(_cursor.getInt(_cursorIndexOfDisPatchType));
        _result.setCurrentConnectNeedQueue(_cursor.getInt(_cursorIndexOfCurrentConnectNeedQueue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including exceptions thrown
      // while mapping columns.
      _cursor.close();
      _statement.release();
    }
  }
}
