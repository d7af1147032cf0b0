/*
 * Reads and updates the region table through Room. getAll turns each row into a Region with only
 * id, name and locked set, leaving the derived fields to Region.loadRegions. countUnlocked counts
 * rows whose locked is 0. The two unlock methods run cached UPDATE statements inside a transaction
 * and release them in a finally block.
 */
package com.evnotor.evnotor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RegionDaoImpl implements RegionDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUnlockById;

  private final SharedSQLiteStatement __preparedStmtOfUnlockAll;

  /**
   * Holds the database and the two statement holders that the unlock methods acquire and release.
   */
  public RegionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM region";
        return _query;
      }
    };
    this.__preparedStmtOfUnlockById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE region SET locked = 0 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUnlockAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE region SET locked = 0 WHERE locked = 1";
        return _query;
      }
    };
  }

  @Override
  public int countUnlocked() {
    // Counts rows whose locked is exactly 0; COUNT(*) always yields one row, so the else branch
    // below is only a fallback.
    final String _sql = "SELECT COUNT(*) FROM region WHERE locked=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are resolved by name once; locked is read as an integer, and any nonzero value means
   * locked.
   */
  @Override
  public List<Region> getAll() {
    final String _sql = "SELECT * FROM region";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Region _item;
        final int _tmpRegionId;
        _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        // Each Region starts with progress 0 and every category flag false, as its constructor
        // sets them.
        _item = new Region(_tmpRegionId,_tmpName,_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An id with no row changes nothing and throws nothing; the update commits only if
   * executeUpdateDelete completes.
   */
  @Override
  public void unlockById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnlockById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnlockById.release(_stmt);
    }
  }

  /**
   * Only rows whose locked is exactly 1 are changed, and all of them commit together in one
   * transaction.
   */
  @Override
  public void unlockAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnlockAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Releasing after endTransaction lets the next unlockAll call reuse the cached statement.
      __db.endTransaction();
      __preparedStmtOfUnlockAll.release(_stmt);
    }
  }
}
