/*
 * Shows a full-screen dialog where one basket item's amount is split into cash, card and
 * certificate parts. The view model passed in holds the amount strings and a validity status. The
 * fragment binds the layout to it and reacts to the status. On save it has the view model store
 * the amounts, then tells the caller and the list adapter.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.NspkDialogFragmentBasketItemBinding
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel
import ru.renmevia.socpayment.ui.adapters.NspkBasketItemsAdapter

@AndroidEntryPoint
class NspkBasketItemFragment(
    private val nspkBasketItemViewModel: NspkBasketItemViewModel,
    private val adapter: NspkBasketItemsAdapter,
    val onChange: (() -> Unit)? = null
) : Hilt_NspkBasketItemFragment(R.layout.nspk_dialog_fragment_basket_item) {

    private val binding: NspkDialogFragmentBasketItemBinding by viewBinding()
    /**
     * Accepts only digits and a comma, the decimal separator that ZERO_AMOUNT uses. It is set on
     * the cash and card fields only.
     */
    private val digitsKeyListener = DigitsKeyListener.getInstance("0123456789,")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the full-screen theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nspkBasketItemViewModel = nspkBasketItemViewModel
        // Without a lifecycle owner, LiveData-bound views in the layout would not refresh.
        binding.lifecycleOwner = this
        // Amounts are saved first so that both the onChange callback and the adapter refresh see
        // the new values.
        binding.saveBasketItemBtn.setOnClickListener {
            nspkBasketItemViewModel.saveItemAmounts()
            onChange?.invoke()
            adapter.notifyDataSetChanged()
            dismiss()
        }
        binding.statusToolbar.setOnBackPressedListener {
            dismiss()
        }
        // Runs before the status observer is attached, so blank fields hold 0,00 rather than empty
        // text.
        checkZeroAmounts()
        if (nspkBasketItemViewModel.basketItem.isInWhiteList) {
            binding.certificateLayout.visibility = View.VISIBLE
        } else {
            binding.certificateLayout.visibility = View.GONE
        }

        binding.cashCET.keyListener = digitsKeyListener
        binding.cardCET.keyListener = digitsKeyListener

        // Any status other than SUM_OK disables saving and shows the error box. SUM_ERROR gets the
        // split-sum message, and every other failing status gets the general sum message.
        nspkBasketItemViewModel.isAmountValid.observe(this) {
            if (it != NspkBasketItemViewModel.SplitStatus.SUM_OK) {
                binding.saveBasketItemBtn.isEnabled = false
                binding.errorMsgCnt.visibility = View.VISIBLE
            } else {
                binding.saveBasketItemBtn.isEnabled = true
                binding.errorMsgCnt.visibility = View.GONE
            }
            if (it == NspkBasketItemViewModel.SplitStatus.SUM_ERROR) {
                binding.errorMsgTv.text = getString(R.string.item_split_sum_error)
            } else {
                binding.errorMsgTv.text = getString(R.string.basket_item_sum_error)
            }
        }
    }


    // Blank amount fields are filled with a zero amount
    private fun checkZeroAmounts() {
        val datas = arrayOf(
            nspkBasketItemViewModel.amountCashString,
            nspkBasketItemViewModel.amountCardString,
            nspkBasketItemViewModel.amountCertString
        )
        for (liveData in datas) {
            // Null, empty and whitespace-only values are replaced; any other text is left
            // unchanged.
            if (liveData.value.isNullOrBlank()) {
                liveData.value = ZERO_AMOUNT
            }
        }
    }

    companion object {
        private const val ZERO_AMOUNT = "0,00"
        const val TAG = "NspkBasketItemFragment"
    }
}
