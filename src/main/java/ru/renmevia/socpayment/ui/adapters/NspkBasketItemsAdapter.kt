/*
 * Shows a list of NSPK basket item view models in a RecyclerView, inflating basket_item through
 * data binding and binding each row's view model plus a warning text. The caller replaces the
 * whole list with updateItemViewModels, which triggers a full rebind. When built with the
 * secondary constructor, rows are clickable by default. A click opens NspkBasketItemFragment for
 * that row, passing along this adapter and the onChange callback.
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
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketItemFragment
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel

class NspkBasketItemsAdapter () :
    RecyclerView.Adapter<NspkBasketItemsAdapter.BasketItemViewHolder>() {

    private var nspkBasketItemViewModels: List<NspkBasketItemViewModel> = listOf()


    /**
     * Set only by the secondary constructor. With the no-argument constructor isItemClickable
     * stays false, so the click handler that reads this field is never installed.
     */
    private lateinit var fragmentManager: FragmentManager
    private var onChange : (() -> Unit)? = null
    private var isItemClickable: Boolean = false

    @JvmOverloads
    constructor(fragmentManager: FragmentManager, onChange: (() -> Unit)? = null, isItemClickable: Boolean = true) : this() {
        this.fragmentManager = fragmentManager
        this.onChange = onChange
        this.isItemClickable = isItemClickable
    }

    inner class BasketItemViewHolder(private val binding: BasketItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(nspkBasketItemViewModel: NspkBasketItemViewModel){
            val nonSocItemMsg = binding.root.resources.getString(R.string.non_soc_item)
            val noCodeItemMsg = binding.root.resources.getString(R.string.no_code_item)
            // Items without a code get the no-code message and all others get the non-soc message;
            // both strings are resolved again on every bind.
            binding.warningMsgItem.text = if (!nspkBasketItemViewModel.basketItem.isWithCode) {
                noCodeItemMsg
            } else {
                nonSocItemMsg
            }
            binding.setVariable(BR.basketItemViewModel, nspkBasketItemViewModel)
            // The flag is fixed at construction, so all rows of one adapter either get this
            // listener or never do.
            if (isItemClickable) {
                binding.root.setOnClickListener {
                    NspkBasketItemFragment(nspkBasketItemViewModel, this@NspkBasketItemsAdapter, this@NspkBasketItemsAdapter.onChange).show(this@NspkBasketItemsAdapter.fragmentManager, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BasketItemViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.basket_item,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        holder.bind(nspkBasketItemViewModels[position])
    }

    override fun getItemCount() = nspkBasketItemViewModels.size

    /**
     * Swaps in the caller's list reference and redraws every row; no diffing is done.
     */
    fun updateItemViewModels(itemViewModels : List<NspkBasketItemViewModel>) {
        this.nspkBasketItemViewModels = itemViewModels
        notifyDataSetChanged()
    }

    fun getBasketItems(): List<NspkBasketItemViewModel> {
        return nspkBasketItemViewModels
    }
}
