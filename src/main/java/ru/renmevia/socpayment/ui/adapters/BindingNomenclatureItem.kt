/*
 * Defines a FastAdapter row for a nomenclature entry. It shows the title, shows or hides a warning
 * icon and message depending on whether a code is present, and tints the background while the item
 * is selected. The view type comes from R.id.nomenclatureItemId, and the binding is inflated
 * without attaching it to the parent.
 */
package ru.renmevia.socpayment.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.NomenclatureItemBinding

class BindingNomenclatureItem(
    val title: String,
    val code: String,
    val barcode: String = "",
    val truCode: String? = null,
) : AbstractBindingItem<NomenclatureItemBinding>() {

    override val type: Int
        get() = R.id.nomenclatureItemId

    override fun bindView(binding: NomenclatureItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        binding.nomenclatureItemTitle.text = title
        // Both branches set visibility because bound views are reused; for example, an item with
        // code "" shows the warnings, and the next item bound to those views hides them again.
        if (code.isEmpty()) {
            binding.warningIconItem.visibility = View.VISIBLE
            binding.warningMsgItem.visibility = View.VISIBLE
        } else {
            binding.warningIconItem.visibility = View.GONE
            binding.warningMsgItem.visibility = View.GONE
        }
        // isSelected comes from the FastAdapter item state, so the tint follows the selection
        // whenever the row is rebound.
        binding.nomenclatureItemId.setBackgroundResource(if (isSelected) R.color.primary_color_transparent else android.R.color.transparent)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): NomenclatureItemBinding = NomenclatureItemBinding.inflate(
        inflater,
        parent,
        false
    )

}
