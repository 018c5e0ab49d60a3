/*
 * Lists the items of the activity-shared basket through GoodsItemAdapter and offers two buttons:
 * Next sends an event to start a cert payment with the current basket, and Cancel goes back
 * through the activity. Next is disabled when no basket item is on the white list.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.viewbinding.library.fragment.viewBinding

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentGoodsBinding
import ru.renmevia.socpayment.nspk.ui.adapters.GoodsItemAdapter
import ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel

@AndroidEntryPoint
class GoodsFragment : Hilt_GoodsFragment(R.layout.fragment_goods) {

    companion object {
        const val TAG = "GoodsFragment"
    }

    private val binding: FragmentGoodsBinding by viewBinding()
    private val goodsViewModel: GoodsViewModel by activityViewModels()

    private lateinit var goodsItemAdapter: GoodsItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made once per fragment instance with the list read here, so the adapter outlives view
        // recreation and is attached to each new RecyclerView.
        goodsItemAdapter = GoodsItemAdapter(goodsViewModel.currentBasket.basketItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets LiveData used in the layout's binding expressions update and stop with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.goodsViewModel = goodsViewModel
        binding.basketItemsRV.adapter = goodsItemAdapter

        binding.basketNextBtn.setOnClickListener(onNextClicked)
        binding.basketCancelBtn.setOnClickListener(onCancelClicked)

        binding.basketItemsRV.layoutManager = LinearLayoutManager(requireContext())
        binding.basketItemsRV.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // none is also true for an empty list, so an empty basket disables Next; items with
        // isInWhiteList [false, true] leave it enabled. This code never re-enables it.
        if (goodsViewModel.currentBasket.basketItems.none { it.isInWhiteList }) {
            binding.basketNextBtn.isEnabled = false
        }

    }

    private val onNextClicked = View.OnClickListener {
        Log.d(TAG, "Clicked on start cert payment. Send ui event")
        sendEvent(StartCertPaymentUIEvent(goodsViewModel.currentBasket))
    }

    private val onCancelClicked = View.OnClickListener {
        Log.d(TAG, "Clicked on cancel cert payment. Send ui event")
        // Leaves the click to the activity's back handling rather than navigating directly.
        requireActivity().onBackPressed()
    }
}
