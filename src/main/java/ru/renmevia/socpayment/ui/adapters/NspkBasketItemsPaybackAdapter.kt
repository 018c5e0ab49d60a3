/*
 * Lists NspkBasketItemPaybackViewModel rows from basket_item_payback via data binding, in the same
 * way as the plain basket adapter. Besides the fragment manager and the optional onChange
 * callback, the secondary constructor takes a map from basket item code to a list of available
 * certificate amounts. updateItemViewModels copies matching entries of that map onto the incoming
 * view models before redrawing, so each row bound afterwards already carries its amounts. Clicking
 * a row, when enabled, opens NspkBasketItemPaybackFragment with the row, this adapter and
 * onChange.
 */
package ru.renmevia.socpayment.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ru.renmevia.socpayment.BR
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.BasketItemPaybackBinding
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketItemPaybackFragment
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel

class NspkBasketItemsPaybackAdapter() : RecyclerView.Adapter<NspkBasketItemsPaybackAdapter.NspkBasketItemPaybackViewHolder>() {

    private var nspkBasketItemPaybackViewModels: List<NspkBasketItemPaybackViewModel> = listOf()
    private lateinit var fragmentManager: FragmentManager
    private var onChange : (() -> Unit)? = null
    private var isItemClickable: Boolean = false

    /**
     * Keyed by basket item code. It stays empty with the no-argument constructor, in which case
     * updates assign no amounts.
     */
    private var availableCertAmountsForItems : Map<String, List<Int>> =  mutableMapOf()

    @JvmOverloads
    constructor(fragmentManager: FragmentManager, availableCertAmountsForItems: Map<String, List<Int>>,  onChange: (() -> Unit)? = null, isItemClickable: Boolean = true) : this() {
        this.fragmentManager = fragmentManager
        this.onChange = onChange
        this.isItemClickable = isItemClickable
        this.availableCertAmountsForItems = availableCertAmountsForItems
    }

    inner class NspkBasketItemPaybackViewHolder(private val binding: BasketItemPaybackBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nspkBasketItemPaybackViewModel: NspkBasketItemPaybackViewModel) {

            val nonSocItemMsg = binding.root.resources.getString(R.string.non_soc_payback_item)
            val noCodeItemMsg = binding.root.resources.getString(R.string.no_code_item)
            // Uses the payback variant of the non-soc message; items without a code get the shared
            // no-code text.
            binding.warningMsgItem.text = if (!nspkBasketItemPaybackViewModel.basketItem.isWithCode) {
                noCodeItemMsg
            } else {
                nonSocItemMsg
            }
            binding.setVariable(BR.basketItemPaybackViewModel, nspkBasketItemPaybackViewModel)
            if (isItemClickable) {
                binding.root.setOnClickListener {
                    NspkBasketItemPaybackFragment(nspkBasketItemPaybackViewModel, this@NspkBasketItemsPaybackAdapter, this@NspkBasketItemsPaybackAdapter.onChange).show(this@NspkBasketItemsPaybackAdapter.fragmentManager, null)
                }
            }
        }
    }

    fun updateItemViewModels(itemViewModels: List<NspkBasketItemPaybackViewModel>) {
        nspkBasketItemPaybackViewModels = itemViewModels

        // Mutates the passed view models in place. For a map {A=[100, 200]} and items with codes A
        // and B, item A gets [100, 200] while B keeps whatever amounts it already had.
        itemViewModels.forEach {
            val code = it.basketItem.code
            if (availableCertAmountsForItems.keys.contains(code)) {
                // The key was just checked and the map's values are non-null lists, so the lookup
                // returns a list here.
                it.availableCertAmounts = availableCertAmountsForItems[code]!!
            }
        }

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NspkBasketItemPaybackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NspkBasketItemPaybackViewHolder(DataBindingUtil.inflate(inflater, R.layout.basket_item_payback, parent, false))
    }

    override fun onBindViewHolder(holder: NspkBasketItemPaybackViewHolder, position: Int) {
        holder.bind(nspkBasketItemPaybackViewModels[position])
    }

    override fun getItemCount(): Int {
        return nspkBasketItemPaybackViewModels.size
    }

}
