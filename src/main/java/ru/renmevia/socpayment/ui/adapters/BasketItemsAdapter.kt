/*
 * Shows a list of basket item view models in a RecyclerView, with one data-bound basket_item row
 * per entry. Each row gets a fresh NspkBasketItemViewModel that carries the entry's basketItem,
 * plus a warning text picked from isWithCode. When rows are clickable, a click opens a
 * BasketItemFragment built from this adapter and the onChange callback. Callers replace the whole
 * list through updateItemViewModels. The no-argument constructor leaves isItemClickable false, so
 * no click listener is set, and fragmentManager, which only that listener reads, is never
 * assigned.
 */
package ru.renmevia.socpayment.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import ru.renmevia.socpayment.BR
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.BasketItemBinding
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel
import ru.renmevia.socpayment.ui.fragment.BasketItemFragment
import ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel

class BasketItemsAdapter() :
    RecyclerView.Adapter<BasketItemsAdapter.BasketItemViewHolder>() {

    private var onChange: (() -> Unit)? = null
    private var isItemClickable = false
    private lateinit var fragmentManager: FragmentManager

    @JvmOverloads
    constructor (fragmentManager: FragmentManager, onChange: (() -> Unit)? = null, isItemClickable: Boolean = true) : this() {
        this.fragmentManager = fragmentManager
        this.onChange = onChange
        this.isItemClickable = isItemClickable
    }

    private var basketItemViewModels = listOf<BasketItemViewModel>()

    inner class BasketItemViewHolder(private val binding: BasketItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            basketItemViewModel: BasketItemViewModel,
        ) {
            val nonSocMsg = binding.root.resources.getString(R.string.non_soc_item)
            val noCodeMsg = binding.root.resources.getString(R.string.no_code_item)
            // Only items without a code get the no-code message; every item that has a code shows
            // the non-social-item message.
            binding.warningMsgItem.text =
                if (basketItemViewModel.basketItem.isWithCode.not()) noCodeMsg else nonSocMsg
            // basket_item's binding takes an NspkBasketItemViewModel under BR.basketItemViewModel
            binding.setVariable(BR.basketItemViewModel, NspkBasketItemViewModel(basketItemViewModel.application).apply { basketItem = basketItemViewModel.basketItem })
            // The flag is the same for the whole adapter, so recycled holders never need their
            // listener cleared.
            if (isItemClickable) {
                binding.root.setOnClickListener {
                    val basketItemFragment =
                        BasketItemFragment(basketItemViewModel, this@BasketItemsAdapter, onChange)
                    basketItemFragment.show(fragmentManager, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BasketItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: BasketItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.basket_item, parent, false)

        return BasketItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        holder.bind(basketItemViewModels[position])
    }

    override fun getItemCount(): Int = basketItemViewModels.size

    /**
     * The given list is stored by reference and every row is rebound, because nothing tracks which
     * positions changed.
     */
    fun updateItemViewModels(itemViewModels: List<BasketItemViewModel>) {
        basketItemViewModels = itemViewModels
        notifyDataSetChanged()
    }

    /**
     * Returns the same list instance last passed to updateItemViewModels, or an empty list before
     * that.
     */
    fun getBasketItems() = basketItemViewModels
}
