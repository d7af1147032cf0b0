package com.evnotor.evnotor;

import android.database.Cursor;

import androidx.room.j;
import androidx.room.m;
import androidx.room.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for the region table; the id column maps to regionId.
 */
public final class RegionDaoImpl implements RegionDao {
  private final j __db;

  private final p __preparedStmtOfUnlockById;

  private final p __preparedStmtOfUnlockAll;

  public RegionDaoImpl(final j __db) {
    this.__db = __db;
    new androidx.room.b_2<Region>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `Region` SET `id` = ?,`name` = ?,`locked` = ? WHERE `id` = ?";
      }
    };
    new p(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM region";
        return _query;
      }
    };
    this.__preparedStmtOfUnlockById = new p(__db) {
      @Override
      public String d() {
        // An id with no row changes nothing and does not fail.
        final String _query = "UPDATE region SET locked = 0 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUnlockAll = new p(__db) {
      @Override
      public String d() {
        // Only rows with locked exactly 1 are cleared; any other nonzero value stays locked.
        final String _query = "UPDATE region SET locked = 0 WHERE locked = 1";
        return _query;
      }
    };
  }

  @Override
  public int countUnlocked() {
    // Only locked = 0 counts, matching getAll, where any nonzero value reads as locked.
    final String _sql = "SELECT COUNT(*) FROM region WHERE locked=0";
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

  @Override
  public List<Region> getAll() {
    final String _sql = "SELECT * FROM region";
    final m _statement = m.l(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRegionId = androidx.room.s.b_2.b(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.s.b_2.b(_cursor, "name");
      final int _cursorIndexOfLocked = androidx.room.s.b_2.b(_cursor, "locked");
      final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Region _item;
        final int _tmpRegionId;
        _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpLocked;
        final int _tmp;
        // Any nonzero locked value becomes true. A NULL is read through getInt, which SQLite
        // cursors return as 0, so it comes back unlocked.
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _item = new Region(_tmpRegionId,_tmpName,_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.D();
    }
  }

  @Override
  public void unlockById(int id) {
    __db.b();
    final b.p.a.f_2 _stmt = __preparedStmtOfUnlockById.a();
    int _argIndex = 1;
    _stmt.r0(_argIndex, id);
    __db.c();
    try {
      _stmt.J();
      __db.r();
    } finally {
      __db.g();
      __preparedStmtOfUnlockById.f(_stmt);
    }
  }

  @Override
  public void unlockAll() {
    __db.b();
    final b.p.a.f_2 _stmt = __preparedStmtOfUnlockAll.a();
    __db.c();
    try {
      _stmt.J();
      __db.r();
    } finally {
      __db.g();
      __preparedStmtOfUnlockAll.f(_stmt);
    }
  }
}
