/*
 * Implements NodeDao on a RoomDatabase, mapping NodeTable objects to rows of the NodeTable table.
 * The constructor prepares insert, delete-by-uid, update-by-uid and delete-all statements. Each
 * write method runs its statement between beginTransaction and endTransaction, so a failure rolls
 * back. String columns are read through NodeTable's getters, and the hosts list passes through
 * JsonConverter as JSON text in both directions. getNodeTables returns LiveData that re-queries
 * the table each time it changes and rebuilds NodeTable objects from the cursor.
 */
package com.valdarix.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NodeDao_Impl extends NodeDao {
  private final RoomDatabase __db;

  /**
   * Binds seven columns per row and is shared by insert and insertAll.
   */
  private final EntityInsertionAdapter<NodeTable> __insertionAdapterOfNodeTable;

  private final EntityDeletionOrUpdateAdapter<NodeTable> __deletionAdapterOfNodeTable;

  private final EntityDeletionOrUpdateAdapter<NodeTable> __updateAdapterOfNodeTable;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public NodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNodeTable = new EntityInsertionAdapter<NodeTable>(__db) {
      @Override
      public String createQuery() {
        // nullif maps uid 0 to NULL so SQLite chooses a new key. A nonzero uid is kept, and a
        // clash with an existing key aborts the insert with an error.
        return "INSERT OR ABORT INTO `NodeTable` (`uid`,`country`,`countryDisplayName`,`cityDisplayName`,`city`,`timeZone`,`hosts`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeTable value) {
        stmt.bindLong(1, value.uid);
        if (value.country == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.country);
        }
        // Binds through the getter, which falls back to country when the display name is null or
        // empty. For example, display name "" with country "DE" stores "DE" in countryDisplayName.
        if (value.getCountryDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryDisplayName());
        }
        // Same fallback as above, here from cityDisplayName to city.
        if (value.getCityDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityDisplayName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimeZone());
        }
        final String _tmp;
        // The hosts list is serialized to one JSON string; Gson turns a null list into the text
        // null, which restoreList reads back as null.
        _tmp = JsonConverter.saveList(value.getHosts());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNodeTable = new EntityDeletionOrUpdateAdapter<NodeTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NodeTable` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeTable value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfNodeTable = new EntityDeletionOrUpdateAdapter<NodeTable>(__db) {
      @Override
      public String createQuery() {
        // uid is bound first as the new value and last as the WHERE key, so rows are matched and
        // kept by the same key; every other column is overwritten with the object's current
        // values.
        return "UPDATE OR ABORT `NodeTable` SET `uid` = ?,`country` = ?,`countryDisplayName` = ?,`cityDisplayName` = ?,`city` = ?,`timeZone` = ?,`hosts` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeTable value) {
        stmt.bindLong(1, value.uid);
        if (value.country == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.country);
        }
        // As in insert, the stored display names come from the fallback getters, not the raw
        // fields.
        if (value.getCountryDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryDisplayName());
        }
        if (value.getCityDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityDisplayName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimeZone());
        }
        final String _tmp;
        _tmp = JsonConverter.saveList(value.getHosts());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.uid);
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NodeTable";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<NodeTable> nodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an aborted row rolls back every row inserted
      // before it.
      __insertionAdapterOfNodeTable.insert(nodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NodeTable node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNodeTable.insert(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NodeTable node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on uid alone; the other fields of the passed node play no part.
      __deletionAdapterOfNodeTable.handle(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NodeTable node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNodeTable.handle(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(List<NodeTable> table) {
    // Outer transaction around NodeDao.updateData. clearTable and insertAll open nested
    // transactions that join this one, so if the insert fails the cleared rows are restored as
    // well.
    __db.beginTransaction();
    try {
      super.updateData(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NodeTable>> getNodeTables() {
    final String _sql = "SELECT * FROM NodeTable";
    // Pooled query with zero bind arguments, held for the life of the LiveData and released in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching NodeTable means any write to that table re-runs the callable and posts a fresh
    // list; false leaves the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NodeTable"}, false, new Callable<List<NodeTable>>() {
      @Override
      public List<NodeTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryDisplayName");
          final int _cursorIndexOfCityDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityDisplayName");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfHosts = CursorUtil.getColumnIndexOrThrow(_cursor, "hosts");
          final List<NodeTable> _result = new ArrayList<NodeTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeTable _item;
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryDisplayName;
            _tmpCountryDisplayName = _cursor.getString(_cursorIndexOfCountryDisplayName);
            final String _tmpCityDisplayName;
            _tmpCityDisplayName = _cursor.getString(_cursorIndexOfCityDisplayName);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final List<String> _tmpHosts;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHosts);
            // Turns the stored JSON back into a list; a stored text null gives a null hosts list.
            _tmpHosts = JsonConverter.restoreList(_tmp);
            // Mind the argument order: display name comes before country, matching the
            // constructor. uid is set afterwards because the constructor does not take it.
            _item = new NodeTable(_tmpCountryDisplayName,_tmpCountry,_tmpCityDisplayName,_tmpCity,_tmpTimeZone,_tmpHosts);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.uid = _tmpUid;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if a read or a JSON parse throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
