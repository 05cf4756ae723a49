/*
 * Reads and writes rows of the game_file_update table, each holding an id, a nullable game id and
 * a show-time string. insert returns the row id it wrote, update matches on _id, getByGameId and
 * deleteByGameId select by game_id, and delete clears the whole table. Every method is blocking
 * and wraps its single statement in its own transaction.
 */
package com.dravovel.mobileirdc.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData;

public final class GameFileUpdateDaoImpl implements GameFileUpdateDao {
  private final RoomDatabase __db;

  /**
   * Insert with OR REPLACE: a write whose key clashes with an existing row replaces that row.
   */
  private final EntityInsertionAdapter<GameFileUpdateData> __insertionAdapterOfGameFileUpdateData;

  private final EntityDeletionOrUpdateAdapter<GameFileUpdateData> __updateAdapterOfGameFileUpdateData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GameFileUpdateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameFileUpdateData = new EntityInsertionAdapter<GameFileUpdateData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id is still 0 is written
        // without an explicit key instead of as key 0. A nonzero id is kept as given.
        return "INSERT OR REPLACE INTO `game_file_update` (`_id`,`game_id`,`show_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameFileUpdateData value) {
        stmt.bindLong(1, value.getId());
        // gameId is a nullable Integer, so null is bound as SQL NULL and not unboxed.
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGameId());
        }
        if (value.getShowTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowTime());
        }
      }
    };
    this.__updateAdapterOfGameFileUpdateData = new EntityDeletionOrUpdateAdapter<GameFileUpdateData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `game_file_update` SET `_id` = ?,`game_id` = ?,`show_time` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameFileUpdateData value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGameId());
        }
        if (value.getShowTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowTime());
        }
        // The WHERE clause uses the same id as the SET clause, so the row is found by its current
        // _id and keeps it.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so the uppercase name refers to the
        // same game_file_update table the adapters write to.
        final String _query = "DELETE  FROM GAME_FILE_UPDATE where game_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM GAME_FILE_UPDATE";
        return _query;
      }
    };
  }

  @Override
  public void update(final GameFileUpdateData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameFileUpdateData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GameFileUpdateData getByGameId(final int gameId) {
    // There is no ORDER BY, so if several rows share a game_id, which one is returned first is not
    // defined; only that first row is mapped.
    final String _sql = "SELECT * FROM GAME_FILE_UPDATE  WHERE game_id= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "show_time");
      final GameFileUpdateData _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpGameId;
        // isNull is checked first so that a NULL game_id comes back as null rather than as 0 from
        // getInt.
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final String _tmpShowTime;
        // getString passes a NULL show_time through as null.
        _tmpShowTime = _cursor.getString(_cursorIndexOfShowTime);
        _result = new GameFileUpdateData(_tmpId,_tmpGameId,_tmpShowTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final GameFileUpdateData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the written row; it is taken inside the
      // transaction and returned only after the commit is marked.
      final long _result = __insertionAdapterOfGameFileUpdateData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGameId(final int gameId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and released in finally,
    // so it is returned for reuse on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByGameId.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
