/*
 * Shows basket items in a data-bound row list, inflating good_item for each view holder and
 * binding the item at the given position; each bind sets a warning text chosen from the item's
 * isWithCode flag and then hands the item to the layout binding.
 */
package ru.renmevia.socpayment.nspk.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.databinding.GoodItemBinding

/**
 * Count and binding read basketItems directly, so the list must cover every position the
 * RecyclerView asks for.
 */
class GoodsItemAdapter(
    var basketItems: List<BasketItem>
) : RecyclerView.Adapter<GoodsItemAdapter.BasketItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val binding = DataBindingUtil.inflate<GoodItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.good_item,
            parent,
            false
        )
        return BasketItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        holder.bind(basketItems[position])
    }

    override fun getItemCount(): Int = basketItems.size


    inner class BasketItemViewHolder(
        private val binding: GoodItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(basketItem: BasketItem) {

            val nonSocItemMsg = binding.root.resources.getString(R.string.non_soc_item)
            val noCodeItemMsg = binding.root.resources.getString(R.string.no_code_item)

            // Items without a code get the no-code message and all others get the non-soc message,
            // e.g. isWithCode true yields non_soc_item.
            binding.warningMsgItem.text = if (!basketItem.isWithCode) {
                noCodeItemMsg
            } else {
                nonSocItemMsg
            }

            binding.basketItem = basketItem
        }
    }
}
