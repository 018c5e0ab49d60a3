/*
 * Stores and reads confirmation rows in the SQLite table confirmations through Room. The
 * constructor builds four reusable statements once: an insert-or-replace, an update and a delete
 * keyed on the receipt id column, and a delete that takes a bare id. Each public method wraps its
 * work in CoroutinesRoom.execute, which runs it off the caller's thread and resumes the given
 * continuation with the result. Every read maps cursor rows to ConfirmationEntity in the same
 * seven-column order, turning SQL NULL into null for the nullable columns.
 */
package ru.renmevia.socpayment.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.renmevia.socpayment.db.entities.ConfirmationEntity;

/**
 * Every adapter, statement and query below shares the one database handle held here. Each write
 * method opens and ends its own transaction on that handle.
 */
public final class ConfirmationDao_Impl implements ConfirmationDao {
  private final RoomDatabase db;

  /**
   * Binds all seven entity fields in column order. Because of OR REPLACE, inserting a row whose
   * key already exists replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<ConfirmationEntity> insertionAdapterOfConfirmationEntity;

  /**
   * Deletes the row whose receipt id equals the passed entity's. Its bind reads only that id and
   * ignores every other field of the entity.
   */
  private final EntityDeletionOrUpdateAdapter<ConfirmationEntity> deletionAdapterOfConfirmationEntity;

  /**
   * Rewrites every column of the row whose receipt id matches. The id is bound twice, as the new
   * value in slot 1 and as the match key in slot 8, so the key itself never changes.
   */
  private final EntityDeletionOrUpdateAdapter<ConfirmationEntity> updateAdapterOfConfirmationEntity;

