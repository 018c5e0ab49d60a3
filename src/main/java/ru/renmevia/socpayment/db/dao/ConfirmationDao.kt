/*
 * Stores and retrieves confirmation records in the confirmations table, picking them by lastTry
 * order or by evotorReceiptId.
 */
package ru.renmevia.socpayment.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import ru.renmevia.socpayment.db.entities.ConfirmationEntity

/**
 * getLast and getOldest return null on an empty table, since MAX or MIN over no rows is NULL and
 * no lastTry equals NULL.
 */
@Dao
interface ConfirmationDao {
    /**
     * A duplicate key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfirmation(confirmationEntity: ConfirmationEntity)

    /**
     * Matched by primary key; a missing row changes nothing and a constraint clash throws.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateConfirmation(confirmationEntity: ConfirmationEntity)

    @Delete
    suspend fun deleteConfirmation(confirmationEntity: ConfirmationEntity)

    /**
     * Takes the row with the latest lastTry.
     */
    @Query("SELECT * FROM confirmations WHERE lastTry = (SELECT MAX(lastTry) FROM confirmations)")
    suspend fun getLast(): ConfirmationEntity?

    @Query("SELECT * FROM confirmations WHERE lastTry = (SELECT MIN(lastTry) FROM confirmations)")
    suspend fun getOldest(): ConfirmationEntity?

    @Query("SELECT * FROM confirmations")
    suspend fun getAll(): List<ConfirmationEntity>

    @Query("DELETE FROM confirmations WHERE evotorReceiptId = :evotorReceiptId")
    suspend fun deleteByEvotorReceiptId(evotorReceiptId: String)

    /**
     * Looks up by evotorReceiptId; null when none match.
     */
    @Query("SELECT * FROM confirmations WHERE evotorReceiptId = :evotorReceiptId")
    suspend fun getByRrn(evotorReceiptId: String): ConfirmationEntity?
}
