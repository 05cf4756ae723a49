/*
 * Keeps booking status records in booking_status_data through Room, using blocking calls that each
 * first assert that the caller is not inside a suspending transaction. insert writes one bean or a
 * list with INSERT OR REPLACE, updateStatus changes status and virtual_num of an existing row, and
 * the two delete overloads remove one game's row or every row. getByGameId and getAll both go
 * through the private query method, which maps rows to GameBookingStatusBean and frees the cursor
 * and statement. Each write runs in its own transaction.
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

import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for booking_status_data, keyed on game_id.
 */
public final class GameBookingStatusDaoImpl implements GameBookingStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameBookingStatusBean> __insertionAdapterOfGameBookingStatusBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  /**
   * This shared statement for updateStatus is compiled once and reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public GameBookingStatusDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameBookingStatusBean = new EntityInsertionAdapter<GameBookingStatusBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a second insert for the same game_id overwrite the first instead of
        // failing.
        return "INSERT OR REPLACE INTO `booking_status_data` (`game_id`,`status`,`virtual_num`,`on_line_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameBookingStatusBean value) {
        stmt.bindLong(1, value.getGame_id());
        stmt.bindLong(2, value.getStatus());
        stmt.bindLong(3, value.getVirtual_num());
        // on_line_time is the only field checked for null here: null is bound with bindNull, since
        // bindString would reject it.
        if (value.getOn_line_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOn_line_time());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from booking_status_data where game_id = ?";
        return _query;
      }
    };
    // The _1 suffix separates this all-rows delete from the per-game delete above; each has its
    // own shared statement.
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from booking_status_data";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE booking_status_data SET status = ?  , virtual_num = ? WHERE game_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GameBookingStatusBean bookingStatusBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This runs inside the transaction, so a failed insert is rolled back when endTransaction
      // runs without setTransactionSuccessful.
      __insertionAdapterOfGameBookingStatusBean.insert(bookingStatusBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<GameBookingStatusBean> bookingStatusBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row fails, none are kept.
      __insertionAdapterOfGameBookingStatusBean.insert(bookingStatusBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A game with no row deletes nothing and raises no error.
    _stmt.bindLong(1, gameId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /** Returns null when the game has no record. */
  @Override
  public GameBookingStatusBean getByGameId(final int gameId) {
    final String _sql = "select * from booking_status_data where game_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, gameId);
    final List<GameBookingStatusBean> _list = query(_statement);
    // Only the first mapped row is returned.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<GameBookingStatusBean> getAll() {
    return query(RoomSQLiteQuery.acquire("select * from booking_status_data", 0));
  }

  private List<GameBookingStatusBean> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVirtualNum = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_num");
      final int _cursorIndexOfOnLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "on_line_time");
      final List<GameBookingStatusBean> _result = new ArrayList<GameBookingStatusBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor order is game_id, status, virtual_num, on_line_time, matching the order
        // of the insert binding.
        _result.add(new GameBookingStatusBean(_cursor.getInt(_cursorIndexOfGameId), _cursor.getInt(_cursorIndexOfStatus), _cursor.getInt(_cursorIndexOfVirtualNum), _cursor.getString(_cursorIndexOfOnLineTime)));
      }
      return _result;
    } finally {
      // Closed and released in finally, so a missing column from getColumnIndexOrThrow still
      // returns the statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      // This clears every game's status; afterwards getAll returns an empty list and getByGameId
      // returns null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  /**
   * The argument order gameId, num, status differs from the SQL's: updateStatus(7, 120, 1) sets
   * status 1 and virtual_num 120 for game 7. With no row for game 7, nothing is changed and no row
   * is added.
   */
  @Override
  public void updateStatus(final int gameId, final int num, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // Parameters follow the SQL: status, virtual_num, then the game_id of the WHERE clause.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, num);
    _stmt.bindLong(3, gameId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }
}
