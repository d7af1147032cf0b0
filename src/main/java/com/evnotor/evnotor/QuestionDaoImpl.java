package com.evnotor.evnotor;

import android.database.Cursor;

import androidx.room.j;
import androidx.room.m;
import androidx.room.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for the question table; each row maps to a Destination and the finished,
 * indice and category columns drive the progress counts.
 */
public final class QuestionDaoImpl implements ProgressDao {
  private final j __db;

  private final p __preparedStmtOfSetFinished;

  private final p __preparedStmtOfIncrementIndice;

  private final p __preparedStmtOfUpdate;

  public QuestionDaoImpl(final j __db) {
    this.__db = __db;
    new androidx.room.b_2<Destination>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `Question` SET `id` = ?,`answer` = ?,`category` = ?,`region` = ?,`finished` = ?,`indice` = ?,`info` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfSetFinished = new p(__db) {
      @Override
      public String d() {
        // id is bound as an integer, and its text has no % or _, so LIKE matches only rows with
        // that exact id, e.g. 12 matches 12 but not 112.
        final String _query = "UPDATE question SET finished = 1 WHERE id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementIndice = new p(__db) {
      @Override
      public String d() {
        // The increment happens inside SQL, so each call adds exactly one to the stored value with
        // no separate read first; an unmatched id changes nothing.
        final String _query = "UPDATE question SET  indice = indice + 1 WHERE id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new p(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE question SET  indice = ? WHERE id = ?";
        return _query;
      }
    };
    new p(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM question";
        return _query;
      }
    };
  }

