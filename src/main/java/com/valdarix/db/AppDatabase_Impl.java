/*
 * Gives Room three things it asks for during initialisation: an open helper that creates,
 * validates and opens the two-table schema, and an invalidation tracker for both tables, which the
 * DAOs' LiveData queries depend on. It also creates one instance of each DAO type on first use.
 * clearAllTables empties both tables in one transaction, then checkpoints and compacts the file.
 */
package com.valdarix.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, found by Room.databaseBuilder through its name. The schema
 * holds NodeTable and ExcludedAppTable with the columns the DAO implementations use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile together with the synchronized block in nodeDao ensures only one NodeDao_Impl is
  // kept, even if two threads ask for it first at the same time.
  private volatile NodeDao _nodeDao;

  private volatile ExcludedAppDao _excludedAppDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash is stored in room_master_table and checked on every open, so a file with
    // another schema is rejected instead of read.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes repeated creation harmless. AUTOINCREMENT stops uids of deleted rows
        // from being reused, so after updateData clears and reinserts, the new rows get higher
        // uids than the old ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NodeTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT, `countryDisplayName` TEXT, `cityDisplayName` TEXT, `city` TEXT, `timeZone` TEXT, `hosts` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExcludedAppTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appPackageName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps room_master_table to a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a10bd004981060af625ef99252fa5068')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `NodeTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ExcludedAppTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on this connection, so
        // the builder callbacks that follow see a database that is ready for queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected column set is compared with what TableInfo.read finds in the file. Any
        // difference in name, type, not-null flag or primary key position fails the open, with a
        // message listing both sides.
        final HashMap<String, TableInfo.Column> _columnsNodeTable = new HashMap<String, TableInfo.Column>(7);
        // uid is a not-null INTEGER and the first primary key column; every other column is
        // nullable TEXT with no default.
        _columnsNodeTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeTable.put("countryDisplayName", new TableInfo.Column("countryDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeTable.put("cityDisplayName", new TableInfo.Column("cityDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeTable.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeTable.put("hosts", new TableInfo.Column("hosts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are compared too, so an index added to the file
        // without a matching entry here fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNodeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNodeTable = new TableInfo("NodeTable", _columnsNodeTable, _foreignKeysNodeTable, _indicesNodeTable);
        final TableInfo _existingNodeTable = TableInfo.read(_db, "NodeTable");
        if (! _infoNodeTable.equals(_existingNodeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NodeTable(com.valdarix.db.NodeTable).\n"
                  + " Expected:\n" + _infoNodeTable + "\n"
                  + " Found:\n" + _existingNodeTable);
        }
        final HashMap<String, TableInfo.Column> _columnsExcludedAppTable = new HashMap<String, TableInfo.Column>(2);
        _columnsExcludedAppTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludedAppTable.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExcludedAppTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExcludedAppTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExcludedAppTable = new TableInfo("ExcludedAppTable", _columnsExcludedAppTable, _foreignKeysExcludedAppTable, _indicesExcludedAppTable);
        final TableInfo _existingExcludedAppTable = TableInfo.read(_db, "ExcludedAppTable");
        if (! _infoExcludedAppTable.equals(_existingExcludedAppTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ExcludedAppTable(com.valdarix.db.ExcludedAppTable).\n"
                  + " Expected:\n" + _infoExcludedAppTable + "\n"
                  + " Found:\n" + _existingExcludedAppTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a10bd004981060af625ef99252fa5068", "44c0491d044e5476ad1abfce95617965");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, built with the database name and the
    // open callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The tracker watches only the
    // two named tables, which is what lets the DAO LiveData re-query after writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NodeTable","ExcludedAppTable");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NodeTable`");
      _db.execSQL("DELETE FROM `ExcludedAppTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM, which SQLite does not allow inside a transaction, then shrinks the file; the
      // inTransaction check skips it when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NodeDao nodeDao() {
    // The fast path reads the volatile field without locking; the lock is taken only while the
    // field is still null.
    if (_nodeDao != null) {
      return _nodeDao;
    } else {
      synchronized(this) {
        if(_nodeDao == null) {
          _nodeDao = new NodeDao_Impl(this);
        }
        return _nodeDao;
      }
    }
  }

  @Override
  public ExcludedAppDao excludedAppDao() {
    if (_excludedAppDao != null) {
      return _excludedAppDao;
    } else {
      synchronized(this) {
        if(_excludedAppDao == null) {
          _excludedAppDao = new ExcludedAppDao_Impl(this);
        }
        return _excludedAppDao;
      }
    }
  }
}
