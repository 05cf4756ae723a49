/*
 * Keeps one (speedGameId, state) row per game in mobile_game_speed_data. Writes acquire and bind a
 * shared statement and pass it to execute, which runs it in a transaction, returns the number of
 * changed rows and releases the statement. Reads build a pooled query and pass it to query, which
 * maps the first row or returns null. getActive looks for state 1, and resetAllStates sets every
 * state to 0, so after a reset nothing is active until updateState sets a row to 1 again.
 */
package com.dravovel.mobileirdc.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData;

/**
 * Room data access for mobile_game_speed_data, keyed on speedGameId.
 */
public final class MobileGameSpeedDaoImpl implements MobileGameSpeedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MobileGameSpeedData> __insertionAdapterOfMobileGameSpeedData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * The whole-table delete, kept apart from the per-id delete above because each SQL string needs
   * its own shared statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfResetAllStates;

  public MobileGameSpeedDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobileGameSpeedData = new EntityInsertionAdapter<MobileGameSpeedData>(__db) {
      @Override
      public String createQuery() {
        // A row whose speedGameId conflicts is replaced, so inserting a game that is already
        // stored overwrites its state.
        return "INSERT OR REPLACE INTO `mobile_game_speed_data` (`speedGameId`,`state`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileGameSpeedData value) {
        stmt.bindLong(1, value.getSpeedGameId());
        stmt.bindLong(2, value.getState());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from mobile_game_speed_data where speedGameId = ?";
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from mobile_game_speed_data";
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE mobile_game_speed_data SET state = ? WHERE speedGameId = ?";
      }
    };
    this.__preparedStmtOfResetAllStates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE mobile_game_speed_data SET state = 0";
      }
    };
  }

  @Override
  public void insert(final MobileGameSpeedData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnId, so no row id is reported back.
      __insertionAdapterOfMobileGameSpeedData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    // Acquired and bound here; execute owns the release from this point on.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    execute(__preparedStmtOfDelete, _stmt);
  }

  @Override
  public void delete() {
    // Needs no binding, so the freshly acquired statement goes straight to execute.
    execute(__preparedStmtOfDelete_1, __preparedStmtOfDelete_1.acquire());
  }

  @Override
  public MobileGameSpeedData getActive() {
    // LIMIT 1 with no ORDER BY: if several rows hold state 1, the query does not fix which one is
    // returned.
    return query(RoomSQLiteQuery.acquire("select * from mobile_game_speed_data WHERE state = 1 limit 1", 0));
  }

  @Override
  public MobileGameSpeedData getBySpeedGameId(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from mobile_game_speed_data WHERE speedGameId = ? limit 1", 1);
    _statement.bindLong(1, id);
    return query(_statement);
  }

  @Override
  public int updateState(final int gameId, final int state) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    // The binding order follows the placeholders: state fills SET and gameId fills WHERE. For
    // example, updateState(7, 1) runs SET state = 1 WHERE speedGameId = 7 and returns 1 if game 7
    // is stored, otherwise 0.
    _stmt.bindLong(1, state);
    _stmt.bindLong(2, gameId);
    return execute(__preparedStmtOfUpdateState, _stmt);
  }

  @Override
  public int resetAllStates() {
    // SQLite counts every row the UPDATE touches, even rows already at 0, so the result equals the
    // table's row count.
    return execute(__preparedStmtOfResetAllStates, __preparedStmtOfResetAllStates.acquire());
  }

  /** Runs the bound statement in a transaction and returns the number of rows it changed. */
  private int execute(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE or DELETE affected.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so a failed statement still frees the
      // shared slot for the next call.
      shared.release(_stmt);
    }
  }

  /** Returns null when no row matches. */
  private MobileGameSpeedData query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws rather than reading index -1.
      final int _cursorIndexOfSpeedGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final MobileGameSpeedData _result;
      // Only the first row is read; getBySpeedGameId and getActive both limit their queries to one
      // row anyway.
      if (_cursor.moveToFirst()) {
        _result = new MobileGameSpeedData(_cursor.getInt(_cursorIndexOfSpeedGameId), _cursor.getInt(_cursorIndexOfState));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the borrowed query to Room's pool once the cursor is closed.
      _statement.release();
    }
  }
}
