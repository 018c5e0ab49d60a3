/*
 * Wraps the confirmation DAO of the injected database behind suspend calls, so callers must run
 * them from a coroutine. Rows are ConfirmationEntity records built from receipt, certificate
 * amount, type and basket values.
 */
package ru.renmevia.socpayment.nspk.repositories

import javax.inject.Inject

import ru.renmevia.socpayment.db.NspkAppDatabase
import ru.renmevia.socpayment.db.entities.ConfirmationEntity

class NspkConfirmationRepository @Inject constructor(
    nspkAppDatabase: NspkAppDatabase
) {
    /**
     * The DAO is taken once at construction and shared by every method.
     */
    private val confirmationDao = nspkAppDatabase.confirmationDao()

    suspend fun insertConfirmation(
        evotorReceiptId: String,
        certAmount: Int,
        type: Int,
        receiptId: Long?,
        basketId: String
    ) {
        // Arguments are passed by position, so their order must match the ConfirmationEntity
        // constructor; the sixth is always null on insert.
        confirmationDao.insertConfirmation(
            ConfirmationEntity(
                evotorReceiptId,
                certAmount,
                type,
                receiptId,
                basketId,
                null
            )
        )
    }

    suspend fun updateConfirmation(confirmationEntity: ConfirmationEntity) {
        confirmationDao.updateConfirmation(confirmationEntity)
    }

    suspend fun deleteByEvotorReceiptId(evotorReceiptId: String) {
        confirmationDao.deleteByEvotorReceiptId(evotorReceiptId)
    }

    suspend fun getLast(): ConfirmationEntity? {
        return confirmationDao.getLast()
    }

    suspend fun getAll() : List<ConfirmationEntity> {
        return confirmationDao.getAll()
    }
}
