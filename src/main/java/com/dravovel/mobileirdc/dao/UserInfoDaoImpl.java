/*
 * Stores the user profile as a row of user_info and reads back the row whose id is 0. insert
 * writes all eleven columns with INSERT OR REPLACE and turns null strings into NULL through
 * bindString. findUserInfo maps the row back column by column, where getString turns NULL into "",
 * so a null string does not survive a round trip. getUserInfo and getUser simply return
 * findUserInfo's result. insert keeps whatever id the object carries, so a row saved with an id
 * other than 0 is neither read nor deleted here.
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

import com.dravovel.mobileirdc.data.model.bean.UserInfoData;

/**
 * Room data access for user_info. Reads and deletes touch only the row whose userInfoDataId is 0.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfoData> __insertionAdapterOfUserInfoData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoData = new EntityInsertionAdapter<UserInfoData>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indexes below must stay in the same order; for example,
        // index 6 fills userType.
        return "INSERT OR REPLACE INTO `user_info` (`userInfoDataId`,`userId`,`phone`,`nickName`,`headImg`,`userType`,`freeTime`,`vipTime`,`firstPayTime`,`card`,`isRealName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoData value) {
        // This id decides which row is replaced, and only id 0 is ever read back or deleted.
        stmt.bindLong(1, value.getUserInfoDataId());
        bindString(stmt, 2, value.getUserId());
        bindString(stmt, 3, value.getPhone());
        bindString(stmt, 4, value.getNickName());
        bindString(stmt, 5, value.getHeadImg());
        stmt.bindLong(6, value.getUserType());
        stmt.bindLong(7, value.getFreeTime());
        stmt.bindLong(8, value.getVipTime());
        bindString(stmt, 9, value.getFirstPayTime());
        bindString(stmt, 10, value.getCard());
        // isRealName is stored as an integer and read back with getInt.
        stmt.bindLong(11, value.isRealName());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_info where userInfoDataId = 0";
        return _query;
      }
    };
  }

  /** A user parsed from JSON may carry null in a string field; it is stored as NULL. */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /** A NULL column reads back as the field's default, the empty string. */
  private static String getString(Cursor cursor, String column) {
    // Throws if the column is missing from the result, rather than reading index -1.
    final String value = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, column));
    return value == null ? "" : value;
  }

  @Override
  public void insert(final UserInfoData users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Nothing is returned, so callers cannot learn the row id that was written.
      __insertionAdapterOfUserInfoData.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Returns null while row 0 has not been stored. */
  @Override
  public UserInfoData getUserInfo() {
    return findUserInfo();
  }

  /**
   * Gives the same result as getUserInfo and findUserInfo.
   */
  @Override
  public UserInfoData getUser() {
    return findUserInfo();
  }

  @Override
  public UserInfoData findUserInfo() {
    final String _sql = "select * from user_info where userInfoDataId = 0";
    // The id is written into the SQL, so the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserInfoData _result;
      // Only the first row is mapped; with no row for id 0, the result is null.
      if (_cursor.moveToFirst()) {
        _result = new UserInfoData();
        // Columns are found by name, so their order in SELECT * does not matter.
        _result.setUserInfoDataId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoDataId")));
        _result.setUserId(getString(_cursor, "userId"));
        _result.setPhone(getString(_cursor, "phone"));
        _result.setNickName(getString(_cursor, "nickName"));
        _result.setHeadImg(getString(_cursor, "headImg"));
        _result.setUserType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "userType")));
        // freeTime and vipTime are read as long values, matching the bindLong calls in insert.
        _result.setFreeTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "freeTime")));
        _result.setVipTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime")));
        _result.setFirstPayTime(getString(_cursor, "firstPayTime"));
        _result.setCard(getString(_cursor, "card"));
        _result.setRealName(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isRealName")));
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
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Removes only row 0; rows stored under any other id stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the compiled delete can be reused by the next
      // call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
