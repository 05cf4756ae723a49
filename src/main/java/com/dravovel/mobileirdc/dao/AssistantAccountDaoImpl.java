/*
 * Maps assistant_account rows to AssistantAccountData through Room with blocking calls. insert
 * adds one row per call, deleteAssistantAccount removes the row with a given id, and getAll reads
 * the whole table into a list with the largest useTime first. Each write runs in its own
 * transaction, and every method first asserts that the caller is not inside a suspending
 * transaction.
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
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData;
import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for assistant_account.
 */
public final class AssistantAccountDaoImpl implements AssistantAccountDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssistantAccount;

  private final EntityInsertionAdapter<AssistantAccountData> __insertionAdapterOfAssistantAccountData;

  public AssistantAccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantAccountData = new EntityInsertionAdapter<AssistantAccountData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the table assigns the key: a bean with id 0 gets a
        // new key, while id 12 is stored as 12. This is a plain INSERT, so a row that clashes with
        // a unique key makes the insert fail instead of replacing the old row.
        return "INSERT INTO `assistant_account` (`id`,`gameId`,`gameIcon`,`gameName`,`useTime`,`gameAccount`,`gamePassword`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAccountData value) {
        stmt.bindLong(1, value.getId());
        // All four text fields go through bindString, which rejects null, so each one must be set
        // before insert.
        stmt.bindString(2, value.getGameId());
        stmt.bindString(3, value.getGameIcon());
        stmt.bindString(4, value.getGameName());
        stmt.bindLong(5, value.getUseTime());
        stmt.bindString(6, value.getGameAccount());
        stmt.bindString(7, value.getGamePassword());
      }
    };
    // This statement is compiled once and reused; each delete acquires it, binds the id and
    // releases it in finally.
    this.__preparedStmtOfDeleteAssistantAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_account WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAssistantAccount(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssistantAccount.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // An id with no row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAssistantAccount.release(_stmt);
    }
  }

  @Override
  public void insert(final AssistantAccountData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantAccountData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AssistantAccountData> getAll() {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assistant_account ORDER BY useTime DESC", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<AssistantAccountData> _result = new ArrayList<AssistantAccountData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are looked up by name on every row, so a missing column throws
        // IllegalArgumentException at the first row.
        _result.add(new AssistantAccountData(
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameId")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameIcon")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameName")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "useTime")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameAccount")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gamePassword"))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
