/*
 * Full-screen dialog for splitting one basket item's sum between cash, card and certificate
 * amounts. The fields are bound to the view model through data binding. Blank amounts are set to
 * "0,00" when the view opens. The save button is enabled only while the view model's isAmountValid
 * reports SUM_OK. On save, the amounts are stored, onChange runs, the shared adapter is refreshed
 * and the dialog closes.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate

import dagger.hilt.android.AndroidEntryPoint

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.DialogFragmentBasketItemBinding
import ru.renmevia.socpayment.ui.adapters.BasketItemsAdapter
import ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel

/**
 **  Попап для изменения сумм по заказу (товар в чеке)
 */
@AndroidEntryPoint
class BasketItemFragment(
    val basketItemViewModel: BasketItemViewModel,
    private val adapter: BasketItemsAdapter,
    val onChange: (() -> Unit)? = null
) : Hilt_BasketItemFragment(R.layout.dialog_fragment_basket_item) {

    private val binding: DialogFragmentBasketItemBinding by FragmentViewBindingDelegate(
        DialogFragmentBasketItemBinding::class.java,
        this
    )

    /**
     * Accepts only digits and a comma, with no dot or minus sign. This matches the comma decimal
     * format of ZERO_AMOUNT.
     */
    private val digitsKeyListener: DigitsKeyListener = DigitsKeyListener.getInstance("0123456789,")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Указываем собственный стиль для диалога
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.basketItemViewModel = basketItemViewModel
        // A lifecycle owner is required for LiveData expressions in the layout to update the
        // views.
        binding.lifecycleOwner = this

        binding.saveBasketItemBtn.setOnClickListener {
            // The amounts are saved first so that onChange and the adapter refresh both see the
            // new values. Only then is the dialog dismissed.
            basketItemViewModel.saveItemAmounts()
            onChange?.invoke()

            adapter.notifyDataSetChanged()
            dismiss()
        }

        binding.statusToolbar.setOnBackPressedListener { dismiss() }

        basketItemViewModel.amountCashString.value?.let {
            if (it.isNullOrBlank()) {
                basketItemViewModel.amountCashString.value = ZERO_AMOUNT
            }
        }

        // Fills empty amount fields before the key listeners and the validity observer are
        // attached, so none of the three inputs opens blank.
        checkZeroAmounts()

        binding.certCET.keyListener = digitsKeyListener
        binding.cashCET.keyListener = digitsKeyListener
        binding.cardCET.keyListener = digitsKeyListener

        // Any status other than SUM_OK disables saving and shows the error container. SUM_ERROR
        // gets the split-sum message, and every other status gets the general sum message. The
        // message is still set when the status is SUM_OK, but the container is hidden then.
        basketItemViewModel.isAmountValid.observe(this) { status ->
            if (status != BasketItemViewModel.SplitStatus.SUM_OK) {
                binding.saveBasketItemBtn.isEnabled = false
                binding.errorMsgCnt.visibility = View.VISIBLE
            } else {
                binding.saveBasketItemBtn.isEnabled = true
                binding.errorMsgCnt.visibility = View.GONE
            }
            if (status == BasketItemViewModel.SplitStatus.SUM_ERROR) {
                binding.errorMsgTv.text = getString(R.string.item_split_sum_error)
            } else binding.errorMsgTv.text = getString(R.string.basket_item_sum_error)
        }
    }

    /**
     * Checks the cash, card and certificate strings in turn. A null or blank value is replaced
     * with ZERO_AMOUNT, and values already filled in are left unchanged.
     */
    private fun checkZeroAmounts() {
        arrayOf(
            basketItemViewModel.amountCashString,
            basketItemViewModel.amountCardString,
            basketItemViewModel.amountCertString,
        ).forEach { item ->
            if (item.value.isNullOrBlank()) {
                item.value = ZERO_AMOUNT
            }
        }
    }

    companion object {
        /**
         * Uses a comma as the decimal separator, the same as the characters digitsKeyListener
         * accepts.
         */
        private const val ZERO_AMOUNT = "0,00"
    }
}