  /**
   * Delete statement that takes a plain id string instead of an entity. Each acquire must be
   * paired with a release so the shared statement can be reused.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteByEvotorReceiptId;

  public ConfirmationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfConfirmationEntity = new EntityInsertionAdapter<ConfirmationEntity>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders map one to one to the bind calls below. Adding a column therefore
        // means changing both the column list and every bind index after it.
        return "INSERT OR REPLACE INTO `confirmations` (`evotorReceiptId`,`certAmount`,`type`,`receiptId`,`basketId`,`lastTry`,`tryIteration`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfirmationEntity value) {
        // Nullable object fields go through bindNull when they are null, because bindString and
        // bindLong cannot take a null value. Primitive fields such as certAmount are bound without
        // any check.
        if (value.getEvotorReceiptId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvotorReceiptId());
        }
        // certAmount, type and tryIteration are ints, which bindLong widens to long. They are read
        // back with getInt.
        stmt.bindLong(2, value.getCertAmount());
        stmt.bindLong(3, value.getType());
        if (value.getReceiptId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getReceiptId());
        }
        if (value.getBasketId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBasketId());
        }
        if (value.getLastTry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastTry());
        }
        stmt.bindLong(7, value.getTryIteration());
      }
    };
    this.deletionAdapterOfConfirmationEntity = new EntityDeletionOrUpdateAdapter<ConfirmationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `confirmations` WHERE `evotorReceiptId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfirmationEntity value) {
        if (value.getEvotorReceiptId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvotorReceiptId());
        }
      }
    };
    this.updateAdapterOfConfirmationEntity = new EntityDeletionOrUpdateAdapter<ConfirmationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an exception, which
        // leaves the surrounding transaction unsuccessful. A key that matches no row updates
        // nothing and raises no error.
        return "UPDATE OR ABORT `confirmations` SET `evotorReceiptId` = ?,`certAmount` = ?,`type` = ?,`receiptId` = ?,`basketId` = ?,`lastTry` = ?,`tryIteration` = ? WHERE `evotorReceiptId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfirmationEntity value) {
        if (value.getEvotorReceiptId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvotorReceiptId());
        }
        stmt.bindLong(2, value.getCertAmount());
        stmt.bindLong(3, value.getType());
        if (value.getReceiptId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getReceiptId());
        }
        if (value.getBasketId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBasketId());
        }
        if (value.getLastTry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastTry());
        }
        stmt.bindLong(7, value.getTryIteration());
        // Slot 8 is the WHERE key. It is bound from the same getter as slot 1.
        if (value.getEvotorReceiptId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEvotorReceiptId());
        }
      }
    };
    this.preparedStmtOfDeleteByEvotorReceiptId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM confirmations WHERE evotorReceiptId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertConfirmation(final ConfirmationEntity confirmationEntity,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable in a transaction context. The callable still
    // brackets the insert in its own transaction, so the row is committed only if insert returns
    // normally.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfConfirmationEntity.insert(confirmationEntity);
          // The transaction commits only if success is marked before endTransaction. An exception
          // from insert skips this line, and the endTransaction in the finally then rolls back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteConfirmation(final ConfirmationEntity confirmationEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle runs the keyed delete. An entity whose id matches no row deletes nothing and
          // throws nothing.
          deletionAdapterOfConfirmationEntity.handle(confirmationEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateConfirmation(final ConfirmationEntity confirmationEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If the id is not present, the update touches zero rows and the call still completes
          // with Unit.
          updateAdapterOfConfirmationEntity.handle(confirmationEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByEvotorReceiptId(final String evotorReceiptId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared holder before the transaction begins. It is given
        // back in the finally after endTransaction, so it is released on both success and failure.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByEvotorReceiptId.acquire();
        int _argIndex = 1;
        // A null id binds NULL. A comparison with NULL is never true in SQL, so a null argument
        // deletes no rows.
        if (evotorReceiptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, evotorReceiptId);
        }
        db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of removed rows, but the count is dropped.
          // Callers get Unit whether zero or many rows were removed.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteByEvotorReceiptId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<ConfirmationEntity>> continuation) {
    final String _sql = "SELECT * FROM confirmations";
    // acquire with zero arguments takes a pooled query object. Release in the inner finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to execute so that cancelling the coroutine can cancel the work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the other reads, this one passes true and also runs the cursor loop inside a
    // transaction. The whole table is therefore read as one consistent snapshot.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<ConfirmationEntity>>() {
      @Override
      public List<ConfirmationEntity> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // Each column index is looked up by name once per query. getColumnIndexOrThrow throws
            // if the result lacks a column, so a schema mismatch fails loudly instead of reading
            // the wrong column.
            final int _cursorIndexOfEvotorReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "evotorReceiptId");
            final int _cursorIndexOfCertAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "certAmount");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
            final int _cursorIndexOfLastTry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTry");
            final int _cursorIndexOfTryIteration = CursorUtil.getColumnIndexOrThrow(_cursor, "tryIteration");
            // The cursor's row count sizes the list up front. An empty table yields an empty list,
            // never null.
            final List<ConfirmationEntity> _result = new ArrayList<ConfirmationEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ConfirmationEntity _item;
              final String _tmpEvotorReceiptId;
              // Each nullable column is tested with isNull first. getString and getLong cannot
              // report a missing value, so this check is what keeps a stored NULL as null.
              if (_cursor.isNull(_cursorIndexOfEvotorReceiptId)) {
                _tmpEvotorReceiptId = null;
              } else {
                _tmpEvotorReceiptId = _cursor.getString(_cursorIndexOfEvotorReceiptId);
              }
              final int _tmpCertAmount;
              // certAmount, type and tryIteration are non-null ints, read without a NULL check.
              _tmpCertAmount = _cursor.getInt(_cursorIndexOfCertAmount);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final Long _tmpReceiptId;
              if (_cursor.isNull(_cursorIndexOfReceiptId)) {
                _tmpReceiptId = null;
              } else {
                _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
              }
              final String _tmpBasketId;
              if (_cursor.isNull(_cursorIndexOfBasketId)) {
                _tmpBasketId = null;
              } else {
                _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
              }
              final Long _tmpLastTry;
              if (_cursor.isNull(_cursorIndexOfLastTry)) {
                _tmpLastTry = null;
              } else {
                _tmpLastTry = _cursor.getLong(_cursorIndexOfLastTry);
              }
              final int _tmpTryIteration;
              _tmpTryIteration = _cursor.getInt(_cursorIndexOfTryIteration);
              // The constructor arguments follow the column order used in the insert: id,
              // certAmount, type, receiptId, basketId, lastTry, tryIteration.
              _item = new ConfirmationEntity(_tmpEvotorReceiptId,_tmpCertAmount,_tmpType,_tmpReceiptId,_tmpBasketId,_tmpLastTry,_tmpTryIteration);
              _result.add(_item);
            }
            // Success is marked only after every row has been mapped. If mapping throws, this
            // read-only transaction ends without success, which changes no data.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // This finally is nested inside the transaction's finally. The cursor closes and the
            // query returns to the pool before the transaction ends.
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLast(final Continuation<? super ConfirmationEntity> continuation) {
    // MAX ignores NULL lastTry values. For lastTry values 100, 250 and NULL, MAX is 250 and the
    // row holding 250 matches. For an empty table, or one where every lastTry is NULL, the
    // subquery yields NULL, no row matches, and the method returns null.
    final String _sql = "SELECT * FROM confirmations WHERE lastTry = (SELECT MAX(lastTry) FROM confirmations)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this as a plain read, with no transaction context and no explicit transaction
    // around the cursor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ConfirmationEntity>() {
      @Override
      public ConfirmationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEvotorReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "evotorReceiptId");
          final int _cursorIndexOfCertAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "certAmount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
          final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
          final int _cursorIndexOfLastTry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTry");
          final int _cursorIndexOfTryIteration = CursorUtil.getColumnIndexOrThrow(_cursor, "tryIteration");
          final ConfirmationEntity _result;
          // Only the first matching row is mapped. If two rows share the highest lastTry, the
          // query has no ORDER BY, so which one comes first is not fixed.
          if(_cursor.moveToFirst()) {
            final String _tmpEvotorReceiptId;
            if (_cursor.isNull(_cursorIndexOfEvotorReceiptId)) {
              _tmpEvotorReceiptId = null;
            } else {
              _tmpEvotorReceiptId = _cursor.getString(_cursorIndexOfEvotorReceiptId);
            }
            final int _tmpCertAmount;
            _tmpCertAmount = _cursor.getInt(_cursorIndexOfCertAmount);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Long _tmpReceiptId;
            if (_cursor.isNull(_cursorIndexOfReceiptId)) {
              _tmpReceiptId = null;
            } else {
              _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
            }
            final String _tmpBasketId;
            if (_cursor.isNull(_cursorIndexOfBasketId)) {
              _tmpBasketId = null;
            } else {
              _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
            }
            final Long _tmpLastTry;
            if (_cursor.isNull(_cursorIndexOfLastTry)) {
              _tmpLastTry = null;
            } else {
              _tmpLastTry = _cursor.getLong(_cursorIndexOfLastTry);
            }
            final int _tmpTryIteration;
            _tmpTryIteration = _cursor.getInt(_cursorIndexOfTryIteration);
            _result = new ConfirmationEntity(_tmpEvotorReceiptId,_tmpCertAmount,_tmpType,_tmpReceiptId,_tmpBasketId,_tmpLastTry,_tmpTryIteration);
          } else {
            // No matching row gives a null result, so callers must handle null.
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

  @Override
  public Object getOldest(final Continuation<? super ConfirmationEntity> continuation) {
    // Same shape as getLast, but with MIN. For lastTry values 100, 250 and NULL, MIN is 100 and
    // the row holding 100 is returned. A row whose lastTry is NULL is never chosen here.
    final String _sql = "SELECT * FROM confirmations WHERE lastTry = (SELECT MIN(lastTry) FROM confirmations)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ConfirmationEntity>() {
      @Override
      public ConfirmationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEvotorReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "evotorReceiptId");
          final int _cursorIndexOfCertAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "certAmount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
          final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
          final int _cursorIndexOfLastTry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTry");
          final int _cursorIndexOfTryIteration = CursorUtil.getColumnIndexOrThrow(_cursor, "tryIteration");
          final ConfirmationEntity _result;
          // Ties on the lowest lastTry resolve to whichever row the cursor yields first.
          if(_cursor.moveToFirst()) {
            final String _tmpEvotorReceiptId;
            if (_cursor.isNull(_cursorIndexOfEvotorReceiptId)) {
              _tmpEvotorReceiptId = null;
            } else {
              _tmpEvotorReceiptId = _cursor.getString(_cursorIndexOfEvotorReceiptId);
            }
            final int _tmpCertAmount;
            _tmpCertAmount = _cursor.getInt(_cursorIndexOfCertAmount);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Long _tmpReceiptId;
            if (_cursor.isNull(_cursorIndexOfReceiptId)) {
              _tmpReceiptId = null;
            } else {
              _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
            }
            final String _tmpBasketId;
            if (_cursor.isNull(_cursorIndexOfBasketId)) {
              _tmpBasketId = null;
            } else {
              _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
            }
            final Long _tmpLastTry;
            if (_cursor.isNull(_cursorIndexOfLastTry)) {
              _tmpLastTry = null;
            } else {
              _tmpLastTry = _cursor.getLong(_cursorIndexOfLastTry);
            }
            final int _tmpTryIteration;
            _tmpTryIteration = _cursor.getInt(_cursorIndexOfTryIteration);
            _result = new ConfirmationEntity(_tmpEvotorReceiptId,_tmpCertAmount,_tmpType,_tmpReceiptId,_tmpBasketId,_tmpLastTry,_tmpTryIteration);
          } else {
            // Also returns null when the table is empty or every lastTry is NULL.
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

  @Override
  public Object getByRrn(final String evotorReceiptId,
      final Continuation<? super ConfirmationEntity> continuation) {
    // Matches on the receipt id column. The argument is bound here on the caller's thread, before
    // execute runs the callable.
    final String _sql = "SELECT * FROM confirmations WHERE evotorReceiptId = ?";
    // One argument slot, filled just below. The bound value travels with the pooled query into the
    // callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since a comparison with NULL is never true, the result is null rather
    // than a row whose id is NULL.
    if (evotorReceiptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evotorReceiptId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ConfirmationEntity>() {
      @Override
      public ConfirmationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEvotorReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "evotorReceiptId");
          final int _cursorIndexOfCertAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "certAmount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
          final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
          final int _cursorIndexOfLastTry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTry");
          final int _cursorIndexOfTryIteration = CursorUtil.getColumnIndexOrThrow(_cursor, "tryIteration");
          final ConfirmationEntity _result;
          // If several rows match the id, only the first one the cursor yields is mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpEvotorReceiptId;
            if (_cursor.isNull(_cursorIndexOfEvotorReceiptId)) {
              _tmpEvotorReceiptId = null;
            } else {
              _tmpEvotorReceiptId = _cursor.getString(_cursorIndexOfEvotorReceiptId);
            }
            final int _tmpCertAmount;
            _tmpCertAmount = _cursor.getInt(_cursorIndexOfCertAmount);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Long _tmpReceiptId;
            if (_cursor.isNull(_cursorIndexOfReceiptId)) {
              _tmpReceiptId = null;
            } else {
              _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
            }
            final String _tmpBasketId;
            if (_cursor.isNull(_cursorIndexOfBasketId)) {
              _tmpBasketId = null;
            } else {
              _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
            }
            final Long _tmpLastTry;
            if (_cursor.isNull(_cursorIndexOfLastTry)) {
              _tmpLastTry = null;
            } else {
              _tmpLastTry = _cursor.getLong(_cursorIndexOfLastTry);
            }
            final int _tmpTryIteration;
            _tmpTryIteration = _cursor.getInt(_cursorIndexOfTryIteration);
            _result = new ConfirmationEntity(_tmpEvotorReceiptId,_tmpCertAmount,_tmpType,_tmpReceiptId,_tmpBasketId,_tmpLastTry,_tmpTryIteration);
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

  /**
   * The list is empty: every column maps to an int, Long or String, which Room stores directly
   * without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
