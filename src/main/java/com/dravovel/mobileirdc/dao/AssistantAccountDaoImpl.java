package com.dravovel.mobileirdc.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for assistant_account.
 */
public final class AssistantAccountDaoImpl implements AssistantAccountDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssistantAccount;

  public AssistantAccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAssistantAccount.release(_stmt);
    }
  }
}
