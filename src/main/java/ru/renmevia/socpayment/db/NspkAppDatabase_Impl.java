/*
 * Opens and checks the SQLite database of three tables: confirmations, sellItems and
 * sellFiscalReceipt. createOpenHelper wires a schema delegate into the open helper: the delegate
 * creates or drops the tables, and on open it checks each table's columns against the expected
 * schema, failing at the first table that differs. onOpen stores the database and starts the
 * invalidation tracker, which watches the same three tables. The two DAOs are built lazily on
 * first request and shared by all callers after that. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package ru.renmevia.socpayment.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.renmevia.socpayment.db.dao.ConfirmationDao;
import ru.renmevia.socpayment.db.dao.ConfirmationDao_Impl;
import ru.renmevia.socpayment.db.dao.SellFiscalReceiptDao;
import ru.renmevia.socpayment.db.dao.SellFiscalReceiptDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NspkAppDatabase_Impl extends NspkAppDatabase {
  // volatile, so a DAO stored under the lock is seen fully built by threads that read it without
  // the lock.
  private volatile ConfirmationDao _confirmationDao;

  private volatile SellFiscalReceiptDao _sellFiscalReceiptDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The first string at the end of this call must match
    // the identity_hash value inserted in createAllTables, so a schema change has to update the
    // statements, the checks and that string together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // One row per evotorReceiptId, which is the text primary key. receiptId and lastTry may be
        // null, and the other columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `confirmations` (`evotorReceiptId` TEXT NOT NULL, `certAmount` INTEGER NOT NULL, `type` INTEGER NOT NULL, `receiptId` INTEGER, `basketId` TEXT NOT NULL, `lastTry` INTEGER, `tryIteration` INTEGER NOT NULL, PRIMARY KEY(`evotorReceiptId`))");
        // The id column is an AUTOINCREMENT key, so rows are numbered by SQLite; receiptId is a
        // NOT NULL integer with no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sellItems` (`receiptId` INTEGER NOT NULL, `code` TEXT, `title` TEXT NOT NULL, `trueCode` TEXT, `isInWhiteList` INTEGER NOT NULL, `unitPrice` INTEGER NOT NULL, `certAmount` INTEGER NOT NULL, `cardAmount` INTEGER NOT NULL, `cashAmount` INTEGER NOT NULL, `certAmountToRefund` INTEGER NOT NULL, `cardAmountToRefund` INTEGER NOT NULL, `cashAmountToRefund` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The fiscal fields fd, fp and fn are NOT NULL text; isConfirmed and refundBasketId may be
        // null, and id is the AUTOINCREMENT key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sellFiscalReceipt` (`rrn` TEXT NOT NULL, `basketId` TEXT NOT NULL, `fd` TEXT NOT NULL, `fp` TEXT NOT NULL, `fn` TEXT NOT NULL, `isConfirmed` INTEGER, `refundBasketId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that a later open compares with the hash expected by this
        // code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a15f724e34b86ff29ec4508e71d86dc8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the tables in the same order they were created. The callbacks below are then told
        // that the data was destroyed.
        db.execSQL("DROP TABLE IF EXISTS `confirmations`");
        db.execSQL("DROP TABLE IF EXISTS `sellItems`");
        db.execSQL("DROP TABLE IF EXISTS `sellFiscalReceipt`");
        // mCallbacks may be null when no callbacks were registered, so each hook checks for null
        // before looping.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is set up and before the callbacks run, so every
        // callback sees an open database.
        mDatabase = db;
        // The invalidation tracker is started on this connection, and observers of the three
        // tables depend on it.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Triggers used to sync full-text tables are dropped before a migration runs; this schema
        // has none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each TableInfo.Column gives the name, the SQL type, whether it is NOT NULL, its position
        // in the primary key (0 means not in the key) and a default, here null.
        final HashMap<String, TableInfo.Column> _columnsConfirmations = new HashMap<String, TableInfo.Column>(7);
        // evotorReceiptId is NOT NULL with key position 1, which matches its PRIMARY KEY in
        // createAllTables.
        _columnsConfirmations.put("evotorReceiptId", new TableInfo.Column("evotorReceiptId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfirmations.put("certAmount", new TableInfo.Column("certAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfirmations.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches the nullable receiptId column in the CREATE statement.
        _columnsConfirmations.put("receiptId", new TableInfo.Column("receiptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfirmations.put("basketId", new TableInfo.Column("basketId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfirmations.put("lastTry", new TableInfo.Column("lastTry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfirmations.put("tryIteration", new TableInfo.Column("tryIteration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfirmations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfirmations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfirmations = new TableInfo("confirmations", _columnsConfirmations, _foreignKeysConfirmations, _indicesConfirmations);
        // Reads the table as it exists on disk, so columns, foreign keys and indices are all
        // compared.
        final TableInfo _existingConfirmations = TableInfo.read(db, "confirmations");
        // A mismatch stops validation here, and the message carries the expected and found table
        // descriptions for that table only.
        if (!_infoConfirmations.equals(_existingConfirmations)) {
          return new RoomOpenHelper.ValidationResult(false, "confirmations(ru.renmevia.socpayment.db.entities.ConfirmationEntity).\n"
                  + " Expected:\n" + _infoConfirmations + "\n"
                  + " Found:\n" + _existingConfirmations);
        }
        final HashMap<String, TableInfo.Column> _columnsSellItems = new HashMap<String, TableInfo.Column>(13);
        _columnsSellItems.put("receiptId", new TableInfo.Column("receiptId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("trueCode", new TableInfo.Column("trueCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("isInWhiteList", new TableInfo.Column("isInWhiteList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("unitPrice", new TableInfo.Column("unitPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("certAmount", new TableInfo.Column("certAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("cardAmount", new TableInfo.Column("cardAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("cashAmount", new TableInfo.Column("cashAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("certAmountToRefund", new TableInfo.Column("certAmountToRefund", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("cardAmountToRefund", new TableInfo.Column("cardAmountToRefund", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellItems.put("cashAmountToRefund", new TableInfo.Column("cashAmountToRefund", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the key at position 1, matching AUTOINCREMENT NOT NULL in createAllTables.
        _columnsSellItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSellItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSellItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSellItems = new TableInfo("sellItems", _columnsSellItems, _foreignKeysSellItems, _indicesSellItems);
        final TableInfo _existingSellItems = TableInfo.read(db, "sellItems");
        if (!_infoSellItems.equals(_existingSellItems)) {
          return new RoomOpenHelper.ValidationResult(false, "sellItems(ru.renmevia.socpayment.db.entities.SellItem).\n"
                  + " Expected:\n" + _infoSellItems + "\n"
                  + " Found:\n" + _existingSellItems);
        }
        final HashMap<String, TableInfo.Column> _columnsSellFiscalReceipt = new HashMap<String, TableInfo.Column>(8);
        _columnsSellFiscalReceipt.put("rrn", new TableInfo.Column("rrn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellFiscalReceipt.put("basketId", new TableInfo.Column("basketId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellFiscalReceipt.put("fd", new TableInfo.Column("fd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellFiscalReceipt.put("fp", new TableInfo.Column("fp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellFiscalReceipt.put("fn", new TableInfo.Column("fn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isConfirmed is mapped to INTEGER and may be null, matching its CREATE statement.
        _columnsSellFiscalReceipt.put("isConfirmed", new TableInfo.Column("isConfirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellFiscalReceipt.put("refundBasketId", new TableInfo.Column("refundBasketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSellFiscalReceipt.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSellFiscalReceipt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSellFiscalReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSellFiscalReceipt = new TableInfo("sellFiscalReceipt", _columnsSellFiscalReceipt, _foreignKeysSellFiscalReceipt, _indicesSellFiscalReceipt);
        final TableInfo _existingSellFiscalReceipt = TableInfo.read(db, "sellFiscalReceipt");
        if (!_infoSellFiscalReceipt.equals(_existingSellFiscalReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "sellFiscalReceipt(ru.renmevia.socpayment.db.entities.SellFiscalReceipt).\n"
                  + " Expected:\n" + _infoSellFiscalReceipt + "\n"
                  + " Found:\n" + _existingSellFiscalReceipt);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a15f724e34b86ff29ec4508e71d86dc8", "80d63542a1dbb97d1275b7b00883667c");
    // Combines the database name from the configuration with the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory creates the actual helper, so the SQLite implementation can be
    // swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables in createAllTables, or queries on a missing name would
    // never report changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "confirmations","sellItems","sellFiscalReceipt");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `confirmations`");
      _db.execSQL("DELETE FROM `sellItems`");
      _db.execSQL("DELETE FROM `sellFiscalReceipt`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, so the transaction is never left open.
      super.endTransaction();
      // The FULL checkpoint moves the write-ahead log into the main file before compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is listed with the converters its implementation reports, so the checks on the
    // database builder can confirm that those converters were supplied.
    _typeConvertersMap.put(ConfirmationDao.class, ConfirmationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SellFiscalReceiptDao.class, SellFiscalReceiptDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // An empty set, because no auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // No auto migrations exist at schema version 1.
    return _autoMigrations;
  }

  @Override
  public ConfirmationDao confirmationDao() {
    // Fast path: after the first build, the DAO is returned without taking the lock.
    if (_confirmationDao != null) {
      return _confirmationDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing on the first call still share one
        // DAO.
        if(_confirmationDao == null) {
          _confirmationDao = new ConfirmationDao_Impl(this);
        }
        return _confirmationDao;
      }
    }
  }

  @Override
  public SellFiscalReceiptDao sellFiscalReceiptDao() {
    if (_sellFiscalReceiptDao != null) {
      return _sellFiscalReceiptDao;
    } else {
      synchronized(this) {
        // The same double check as confirmationDao, which keeps one SellFiscalReceiptDao per
        // database.
        if(_sellFiscalReceiptDao == null) {
          _sellFiscalReceiptDao = new SellFiscalReceiptDao_Impl(this);
        }
        return _sellFiscalReceiptDao;
      }
    }
  }
}
