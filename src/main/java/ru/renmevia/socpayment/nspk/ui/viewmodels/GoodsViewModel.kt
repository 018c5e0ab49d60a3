/*
 * Checks a basket's goods through the nomenclature repository, using NSPK settings read from the
 * database before the job starts. checkGoods hands the repository call to makeJob. On success it
 * stores the returned basket in currentBasket, then sends SuccessfulCheckGoodsApiEvent. On failure
 * it sends ErrorCheckGoodsApiEvent with the error text.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.nspk.repositories.NomenclatureRepository
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

@HiltViewModel
class GoodsViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var nomenclatureRepository: NomenclatureRepository

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    /**
     * Stays unset until a check succeeds, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentBasket: Basket

    fun checkGoods(initialBasket: Basket) {
        val nspkSettings = databaseRepository.getNspkSettings()
        makeJob(
            {
                nomenclatureRepository.checkGoods(initialBasket, nspkSettings)
            },
            { basket ->
                currentBasket = basket
                sendEvent(SuccessfulCheckGoodsApiEvent())
            },
            onError = {
                sendEvent(ErrorCheckGoodsApiEvent(it))
            }
        )
    }
}
