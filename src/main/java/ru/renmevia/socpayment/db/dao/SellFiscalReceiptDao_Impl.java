/*
 * Stores and reads fiscal sell receipts and their sell items in a Room-managed SQLite database,
 * with each operation exposed as a Kotlin suspend call that hands a Callable to CoroutinesRoom.
 * The constructor builds one reusable statement adapter per write shape, and each insert, update
 * and delete method wraps a single adapter call in its own transaction. The three
 * receipt-with-items readers share one pattern: read the receipt rows, collect their ids into a
 * map of empty lists, run a second query that fills those lists from sellItems, then walk the
 * receipt rows again to pair each receipt with its list. getByRrn and getLastReceipt read receipts
 * alone, outside a transaction and without items.
 */
package ru.renmevia.socpayment.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.renmevia.socpayment.db.entities.ReceiptAndItems;
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt;
import ru.renmevia.socpayment.db.entities.SellItem;

/**
 * Implements SellFiscalReceiptDao by binding entity getters to SQL placeholders by position and
 * reading cursor columns back into entities. Each public method returns Object because, seen from
 * Java, a Kotlin suspend function returns either its result or the coroutine suspension marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SellFiscalReceiptDao_Impl implements SellFiscalReceiptDao {
  // Database that every adapter, shared statement and query in this class runs against. Its
  // beginTransaction and endTransaction pairs frame each write and each relation read.
  private final RoomDatabase __db;

  // Inserts receipts with INSERT OR ABORT, so a row that breaks a constraint, such as a duplicate
  // id, throws and leaves the surrounding transaction unmarked, which rolls it back.
  private final EntityInsertionAdapter<SellFiscalReceipt> __insertionAdapterOfSellFiscalReceipt;

  // Inserts items with INSERT OR REPLACE, so an item whose id already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<SellItem> __insertionAdapterOfSellItem;

  // Deletes items by matching on id alone; every other field of the passed item is ignored.
  private final EntityDeletionOrUpdateAdapter<SellItem> __deletionAdapterOfSellItem;

  // Updates a receipt row chosen by the receipt's id.
  private final EntityDeletionOrUpdateAdapter<SellFiscalReceipt> __updateAdapterOfSellFiscalReceipt;

  // Updates an item row chosen by the item's id.
  private final EntityDeletionOrUpdateAdapter<SellItem> __updateAdapterOfSellItem;

  // Reusable compiled DELETE for one receipt id. It must be acquired before binding and released
  // after each use so the cached statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReceiptById;

  // Builds every adapter over the same database. Each adapter declares its SQL in createQuery and
  // writes entity values to 1-based placeholder positions in bind, so the column order in the SQL
  // and the bind indices must always change together.
  public SellFiscalReceiptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSellFiscalReceipt = new EntityInsertionAdapter<SellFiscalReceipt>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign a fresh key for an
        // integer primary key. A nonzero id is inserted as given. For example, a new receipt with
        // id 0 gets the next key, say 5, while a receipt already carrying id 5 aborts on the
        // duplicate.
        return "INSERT OR ABORT INTO `sellFiscalReceipt` (`rrn`,`basketId`,`fd`,`fp`,`fn`,`isConfirmed`,`refundBasketId`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SellFiscalReceipt value) {
        // Each nullable text field is bound explicitly as SQL NULL when absent, so a missing value
        // stays distinct from an empty string in the row.
        if (value.getRrn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRrn());
        }
        if (value.getBasketId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBasketId());
        }
        if (value.getFd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFd());
        }
        if (value.getFp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFp());
        }
        if (value.getFn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFn());
        }
        // isConfirmed is a three-state Boolean stored as an integer: true becomes 1, false becomes
        // 0, and null becomes NULL. The readers below map NULL back to null and any nonzero value
        // back to true.
        final Integer _tmp;
        if (value.isConfirmed() == null) {
          _tmp = null;
        } else {
          _tmp = value.isConfirmed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getRefundBasketId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefundBasketId());
        }
        // The id goes last, into the nullif slot at position 8, which matches the final column in
        // the INSERT list.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__insertionAdapterOfSellItem = new EntityInsertionAdapter<SellItem>(__db) {
      @Override
      public String createQuery() {
        // As with receipts, an item id of 0 is stored as NULL so a new key is assigned. A nonzero
        // id that already exists replaces the old item row.
        return "INSERT OR REPLACE INTO `sellItems` (`receiptId`,`code`,`title`,`trueCode`,`isInWhiteList`,`unitPrice`,`certAmount`,`cardAmount`,`cashAmount`,`certAmountToRefund`,`cardAmountToRefund`,`cashAmountToRefund`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SellItem value) {
        // receiptId is a primitive long, so it is always bound and never NULL. The relation reader
        // later groups items under their receipt by this value.
        stmt.bindLong(1, value.getReceiptId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getTrueCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrueCode());
        }
        final int _tmp;
        // isInWhiteList is a primitive boolean, so it is always stored as 1 or 0 and never as
        // NULL.
        _tmp = value.isInWhiteList() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Price and amount values come from the getters and are bound as 64-bit integers at
        // positions 6 through 12, in the same order as the column list.
        stmt.bindLong(6, value.getUnitPrice());
        stmt.bindLong(7, value.getCertAmount());
        stmt.bindLong(8, value.getCardAmount());
        stmt.bindLong(9, value.getCashAmount());
        stmt.bindLong(10, value.getCertAmountToRefund());
        stmt.bindLong(11, value.getCardAmountToRefund());
        stmt.bindLong(12, value.getCashAmountToRefund());
        stmt.bindLong(13, value.getId());
      }
    };
    this.__deletionAdapterOfSellItem = new EntityDeletionOrUpdateAdapter<SellItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so removing an item needs nothing from the entity
        // beyond its id.
        return "DELETE FROM `sellItems` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SellItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSellFiscalReceipt = new EntityDeletionOrUpdateAdapter<SellFiscalReceipt>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites id as well, but it receives the same value as the WHERE clause, so
        // the key never changes. A receipt whose id matches no row changes nothing and does not
        // raise an error.
        return "UPDATE OR ABORT `sellFiscalReceipt` SET `rrn` = ?,`basketId` = ?,`fd` = ?,`fp` = ?,`fn` = ?,`isConfirmed` = ?,`refundBasketId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SellFiscalReceipt value) {
        if (value.getRrn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRrn());
        }
        if (value.getBasketId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBasketId());
        }
        if (value.getFd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFd());
        }
        if (value.getFp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFp());
        }
        if (value.getFn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFn());
        }
        final Integer _tmp;
        if (value.isConfirmed() == null) {
          _tmp = null;
        } else {
          _tmp = value.isConfirmed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getRefundBasketId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefundBasketId());
        }
        // Position 8 is the id for SET and position 9 is the id for WHERE. Both take
        // value.getId(), which is what keeps the row's key stable.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__updateAdapterOfSellItem = new EntityDeletionOrUpdateAdapter<SellItem>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the receipt update: every column, including receiptId, is overwritten
        // from the entity, and the row is located by the id bound at position 14.
        return "UPDATE OR ABORT `sellItems` SET `receiptId` = ?,`code` = ?,`title` = ?,`trueCode` = ?,`isInWhiteList` = ?,`unitPrice` = ?,`certAmount` = ?,`cardAmount` = ?,`cashAmount` = ?,`certAmountToRefund` = ?,`cardAmountToRefund` = ?,`cashAmountToRefund` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SellItem value) {
        stmt.bindLong(1, value.getReceiptId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getTrueCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrueCode());
        }
        final int _tmp;
        _tmp = value.isInWhiteList() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getUnitPrice());
        stmt.bindLong(7, value.getCertAmount());
        stmt.bindLong(8, value.getCardAmount());
        stmt.bindLong(9, value.getCashAmount());
        stmt.bindLong(10, value.getCertAmountToRefund());
        stmt.bindLong(11, value.getCardAmountToRefund());
        stmt.bindLong(12, value.getCashAmountToRefund());
        // Positions 13 and 14 both take the item's id, the first for SET and the second for WHERE,
        // so an update cannot move an item to a different key.
        stmt.bindLong(13, value.getId());
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteReceiptById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the receipt row only. This statement leaves sellItems rows untouched.
        return "DELETE FROM sellFiscalReceipt WHERE id = ?";
      }
    };
  }

  // Inserts one receipt and returns the row id that insertAndReturnId reports, which is the newly
  // assigned key when the entity's id was 0. setTransactionSuccessful runs only after the insert
  // succeeds. If the insert throws, endTransaction in the finally block rolls the change back and
  // the exception reaches the caller.
  @Override
  public Object insertAll(final SellFiscalReceipt sellFiscalReceipt,
      final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom that this work runs in a transaction, so the Callable is
    // dispatched on Room's transaction executor rather than the plain query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfSellFiscalReceipt.insertAndReturnId(sellFiscalReceipt);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list inside one transaction, so a failure on any item rolls back every item
  // in that call. An empty list commits an empty transaction.
  @Override
  public Object insertSellItems(final List<SellItem> sellItem,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSellItem.insert(sellItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each listed item by its id within one transaction. Ids that are not present delete
  // nothing, and the affected-row count that handleMultiple returns is discarded.
  @Override
  public Object deleteSellItems(final List<SellItem> sellItems,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSellItem.handleMultiple(sellItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes all columns of the given receipt onto the row with the same id, in its own transaction.
  // The count of updated rows is not returned.
  @Override
  public Object updateReceipt(final SellFiscalReceipt sellFiscalReceipt,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSellFiscalReceipt.handle(sellFiscalReceipt);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes all columns of the given item onto the row with its id, in its own transaction. Like
  // updateReceipt, it reports only completion and not whether any row matched.
  @Override
  public Object updateSellItem(final SellItem sellItem,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSellItem.handle(sellItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's default insertReceiptAndItems body inside RoomDatabaseKt.withTransaction
  // and passes this DAO as the receiver. Because the per-method transactions nest inside that
  // outer one, any DAO calls the body makes on this object commit or roll back together.
  @Override
  public Object insertReceiptAndItems(final SellFiscalReceipt sellFiscalReceipt,
      final List<SellItem> sellItem, final Continuation<? super Long> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SellFiscalReceiptDao.DefaultImpls.insertReceiptAndItems(SellFiscalReceiptDao_Impl.this, sellFiscalReceipt, sellItem, __cont), continuation);
  }

  // Deletes the receipt with the given id. The statement is acquired and bound before the
  // transaction starts and released only after endTransaction, so the cached statement is never
  // handed to another caller while it is still in use.
  @Override
  public Object deleteReceiptById(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReceiptById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected-row count is ignored. An id with no row completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteReceiptById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every receipt paired with its items, in the order SQLite returns the rows. An empty
  // table yields an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<ReceiptAndItems>> continuation) {
    final String _sql = "SELECT * FROM sellFiscalReceipt";
    // Zero bind arguments, because the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ReceiptAndItems>>() {
      @Override
      public List<ReceiptAndItems> call() throws Exception {
        // The receipt query and the item query inside the relation helper both run in this one
        // transaction, so the items always belong to the same snapshot of receipts.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
            final int _cursorIndexOfFd = CursorUtil.getColumnIndexOrThrow(_cursor, "fd");
            final int _cursorIndexOfFp = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
            final int _cursorIndexOfFn = CursorUtil.getColumnIndexOrThrow(_cursor, "fn");
            final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
            final int _cursorIndexOfRefundBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBasketId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Maps each receipt id to the list that the relation helper will fill. A
            // LongSparseArray keeps the keys sorted, which also fixes the order in which they are
            // bound later.
            final LongSparseArray<ArrayList<SellItem>> _collectionSellItems = new LongSparseArray<ArrayList<SellItem>>();
            // First pass over the receipt rows: only the ids are read here, to seed the map with
            // one empty list per distinct id.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SellItem> _tmpSellItemsCollection = _collectionSellItems.get(_tmpKey);
              // A second row with an id already in the map reuses the existing list, so each id
              // has exactly one list.
              if (_tmpSellItemsCollection == null) {
                _tmpSellItemsCollection = new ArrayList<SellItem>();
                _collectionSellItems.put(_tmpKey, _tmpSellItemsCollection);
              }
            }
            // Rewinds the cursor to before the first row so the next loop's first moveToNext lands
            // on row 0 again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. The helper appends to the very list objects held in this
            // map, and those same objects are then attached to the results.
            __fetchRelationshipsellItemsAsruMarsGroupeSocpaymentDbEntitiesSellItem(_collectionSellItems);
            // The list is presized to the row count, because the second pass adds exactly one
            // result per row.
            final List<ReceiptAndItems> _result = new ArrayList<ReceiptAndItems>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SellFiscalReceipt _tmpSellFiscalReceipt;
              // The receipt is built unless every one of its columns is NULL, in which case the
              // pair carries a null receipt but still gets its item list.
              if (!(_cursor.isNull(_cursorIndexOfRrn) && _cursor.isNull(_cursorIndexOfBasketId) && _cursor.isNull(_cursorIndexOfFd) && _cursor.isNull(_cursorIndexOfFp) && _cursor.isNull(_cursorIndexOfFn) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfRefundBasketId) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpRrn;
                if (_cursor.isNull(_cursorIndexOfRrn)) {
                  _tmpRrn = null;
                } else {
                  _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                  _tmpBasketId = null;
                } else {
                  _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpFd;
                if (_cursor.isNull(_cursorIndexOfFd)) {
                  _tmpFd = null;
                } else {
                  _tmpFd = _cursor.getString(_cursorIndexOfFd);
                }
                final String _tmpFp;
                if (_cursor.isNull(_cursorIndexOfFp)) {
                  _tmpFp = null;
                } else {
                  _tmpFp = _cursor.getString(_cursorIndexOfFp);
                }
                final String _tmpFn;
                if (_cursor.isNull(_cursorIndexOfFn)) {
                  _tmpFn = null;
                } else {
                  _tmpFn = _cursor.getString(_cursorIndexOfFn);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsConfirmed)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
                }
                final Boolean _tmpIsConfirmed;
                if (_tmp == null) {
                  _tmpIsConfirmed = null;
                } else {
                  _tmpIsConfirmed = _tmp != 0;
                }
                final String _tmpRefundBasketId;
                if (_cursor.isNull(_cursorIndexOfRefundBasketId)) {
                  _tmpRefundBasketId = null;
                } else {
                  _tmpRefundBasketId = _cursor.getString(_cursorIndexOfRefundBasketId);
                }
                // The constructor takes no id, so the id is read separately and applied with setId
                // right after construction.
                _tmpSellFiscalReceipt = new SellFiscalReceipt(_tmpRrn,_tmpBasketId,_tmpFd,_tmpFp,_tmpFn,_tmpIsConfirmed,_tmpRefundBasketId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpSellFiscalReceipt.setId(_tmpId);
              } else  {
                _tmpSellFiscalReceipt = null;
              }
              final ArrayList<SellItem> _tmpSellItemsCollection_1;
              final long _tmpKey_1;
              // Looks up this row's list by id. The fallback to a new empty list covers an id that
              // was somehow missing from the map, so an item list is never null.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpSellItemsCollection_1 = _collectionSellItems.get(_tmpKey_1);
              final ArrayList<SellItem> _tmpSellItems;
              if (_tmpSellItemsCollection_1 != null) {
                _tmpSellItems = _tmpSellItemsCollection_1;
              } else {
                _tmpSellItems = new ArrayList<SellItem>();
              }
              final ReceiptAndItems _item;
              _item = new ReceiptAndItems(_tmpSellFiscalReceipt,_tmpSellItems);
              _result.add(_item);
            }
            // Marks the read-only transaction successful so endTransaction commits instead of
            // rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query object released even if mapping throws. Because
            // release happens inside the Callable, each call's statement is used exactly once.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Looks up a receipt by rrn and returns the first matching row with its items, or null when
  // nothing matches. A null rrn is bound as NULL, and in SQL rrn = NULL is never true, so a null
  // argument always yields null.
  @Override
  public Object getItemsByReceiptRrn(final String rrn,
      final Continuation<? super ReceiptAndItems> continuation) {
    final String _sql = "SELECT * FROM sellFiscalReceipt WHERE rrn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rrn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rrn);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReceiptAndItems>() {
      @Override
      public ReceiptAndItems call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
            final int _cursorIndexOfFd = CursorUtil.getColumnIndexOrThrow(_cursor, "fd");
            final int _cursorIndexOfFp = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
            final int _cursorIndexOfFn = CursorUtil.getColumnIndexOrThrow(_cursor, "fn");
            final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
            final int _cursorIndexOfRefundBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBasketId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final LongSparseArray<ArrayList<SellItem>> _collectionSellItems = new LongSparseArray<ArrayList<SellItem>>();
            // Items are loaded for every row matching the rrn, even though only the first row is
            // turned into the result.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SellItem> _tmpSellItemsCollection = _collectionSellItems.get(_tmpKey);
              if (_tmpSellItemsCollection == null) {
                _tmpSellItemsCollection = new ArrayList<SellItem>();
                _collectionSellItems.put(_tmpKey, _tmpSellItemsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsellItemsAsruMarsGroupeSocpaymentDbEntitiesSellItem(_collectionSellItems);
            final ReceiptAndItems _result;
            // Only the first row is used. An empty cursor makes the whole result null, rather than
            // a pair with a null receipt.
            if (_cursor.moveToFirst()) {
              final SellFiscalReceipt _tmpSellFiscalReceipt;
              if (!(_cursor.isNull(_cursorIndexOfRrn) && _cursor.isNull(_cursorIndexOfBasketId) && _cursor.isNull(_cursorIndexOfFd) && _cursor.isNull(_cursorIndexOfFp) && _cursor.isNull(_cursorIndexOfFn) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfRefundBasketId) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpRrn;
                if (_cursor.isNull(_cursorIndexOfRrn)) {
                  _tmpRrn = null;
                } else {
                  _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                  _tmpBasketId = null;
                } else {
                  _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpFd;
                if (_cursor.isNull(_cursorIndexOfFd)) {
                  _tmpFd = null;
                } else {
                  _tmpFd = _cursor.getString(_cursorIndexOfFd);
                }
                final String _tmpFp;
                if (_cursor.isNull(_cursorIndexOfFp)) {
                  _tmpFp = null;
                } else {
                  _tmpFp = _cursor.getString(_cursorIndexOfFp);
                }
                final String _tmpFn;
                if (_cursor.isNull(_cursorIndexOfFn)) {
                  _tmpFn = null;
                } else {
                  _tmpFn = _cursor.getString(_cursorIndexOfFn);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsConfirmed)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
                }
                final Boolean _tmpIsConfirmed;
                if (_tmp == null) {
                  _tmpIsConfirmed = null;
                } else {
                  _tmpIsConfirmed = _tmp != 0;
                }
                final String _tmpRefundBasketId;
                if (_cursor.isNull(_cursorIndexOfRefundBasketId)) {
                  _tmpRefundBasketId = null;
                } else {
                  _tmpRefundBasketId = _cursor.getString(_cursorIndexOfRefundBasketId);
                }
                _tmpSellFiscalReceipt = new SellFiscalReceipt(_tmpRrn,_tmpBasketId,_tmpFd,_tmpFp,_tmpFn,_tmpIsConfirmed,_tmpRefundBasketId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpSellFiscalReceipt.setId(_tmpId);
              } else  {
                _tmpSellFiscalReceipt = null;
              }
              final ArrayList<SellItem> _tmpSellItemsCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpSellItemsCollection_1 = _collectionSellItems.get(_tmpKey_1);
              final ArrayList<SellItem> _tmpSellItems;
              if (_tmpSellItemsCollection_1 != null) {
                _tmpSellItems = _tmpSellItemsCollection_1;
              } else {
                _tmpSellItems = new ArrayList<SellItem>();
              }
              // As in getAll, the list comes from the map that the relation helper filled, or is a
              // new empty list when the id has no entry.
              _result = new ReceiptAndItems(_tmpSellFiscalReceipt,_tmpSellItems);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the receipt with the given id together with its items, or null when no row has that
  // id. If several rows matched, only the first would be returned.
  @Override
  public Object getItemsByReceiptId(final long id,
      final Continuation<? super ReceiptAndItems> continuation) {
    final String _sql = "SELECT * FROM sellFiscalReceipt WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReceiptAndItems>() {
      @Override
      public ReceiptAndItems call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
            final int _cursorIndexOfFd = CursorUtil.getColumnIndexOrThrow(_cursor, "fd");
            final int _cursorIndexOfFp = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
            final int _cursorIndexOfFn = CursorUtil.getColumnIndexOrThrow(_cursor, "fn");
            final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
            final int _cursorIndexOfRefundBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBasketId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final LongSparseArray<ArrayList<SellItem>> _collectionSellItems = new LongSparseArray<ArrayList<SellItem>>();
            // The seeding, rewind and item-loading steps are the same as in getAll. Here, though,
            // they normally see at most one id.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SellItem> _tmpSellItemsCollection = _collectionSellItems.get(_tmpKey);
              if (_tmpSellItemsCollection == null) {
                _tmpSellItemsCollection = new ArrayList<SellItem>();
                _collectionSellItems.put(_tmpKey, _tmpSellItemsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsellItemsAsruMarsGroupeSocpaymentDbEntitiesSellItem(_collectionSellItems);
            final ReceiptAndItems _result;
            if (_cursor.moveToFirst()) {
              final SellFiscalReceipt _tmpSellFiscalReceipt;
              if (!(_cursor.isNull(_cursorIndexOfRrn) && _cursor.isNull(_cursorIndexOfBasketId) && _cursor.isNull(_cursorIndexOfFd) && _cursor.isNull(_cursorIndexOfFp) && _cursor.isNull(_cursorIndexOfFn) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfRefundBasketId) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpRrn;
                if (_cursor.isNull(_cursorIndexOfRrn)) {
                  _tmpRrn = null;
                } else {
                  _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                  _tmpBasketId = null;
                } else {
                  _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpFd;
                if (_cursor.isNull(_cursorIndexOfFd)) {
                  _tmpFd = null;
                } else {
                  _tmpFd = _cursor.getString(_cursorIndexOfFd);
                }
                final String _tmpFp;
                if (_cursor.isNull(_cursorIndexOfFp)) {
                  _tmpFp = null;
                } else {
                  _tmpFp = _cursor.getString(_cursorIndexOfFp);
                }
                final String _tmpFn;
                if (_cursor.isNull(_cursorIndexOfFn)) {
                  _tmpFn = null;
                } else {
                  _tmpFn = _cursor.getString(_cursorIndexOfFn);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsConfirmed)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
                }
                final Boolean _tmpIsConfirmed;
                if (_tmp == null) {
                  _tmpIsConfirmed = null;
                } else {
                  _tmpIsConfirmed = _tmp != 0;
                }
                final String _tmpRefundBasketId;
                if (_cursor.isNull(_cursorIndexOfRefundBasketId)) {
                  _tmpRefundBasketId = null;
                } else {
                  _tmpRefundBasketId = _cursor.getString(_cursorIndexOfRefundBasketId);
                }
                _tmpSellFiscalReceipt = new SellFiscalReceipt(_tmpRrn,_tmpBasketId,_tmpFd,_tmpFp,_tmpFn,_tmpIsConfirmed,_tmpRefundBasketId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpSellFiscalReceipt.setId(_tmpId);
              } else  {
                _tmpSellFiscalReceipt = null;
              }
              final ArrayList<SellItem> _tmpSellItemsCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpSellItemsCollection_1 = _collectionSellItems.get(_tmpKey_1);
              final ArrayList<SellItem> _tmpSellItems;
              if (_tmpSellItemsCollection_1 != null) {
                _tmpSellItems = _tmpSellItemsCollection_1;
              } else {
                _tmpSellItems = new ArrayList<SellItem>();
              }
              _result = new ReceiptAndItems(_tmpSellFiscalReceipt,_tmpSellItems);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the first receipt whose rrn equals the argument, or null when none does, and loads no
  // items. It runs outside a transaction because it makes a single query. SQLite matches table
  // names without regard to case, so the lowercase name here refers to the same table.
  @Override
  public Object getByRrn(final String rrn, final Continuation<? super SellFiscalReceipt> continuation) {
    final String _sql = "SELECT * FROM sellfiscalreceipt WHERE rrn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rrn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rrn);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SellFiscalReceipt>() {
      @Override
      public SellFiscalReceipt call() throws Exception {
        // The false argument to DBUtil.query matches the non-transactional execute above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
          final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
          final int _cursorIndexOfFd = CursorUtil.getColumnIndexOrThrow(_cursor, "fd");
          final int _cursorIndexOfFp = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
          final int _cursorIndexOfFn = CursorUtil.getColumnIndexOrThrow(_cursor, "fn");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfRefundBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBasketId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SellFiscalReceipt _result;
          // Unlike the relation readers, this method always builds a receipt when a row exists and
          // never checks whether every column is NULL.
          if(_cursor.moveToFirst()) {
            final String _tmpRrn;
            if (_cursor.isNull(_cursorIndexOfRrn)) {
              _tmpRrn = null;
            } else {
              _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
            }
            final String _tmpBasketId;
            if (_cursor.isNull(_cursorIndexOfBasketId)) {
              _tmpBasketId = null;
            } else {
              _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
            }
            final String _tmpFd;
            if (_cursor.isNull(_cursorIndexOfFd)) {
              _tmpFd = null;
            } else {
              _tmpFd = _cursor.getString(_cursorIndexOfFd);
            }
            final String _tmpFp;
            if (_cursor.isNull(_cursorIndexOfFp)) {
              _tmpFp = null;
            } else {
              _tmpFp = _cursor.getString(_cursorIndexOfFp);
            }
            final String _tmpFn;
            if (_cursor.isNull(_cursorIndexOfFn)) {
              _tmpFn = null;
            } else {
              _tmpFn = _cursor.getString(_cursorIndexOfFn);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsConfirmed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
            }
            final Boolean _tmpIsConfirmed;
            if (_tmp == null) {
              _tmpIsConfirmed = null;
            } else {
              _tmpIsConfirmed = _tmp != 0;
            }
            final String _tmpRefundBasketId;
            if (_cursor.isNull(_cursorIndexOfRefundBasketId)) {
              _tmpRefundBasketId = null;
            } else {
              _tmpRefundBasketId = _cursor.getString(_cursorIndexOfRefundBasketId);
            }
            _result = new SellFiscalReceipt(_tmpRrn,_tmpBasketId,_tmpFd,_tmpFp,_tmpFn,_tmpIsConfirmed,_tmpRefundBasketId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the receipt with the largest id, or null. For example, ids 2, 5 and 9 select 9. On an
  // empty table MAX(id) is NULL, id = NULL matches nothing, and the result is null.
  @Override
  public Object getLastReceipt(final Continuation<? super SellFiscalReceipt> continuation) {
    final String _sql = "SELECT * FROM sellFiscalReceipt WHERE id = (SELECT MAX(id) FROM sellFiscalReceipt)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SellFiscalReceipt>() {
      @Override
      public SellFiscalReceipt call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
          final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
          final int _cursorIndexOfFd = CursorUtil.getColumnIndexOrThrow(_cursor, "fd");
          final int _cursorIndexOfFp = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
          final int _cursorIndexOfFn = CursorUtil.getColumnIndexOrThrow(_cursor, "fn");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfRefundBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBasketId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SellFiscalReceipt _result;
          // With a unique id the subquery picks at most one row, and only the first row is read in
          // any case.
          if(_cursor.moveToFirst()) {
            final String _tmpRrn;
            if (_cursor.isNull(_cursorIndexOfRrn)) {
              _tmpRrn = null;
            } else {
              _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
            }
            final String _tmpBasketId;
            if (_cursor.isNull(_cursorIndexOfBasketId)) {
              _tmpBasketId = null;
            } else {
              _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
            }
            final String _tmpFd;
            if (_cursor.isNull(_cursorIndexOfFd)) {
              _tmpFd = null;
            } else {
              _tmpFd = _cursor.getString(_cursorIndexOfFd);
            }
            final String _tmpFp;
            if (_cursor.isNull(_cursorIndexOfFp)) {
              _tmpFp = null;
            } else {
              _tmpFp = _cursor.getString(_cursorIndexOfFp);
            }
            final String _tmpFn;
            if (_cursor.isNull(_cursorIndexOfFn)) {
              _tmpFn = null;
            } else {
              _tmpFn = _cursor.getString(_cursorIndexOfFn);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsConfirmed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
            }
            final Boolean _tmpIsConfirmed;
            if (_tmp == null) {
              _tmpIsConfirmed = null;
            } else {
              _tmpIsConfirmed = _tmp != 0;
            }
            final String _tmpRefundBasketId;
            if (_cursor.isNull(_cursorIndexOfRefundBasketId)) {
              _tmpRefundBasketId = null;
            } else {
              _tmpRefundBasketId = _cursor.getString(_cursorIndexOfRefundBasketId);
            }
            _result = new SellFiscalReceipt(_tmpRrn,_tmpBasketId,_tmpFd,_tmpFp,_tmpFn,_tmpIsConfirmed,_tmpRefundBasketId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, stating that none of the mapped columns needs a type converter: every
  // value is stored as text or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the given map with the sellItems rows whose receiptId equals that list's
  // key. It returns nothing and works only by appending to the lists the caller owns, so it must
  // run after the caller has seeded the map and before it reads the lists.
  private void __fetchRelationshipsellItemsAsruMarsGroupeSocpaymentDbEntitiesSellItem(
      final LongSparseArray<ArrayList<SellItem>> _map) {
    // With no receipt ids there is nothing to query, and an empty IN () list is avoided.
    if (_map.isEmpty()) {
      return;
    }
    // A single statement cannot bind more than RoomDatabase.MAX_BIND_PARAMETER_CNT placeholders,
    // so larger maps are split into chunks and each chunk is handled by a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SellItem>> _tmpInnerMap = new LongSparseArray<ArrayList<SellItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Copies key-to-list pairs in order into the current chunk. The chunk holds the same list
      // objects as the original map, so filling the chunk fills the caller's lists.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and replaced by a fresh one. With a limit of N and 2N+5
        // keys, this produces chunks of N, N and 5.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsellItemsAsruMarsGroupeSocpaymentDbEntitiesSellItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SellItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk. When the key count is an exact multiple of the limit, this
      // counter is 0 and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipsellItemsAsruMarsGroupeSocpaymentDbEntitiesSellItem(_tmpInnerMap);
      }
      // Returns here so the oversized map itself is never bound as one statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `receiptId`,`code`,`title`,`trueCode`,`isInWhiteList`,`unitPrice`,`certAmount`,`cardAmount`,`cashAmount`,`certAmountToRefund`,`cardAmountToRefund`,`cashAmountToRefund`,`id` FROM `sellItems` WHERE `receiptId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds every bound argument, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order, one per placeholder, starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The query runs without its own transaction. It relies on the caller's transaction to see the
    // same data that produced the keys.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the receiptId column is somehow absent, no row can be grouped, so the method returns
      // and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "receiptId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions rely on the column order of the SELECT built above. Changing that
      // column list means renumbering these indices to match.
      final int _cursorIndexOfReceiptId = 0;
      final int _cursorIndexOfCode = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfTrueCode = 3;
      final int _cursorIndexOfIsInWhiteList = 4;
      final int _cursorIndexOfUnitPrice = 5;
      final int _cursorIndexOfCertAmount = 6;
      final int _cursorIndexOfCardAmount = 7;
      final int _cursorIndexOfCashAmount = 8;
      final int _cursorIndexOfCertAmountToRefund = 9;
      final int _cursorIndexOfCardAmountToRefund = 10;
      final int _cursorIndexOfCashAmountToRefund = 11;
      final int _cursorIndexOfId = 12;
      // Each item row goes to the list of its own receipt id. Several items can land in the same
      // list, and a list with no matching rows stays empty.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The IN filter means every row's key should be in the map, but a row whose key has no
        // list is skipped rather than causing a failure.
        final ArrayList<SellItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SellItem _item_1;
          final long _tmpReceiptId;
          _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTrueCode;
          if (_cursor.isNull(_cursorIndexOfTrueCode)) {
            _tmpTrueCode = null;
          } else {
            _tmpTrueCode = _cursor.getString(_cursorIndexOfTrueCode);
          }
          final boolean _tmpIsInWhiteList;
          final int _tmp;
          // Stored as 1 or 0 by the adapters, and any nonzero value reads back as true.
          _tmp = _cursor.getInt(_cursorIndexOfIsInWhiteList);
          _tmpIsInWhiteList = _tmp != 0;
          final int _tmpUnitPrice;
          // The price and amount columns are read with getInt and passed to the SellItem
          // constructor as ints.
          _tmpUnitPrice = _cursor.getInt(_cursorIndexOfUnitPrice);
          final int _tmpCertAmount;
          _tmpCertAmount = _cursor.getInt(_cursorIndexOfCertAmount);
          final int _tmpCardAmount;
          _tmpCardAmount = _cursor.getInt(_cursorIndexOfCardAmount);
          final int _tmpCashAmount;
          _tmpCashAmount = _cursor.getInt(_cursorIndexOfCashAmount);
          final int _tmpCertAmountToRefund;
          _tmpCertAmountToRefund = _cursor.getInt(_cursorIndexOfCertAmountToRefund);
          final int _tmpCardAmountToRefund;
          _tmpCardAmountToRefund = _cursor.getInt(_cursorIndexOfCardAmountToRefund);
          final int _tmpCashAmountToRefund;
          _tmpCashAmountToRefund = _cursor.getInt(_cursorIndexOfCashAmountToRefund);
          // The constructor takes every column except id, so the id is applied afterwards with
          // setId.
          _item_1 = new SellItem(_tmpReceiptId,_tmpCode,_tmpTitle,_tmpTrueCode,_tmpIsInWhiteList,_tmpUnitPrice,_tmpCertAmount,_tmpCardAmount,_tmpCashAmount,_tmpCertAmountToRefund,_tmpCardAmountToRefund,_tmpCashAmountToRefund);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          // Appends to the caller's list in the order the item rows come back from the query.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return when the key column is
      // missing. The query object here is not passed to release.
      _cursor.close();
    }
  }
}
