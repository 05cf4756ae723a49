/*
 * Reads and writes the advert_data table through Room with blocking calls: insert stores a bean
 * with INSERT OR REPLACE, getAdvert maps row 0 back to a bean, and delete removes row 0. Each
 * write runs in its own transaction, and every method first asserts that the caller is not inside
 * a suspending transaction. Only a bean whose idData is 0 is visible to getAdvert and delete.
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

import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean;

/**
 * Room data access for advert_data, whose row idData 0 is the single stored advert.
 */
public final class AdvertPictureDaoImpl implements AdvertPictureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdvertPictureBean> __insertionAdapterOfAdvertPictureBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AdvertPictureDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertPictureBean = new EntityInsertionAdapter<AdvertPictureBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `advert_data` (`idData`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertPictureBean value) {
        // The url goes through bindString, which rejects null, so a bean must carry a url before
        // insert.
        stmt.bindLong(1, value.getIdData());
        stmt.bindString(2, value.getUrl());
      }
    };
    // This statement is compiled once and shared; delete acquires it and must release it
    // afterwards.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from advert_data where idData = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AdvertPictureBean advert) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertPictureBean.insert(advert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Returns null while no advert is stored. */
  @Override
  public AdvertPictureBean getAdvert() {
    final String _sql = "select * from advert_data where idData = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdData = CursorUtil.getColumnIndexOrThrow(_cursor, "idData");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final AdvertPictureBean _result;
      // Only the first matching row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new AdvertPictureBean(_cursor.getInt(_cursorIndexOfIdData), _cursor.getString(_cursorIndexOfUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally also runs when getColumnIndexOrThrow throws for a missing
      // column, so the pooled query still goes back to Room.
      _cursor.close();
      _statement.release();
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
      // The statement is released after the transaction ends, even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
