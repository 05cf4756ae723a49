/*
 * Implements GameLoginModeDao by hand on Room. Writes use one insertion adapter, and deletes use
 * two SharedSQLiteStatements that are compiled once and reused. Each write runs in its own
 * transaction. The single read takes a pooled RoomSQLiteQuery and gives it back in a finally block
 * together with its cursor. Every method first asserts that no suspending transaction is open, so
 * each one is a blocking call.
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

import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData;

/**
 * Room data access for GAME_LOGIN_MODE, keyed on game_id: saving a mode for a game replaces the
 * one saved before.
 */
public final class GameLoginModeDaoImpl implements GameLoginModeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameLoginModeData> __insertionAdapterOfGameLoginModeData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GameLoginModeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Writes both columns in one statement; a row that conflicts on a key is replaced instead of
    // failing the insert.
    this.__insertionAdapterOfGameLoginModeData = new EntityInsertionAdapter<GameLoginModeData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GAME_LOGIN_MODE` (`game_id`,`login_mode_type`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameLoginModeData value) {
        // Android's bindString rejects null, so both the game id and the login mode type must be
        // non-null when a mode is saved.
        stmt.bindString(1, value.getGameId());
        stmt.bindString(2, value.getLoginModeType());
      }
    };
    // A SharedSQLiteStatement hands out its compiled statement while no one else holds it, so each
    // acquire must be paired with a release.
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM GAME_LOGIN_MODE where game_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM GAME_LOGIN_MODE";
        return _query;
      }
    };
  }

  @Override
  public GameLoginModeData getByGameId(final String gameId) {
    final String _sql = "SELECT * FROM GAME_LOGIN_MODE  WHERE game_id= ? ";
    // Borrows a pooled query with one argument slot; the finally block below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, instead of yielding index -1 and failing later in getString.
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfLoginModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_mode_type");
      final GameLoginModeData _result;
      // Only the first row is mapped. For example, a game id with no saved mode gives null.
      if (_cursor.moveToFirst()) {
        _result = new GameLoginModeData(_cursor.getString(_cursorIndexOfGameId), _cursor.getString(_cursorIndexOfLoginModeType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is never left open and the pooled query always
      // returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertMode(final GameLoginModeData data) {
    __db.assertNotSuspendingTransaction();
    // endTransaction without setTransactionSuccessful rolls back, so a failing insert leaves
    // nothing written.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row written, including when it replaced an older one.
      final long _result = __insertionAdapterOfGameLoginModeData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGameId(final String gameId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, so a binding failure never
    // leaves a transaction open.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    _stmt.bindString(1, gameId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure; without the release, every later
      // acquire would compile a new statement.
      __preparedStmtOfDeleteByGameId.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every game's login mode is cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