  /**
   * Returns every row whose category matches the pattern. LIKE treats % and _ as wildcards and
   * ignores ASCII case in SQLite. There is no ORDER BY, so rows come in the order SQLite returns
   * them.
   */
  @Override
  public List<Destination> getPlacesByTable(String category) {
    final String _sql = "SELECT * FROM question WHERE category LIKE ?";
    final m _statement = m.l(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, category);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.s.b_2.b(_cursor, "id");
      final int _cursorIndexOfAnswer = androidx.room.s.b_2.b(_cursor, "answer");
      final int _cursorIndexOfCategory = androidx.room.s.b_2.b(_cursor, "category");
      final int _cursorIndexOfRegion = androidx.room.s.b_2.b(_cursor, "region");
      final int _cursorIndexOfFinished = androidx.room.s.b_2.b(_cursor, "finished");
      final int _cursorIndexOfIndice = androidx.room.s.b_2.b(_cursor, "indice");
      final int _cursorIndexOfInfo = androidx.room.s.b_2.b(_cursor, "info");
      // Sized to the row count; no matching rows gives an empty list, never null.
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
        // A NULL finished stays null in the Boolean, and any nonzero value becomes true, so 2
        // reads as finished here even though the finished = 1 counts skip it.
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
      _statement.D();
    }
  }

  /**
   * Despite the name, this returns the id of every question row, one element per row.
   */
  @Override
  public List<Integer> getAllScores() {
    final String _sql = "SELECT id FROM question";
    final m _statement = m.l(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id is kept as a null element rather than skipped, so the list length always
        // equals the row count.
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
      _statement.D();
    }
  }

  /**
   * Marks the question with this id finished by setting the column to 1.
   */
  @Override
  public void setLevel(int id) {
    __db.b();
    final b.p.a.f_2 _stmt = __preparedStmtOfSetFinished.a();
    int _argIndex = 1;
    _stmt.r0(_argIndex, id);
    __db.c();
    try {
      _stmt.J();
      __db.r();
    } finally {
      __db.g();
      __preparedStmtOfSetFinished.f(_stmt);
    }
  }

  /**
   * Counts only rows whose finished is exactly 1; NULL or other nonzero values are not counted.
   */
  @Override
  public int getScoreSum() {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 1";
    final m _statement = m.l(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the zero fallback only guards an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.D();
    }
  }

  /**
   * Counts all rows in the category, finished or not.
   */
  @Override
  public int countTotal(String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE category LIKE ?";
    final m _statement = m.l(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, category);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Total number of question rows, with no filter.
   */
  @Override
  public int getMaxScore() {
    final String _sql = "SELECT COUNT(*) FROM question";
    final m _statement = m.l(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Adds one to indice for the given id and does not touch finished.
   */
  @Override
  public void setProgressCount(int id) {
    __db.b();
    final b.p.a.f_2 _stmt = __preparedStmtOfIncrementIndice.a();
    int _argIndex = 1;
    _stmt.r0(_argIndex, id);
    __db.c();
    try {
      _stmt.J();
      __db.r();
    } finally {
      __db.g();
      __preparedStmtOfIncrementIndice.f(_stmt);
    }
  }

  /**
   * Counts unfinished rows in the region; a NULL finished fails both finished = 0 and finished =
   * 1, so such rows appear in neither count.
   */
  @Override
  public int countVisited(String region) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 0 AND region LIKE ?";
    final m _statement = m.l(_sql, 1);
    int _argIndex = 1;
    if (region == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, region);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Counts finished rows matching both patterns. Region compares this against countUnlockedIn to
   * decide whether a category is done.
   */
  @Override
  public int countTotalIn(String region, String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 1 AND region LIKE ? AND category LIKE ?";
    final m _statement = m.l(_sql, 2);
    int _argIndex = 1;
    if (region == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, region);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, category);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Counts all rows matching both patterns, whatever their finished value.
   */
  @Override
  public int countUnlockedIn(String region, String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE region LIKE ? AND category LIKE ?";
    final m _statement = m.l(_sql, 2);
    int _argIndex = 1;
    if (region == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, region);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, category);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Counts finished rows in the category; together with countTotal it gives done out of all.
   */
  @Override
  public int countUnlocked(String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 1 AND category LIKE ?";
    final m _statement = m.l(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, category);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Counts all rows in the region and serves as the denominator of Region progress.
   */
  @Override
  public int countScored(String region) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE region LIKE ?";
    final m _statement = m.l(_sql, 1);
    int _argIndex = 1;
    if (region == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, region);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Same as countVisited, restricted to one category as well.
   */
  @Override
  public int countVisitedIn(String region, String category) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 0 AND region LIKE ? AND category LIKE ?";
    final m _statement = m.l(_sql, 2);
    int _argIndex = 1;
    if (region == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, region);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, category);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Overwrites indice with an absolute value, unlike setProgressCount, which adds one.
   */
  @Override
  public void updateScore(int id, int indice) {
    __db.b();
    final b.p.a.f_2 _stmt = __preparedStmtOfUpdate.a();
    int _argIndex = 1;
    // Binding order follows the placeholders: indice first, then id. Swapping them would write the
    // id into indice.
    _stmt.r0(_argIndex, indice);
    _argIndex = 2;
    _stmt.r0(_argIndex, id);
    __db.c();
    try {
      _stmt.J();
      __db.r();
    } finally {
      __db.g();
      __preparedStmtOfUpdate.f(_stmt);
    }
  }

  /**
   * Counts finished rows in the region and serves as the numerator of Region progress.
   */
  @Override
  public int countUnvisited(String region) {
    final String _sql = "SELECT COUNT(*) FROM question WHERE finished = 1 AND region LIKE ?";
    final m _statement = m.l(_sql, 1);
    int _argIndex = 1;
    if (region == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, region);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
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
      _statement.D();
    }
  }

  /**
   * Same mapping as getPlacesByTable, filtered by both region and category patterns.
   */
  @Override
  public List<Destination> getPlacesIn(String region, String category) {
    final String _sql = "SELECT * FROM question WHERE region LIKE (?) AND category LIKE ?";
    final m _statement = m.l(_sql, 2);
    int _argIndex = 1;
    if (region == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, region);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.P(_argIndex);
    } else {
      _statement.E(_argIndex, category);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.s.b_2.b(_cursor, "id");
      final int _cursorIndexOfAnswer = androidx.room.s.b_2.b(_cursor, "answer");
      final int _cursorIndexOfCategory = androidx.room.s.b_2.b(_cursor, "category");
      final int _cursorIndexOfRegion = androidx.room.s.b_2.b(_cursor, "region");
      final int _cursorIndexOfFinished = androidx.room.s.b_2.b(_cursor, "finished");
      final int _cursorIndexOfIndice = androidx.room.s.b_2.b(_cursor, "indice");
      final int _cursorIndexOfInfo = androidx.room.s.b_2.b(_cursor, "info");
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
      _cursor.close();
      _statement.D();
    }
  }
}
