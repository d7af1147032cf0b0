/*
 * Reads and updates rows of the question table through Room. Every read acquires a pooled
 * RoomSQLiteQuery, binds its pattern arguments and runs it with DBUtil.query. It then closes the
 * cursor and releases the query in a finally block. Every write reuses one of three
 * SharedSQLiteStatement fields, binds it and executes it inside a transaction. Region calls the
 * count methods in pairs, finished against total, to compute its progress and done flags. Text
 * filters use SQL LIKE, so % and _ in an argument act as wildcards, and a null argument matches no
 * row, giving 0 or an empty list.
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

public final class QuestionDaoImpl implements QuestionDao {
  /**
   * Database that every query and transaction runs on; the shared statements below are bound to
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Cached UPDATE that sets finished to 1; each acquire must be paired with a release so the next
   * call can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetFinished;

  /**
   * Cached UPDATE that adds one to the indice of a single row.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementIndice;

  /**
   * Cached UPDATE that writes an absolute indice; its first placeholder is the value and the
   * second is the id.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetIndice;

  /**
   * Only stores the database and the statement holders; each holder's SQL comes from its
   * createQuery override.
   */
  public QuestionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetFinished = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound id is an integer compared through LIKE, so it is matched as text: 12 matches
        // the row with id 12 but not 112.
        final String _query = "UPDATE question SET finished = 1 WHERE id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementIndice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one per call, so n calls raise indice by n; an id with no row updates nothing.
        final String _query = "UPDATE question SET  indice = indice + 1 WHERE id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetIndice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE question SET  indice = ? WHERE id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM question";
        return _query;
      }
    };
  }

  /**
   * Returns every matching row as a Destination, in cursor order; a category that matches nothing,
   * or null, gives an empty list.
   */
  @Override
  public List<Destination> getPlacesByCategory(String category) {
    final String _sql = "SELECT * FROM question WHERE category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Guards against running this blocking cursor read inside a coroutine-based transaction; the
    // query itself runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // Capacity is the row count, so the list never has to grow while it is filled.
      final List<Destination> _result = new ArrayList<Destination>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Destination _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        final Boolean _tmpFinished;
        final Integer _tmp;
        // finished is nullable: SQL NULL becomes a null Boolean, 0 becomes false and any other
        // integer, say 2, becomes true.
        if (_cursor.isNull(_cursorIndexOfFinished)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFinished);
        }
        _tmpFinished = _tmp == null ? null : _tmp != 0;
        final int _tmpIndice;
        _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _item = new Destination(_tmpId,_tmpAnswer,_tmpCategory,_tmpRegion,_tmpFinished,_tmpIndice,_tmpInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the id of every question row, one element per row.
   */
  @Override
  public List<Integer> getAllIds() {
    final String _sql = "SELECT id FROM question";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Marks one question as finished. The change commits only if executeUpdateDelete returns
   * normally, because setTransactionSuccessful comes after it.
   */
  @Override
  public void setFinished(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFinished.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back; the statement is released after it so the next
      // setFinished call can reuse it.
      __db.endTransaction();
      __preparedStmtOfSetFinished.release(_stmt);
    }
  }

  /**
   * Counts rows whose finished is exactly 1. Rows holding NULL or another nonzero value are not
   * counted here, although the list mappers read such values as null or true.
   */
  @Override
  public int countFinished() {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so this branch reads 0 there; the else
      // branch is only a fallback.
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
   * Total rows in the category, the denominator paired with countFinishedInCategory.
   */
  @Override
  public int countInCategory(String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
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
   * Counts every row of the table, whatever its category, region or state.
   */
  @Override
  public int countAll() {
    final String _sql = "SELECT COUNT(*) FROM question";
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
   * Same transaction pattern as setFinished, using the increment statement.
   */
  @Override
  public void incrementIndice(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementIndice.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementIndice.release(_stmt);
    }
  }

  /**
   * finished = 0 excludes rows where finished is NULL, so the finished and unfinished counts need
   * not add up to countInRegion.
   */
  @Override
  public int countUnfinishedInRegion(String region) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 0 AND region LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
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
   * Counts finished rows matching both patterns. Region compares this against countIn to
   * decide whether a category is done.
   */
  @Override
  public int countFinishedIn(String region, String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 1 AND region LIKE ? AND category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Region is bound to position 1 and category to position 2, matching the order of the LIKE
    // clauses; swapping them would filter on the wrong columns.
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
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
   * Total rows for a region and category. Region compares it with countFinishedIn, so a
   * combination with no rows gives 0 == 0 and reads as done.
   */
  @Override
  public int countIn(String region, String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE region LIKE ? AND category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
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
   * Counts finished rows in the category; together with countInCategory it gives done out of all.
   */
  @Override
  public int countFinishedInCategory(String category) {
    // Through LIKE, a category such as Villes also matches villes, since SQLite's default LIKE
    // ignores ASCII case.
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 1 AND category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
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
   * Denominator of Region's progress: with 9 rows and 7 of them finished, Region computes 77
   * percent.
   */
  @Override
  public int countInRegion(String region) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE region LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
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
   * Same as countUnfinishedInRegion, restricted to one category as well.
   */
  @Override
  public int countUnfinishedIn(String region, String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 0 AND region LIKE ? AND category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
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
   * Overwrites indice with an absolute value, unlike incrementIndice, which adds one.
   */
  @Override
  public void setIndice(int id, int indice) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIndice.acquire();
    int _argIndex = 1;
    // The value is bound to position 1 and the id to position 2, following the placeholder order
    // of the UPDATE; setIndice(5, 3) runs indice = 3 WHERE id = 5.
    _stmt.bindLong(_argIndex, indice);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIndice.release(_stmt);
    }
  }

  /**
   * Numerator of Region's progress; it counts only rows whose finished is exactly 1.
   */
  @Override
  public int countFinishedInRegion(String region) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 1 AND region LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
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
   * Same mapping as getPlacesByCategory, filtered by both region and category patterns.
   */
  @Override
  public List<Destination> getPlacesIn(String region, String category) {
    // The parentheses around the first placeholder do not change matching; region binds to
    // position 1 and category to position 2.
    final String _sql = "SELECT * FROM question WHERE region LIKE (?) AND category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final List<Destination> _result = new ArrayList<Destination>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Destination _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        final Boolean _tmpFinished;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFinished)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFinished);
        }
        _tmpFinished = _tmp == null ? null : _tmp != 0;
        final int _tmpIndice;
        _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _item = new Destination(_tmpId,_tmpAnswer,_tmpCategory,_tmpRegion,_tmpFinished,_tmpIndice,_tmpInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as in getPlacesByCategory, so each call returns its query to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
