package ru.renmevia.socpayment.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import ru.renmevia.socpayment.db.entities.ConfirmationEntity

@Dao
interface ConfirmationDao {
    /**
     * A duplicate key throws and leaves the table unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertConfirmation(confirmationEntity: ConfirmationEntity)

    /**
     * A constraint conflict during the update throws and rolls the update back.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateConfirmation(confirmationEntity: ConfirmationEntity)

    @Delete
    suspend fun deleteConfirmation(confirmationEntity: ConfirmationEntity)

    /**
     * Takes the row with the smallest uuid, not the newest by date.
     */
    @Query("select * from confirmation order by uuid limit 1")
    suspend fun getLast(): ConfirmationEntity

    @Query("select * from confirmation order by dateCreation limit 1")
    suspend fun getOldest(): ConfirmationEntity

    /**
     * Newest first by dateCreation.
     */
    @Query("select * from confirmation order by dateCreation desc")
    suspend fun getAll(): List<ConfirmationEntity>

    @Query("delete from confirmation where evotorReceiptId=:evotorReceiptId")
    suspend fun deleteByEvotorReceiptId(evotorReceiptId: String)

    /**
     * Matches the argument against originResponseCode.
     */
    @Query("select * from confirmation where originResponseCode=:evotorReceiptId")
    suspend fun getByRrn(evotorReceiptId: String): ConfirmationEntity
}
