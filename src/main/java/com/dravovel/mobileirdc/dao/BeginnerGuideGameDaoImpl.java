/*
 * Keeps rows of id and game_id in beginner_guide_game through Room. The two insert overloads are
 * suspend functions whose work Room runs on its transaction executor. delete, getByGameId and
 * getAll block the calling thread after asserting that it is not inside a suspending transaction.
 * Both reads share one private query method, which maps each row to a BeginnerGuideGameData and
 * then frees the cursor and statement. An insert replaces any row that already holds the same id.
 */
package com.dravovel.mobileirdc.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for beginner_guide_game. An id of 0 lets the database choose the key.
 */
public final class BeginnerGuideGameDaoImpl implements BeginnerGuideGameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeginnerGuideGameData> __insertionAdapterOfBeginnerGuideGameData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BeginnerGuideGameDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeginnerGuideGameData = new EntityInsertionAdapter<BeginnerGuideGameData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a non-zero id overwrites the row already holding it: a bean with id 3
        // replaces row 3's game_id, while a bean with id 0 adds a row.
        return "INSERT OR REPLACE INTO `beginner_guide_game` (`id`,`game_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeginnerGuideGameData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGameId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so delete empties the whole table.
        final String _query = "delete from beginner_guide_game";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BeginnerGuideGameData game, final Continuation<? super Unit> $completion) {
    // The argument true makes Room run the Callable on its transaction executor. The Callable
    // itself begins and ends the transaction, and the caller resumes once it returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBeginnerGuideGameData.insert(game);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<BeginnerGuideGameData> games, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so if any row fails, none of them are kept.
          __insertionAdapterOfBeginnerGuideGameData.insert(games);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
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

  @Override
  public List<BeginnerGuideGameData> getByGameId(final int gameId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM beginner_guide_game  WHERE game_id= ?", 1);
    // No matching row gives an empty list rather than null.
    _statement.bindLong(1, gameId);
    return query(_statement);
  }

  @Override
  public List<BeginnerGuideGameData> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM beginner_guide_game", 0));
  }

  /**
   * This method takes ownership of the statement and releases it in finally, so callers must not
   * reuse the statement after the call.
   */
  private List<BeginnerGuideGameData> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop. A missing column throws before any row is read,
      // and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final List<BeginnerGuideGameData> _result = new ArrayList<BeginnerGuideGameData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new BeginnerGuideGameData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfGameId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
