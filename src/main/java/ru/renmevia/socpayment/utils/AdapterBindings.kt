/*
 * Data binding adapters turn a list of BasketItem into item view models and pass them to a
 * RecyclerView adapter of the matching kind. Each attribute (items, items_nfp, payback_items)
 * pairs its own adapter type with its own view model type. A getOrCreate helper reuses the
 * RecyclerView's current adapter when it already has that type and otherwise installs a new one.
 * Each binding update builds fresh view models, so no per-item state is carried over from the
 * previous list.
 */
package ru.renmevia.socpayment.utils

import android.app.Application

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel
import ru.renmevia.socpayment.ui.adapters.BasketItemsAdapter
import ru.renmevia.socpayment.ui.adapters.NspkBasketItemsAdapter
import ru.renmevia.socpayment.ui.adapters.NspkBasketItemsPaybackAdapter
import ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel

@BindingAdapter("items")
fun setItems(recyclerView: RecyclerView, items: List<BasketItem>) {
    val adapter = getOrCreateNspkAdapter(recyclerView)
    adapter.updateItemViewModels(
        items.map {
            // The view model constructor takes an Application, which the cast obtains from the
            // application context, and inflateBasketItem then fills the new model from the
            // BasketItem.
            NspkBasketItemViewModel(recyclerView.context.applicationContext as Application)
                .apply { inflateBasketItem(it) }
        }
    )
}

@BindingAdapter("items_nfp")
fun setItemsNfp(recyclerView: RecyclerView, items: List<BasketItem>) {
    val adapter = getOrCreateNfpAdapter(recyclerView)
    adapter.updateItemViewModels(
        items.map {
            BasketItemViewModel(recyclerView.context.applicationContext as Application)
                .apply { inflateBasketItem(it) }
        }
    )
}

@BindingAdapter("payback_items")
fun setPaybackItems(recyclerView: RecyclerView, items: List<BasketItem>) {
    val adapter = getOrCreateNspkPaybackAdapter(recyclerView)
    adapter.updateItemViewModels(
        items.map {
            NspkBasketItemPaybackViewModel(recyclerView.context.applicationContext as Application)
                .apply { inflateBasketItem(it) }
        }
    )
}

/**
 * If the RecyclerView holds another adapter type, for example after items_nfp was bound earlier, a
 * new adapter replaces it and the old one's items are dropped.
 */
private fun getOrCreateNspkAdapter(recyclerView: RecyclerView): NspkBasketItemsAdapter {
    return if (recyclerView.adapter != null
        && recyclerView.adapter is NspkBasketItemsAdapter) {
        recyclerView.adapter as NspkBasketItemsAdapter
    } else {
        NspkBasketItemsAdapter().also { recyclerView.adapter = it }
    }
}

/**
 * Same reuse-or-replace rule as above, for payback item lists.
 */
private fun getOrCreateNspkPaybackAdapter(recyclerView: RecyclerView): NspkBasketItemsPaybackAdapter {
    return if (recyclerView.adapter != null
        && recyclerView.adapter is NspkBasketItemsPaybackAdapter) {
        recyclerView.adapter as NspkBasketItemsPaybackAdapter
    } else {
        NspkBasketItemsPaybackAdapter().also { recyclerView.adapter = it }
    }
}

/**
 * Same reuse-or-replace rule, for the items_nfp attribute.
 */
private fun getOrCreateNfpAdapter(recyclerView: RecyclerView): BasketItemsAdapter {
    return if (recyclerView.adapter != null
        && recyclerView.adapter is BasketItemsAdapter) {
        recyclerView.adapter as BasketItemsAdapter
    } else {
        BasketItemsAdapter().also { recyclerView.adapter = it }
    }
}
