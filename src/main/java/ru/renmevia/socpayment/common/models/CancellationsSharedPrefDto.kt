/*
 * Wraps a mutable list of cancellation records; removeByCode deletes the first entry whose auth
 * code and acceptor transaction id both match, and returns false when none does.
 */
package ru.renmevia.socpayment.common.models

class CancellationsSharedPrefDto(var cancellations: ArrayList<CancellationSharedPrefDto>) {

    companion object {
        private val EMPTY = CancellationsSharedPrefDto(ArrayList())
        fun empty(): CancellationsSharedPrefDto {
            return EMPTY
        }

        fun from(another: CancellationsSharedPrefDto): CancellationsSharedPrefDto {
            return CancellationsSharedPrefDto(another.cancellations)
        }
    }

    fun removeByCode(authCode: String, origTxId: String): Boolean {
        var success = false
        for (d in cancellations) {
            if (d.authCode == authCode && d.acceptorTxId == origTxId) {
                success = cancellations.remove(d)
                // Leaving the loop at once avoids stepping on through a list that was just
                // changed, which would throw ConcurrentModificationException.
                break
            }
        }
        return success
    }

}
