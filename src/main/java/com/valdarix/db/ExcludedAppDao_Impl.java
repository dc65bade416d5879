/*
 * Implements ExcludedAppDao on a RoomDatabase, turning ExcludedAppTable objects into SQL on the
 * ExcludedAppTable table. The constructor builds one statement holder for each kind of write:
 * insert, delete by uid, full-row update by uid, and delete all. Each write method wraps its
 * holder between beginTransaction and endTransaction, so a thrown error rolls the change back.
 * Reads go through getExcludedApp, which returns LiveData that re-runs its query whenever the
 * table is invalidated.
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
public final class ExcludedAppDao_Impl extends ExcludedAppDao {
  /**
   * Database that every adapter and query runs against; it also supplies the transactions and the
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExcludedAppTable> __insertionAdapterOfExcludedAppTable;

  private final EntityDeletionOrUpdateAdapter<ExcludedAppTable> __deletionAdapterOfExcludedAppTable;

  private final EntityDeletionOrUpdateAdapter<ExcludedAppTable> __updateAdapterOfExcludedAppTable;

  /**
   * Compiled delete-all statement reused across clearTable calls; each use must pair acquire with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ExcludedAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExcludedAppTable = new EntityInsertionAdapter<ExcludedAppTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL so SQLite assigns the next row id. For example, a new
        // entry with uid 0 gets a fresh key, while uid 5 is inserted as 5, and if 5 already exists
        // ABORT makes the insert throw.
        return "INSERT OR ABORT INTO `ExcludedAppTable` (`uid`,`appPackageName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcludedAppTable value) {
        stmt.bindLong(1, value.uid);
        // A null package name is stored as SQL NULL rather than passed to bindString.
        if (value.appPackageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appPackageName);
        }
      }
    };
    this.__deletionAdapterOfExcludedAppTable = new EntityDeletionOrUpdateAdapter<ExcludedAppTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ExcludedAppTable` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcludedAppTable value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfExcludedAppTable = new EntityDeletionOrUpdateAdapter<ExcludedAppTable>(__db) {
      @Override
      public String createQuery() {
        // The uid is bound twice, as the new value (1) and as the WHERE key (3), so an update
        // keeps the row on its key; a uid with no matching row changes nothing.
        return "UPDATE OR ABORT `ExcludedAppTable` SET `uid` = ?,`appPackageName` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcludedAppTable value) {
        stmt.bindLong(1, value.uid);
        if (value.appPackageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appPackageName);
        }
        stmt.bindLong(3, value.uid);
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExcludedAppTable";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<ExcludedAppTable> list) {
    // Room check run before each blocking write; it throws when the call is made from within a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if any insert aborts, endTransaction runs without the
      // success mark and none of the list is kept.
      __insertionAdapterOfExcludedAppTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ExcludedAppTable excludedAppTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExcludedAppTable.insert(excludedAppTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ExcludedAppTable excludedAppTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by uid only; the package name of the passed object is ignored, and a uid with no
      // row deletes nothing.
      __deletionAdapterOfExcludedAppTable.handle(excludedAppTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ExcludedAppTable excludedAppTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExcludedAppTable.handle(excludedAppTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(List<ExcludedAppTable> appTable) {
    // The superclass method runs inside one outer transaction, so the writes it makes commit
    // together or roll back together.
    __db.beginTransaction();
    try {
      super.updateData(appTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even when the delete throws.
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
  public LiveData<List<ExcludedAppTable>> getExcludedApp() {
    final String _sql = "SELECT * FROM ExcludedAppTable";
    // The query takes no bind arguments, hence a size of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker which table's changes re-run the callable; false means the
    // read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExcludedAppTable"}, false, new Callable<List<ExcludedAppTable>>() {
      @Override
      public List<ExcludedAppTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAppPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackageName");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<ExcludedAppTable> _result = new ArrayList<ExcludedAppTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExcludedAppTable _item;
            final String _tmpAppPackageName;
            _tmpAppPackageName = _cursor.getString(_cursorIndexOfAppPackageName);
            // The constructor takes only the package name, so uid is read and assigned separately
            // afterwards.
            _item = new ExcludedAppTable(_tmpAppPackageName);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.uid = _tmpUid;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is reused for every re-run of the LiveData, so it is only returned when
        // this callable is garbage collected.
        _statement.release();
      }
    });
  }
}
