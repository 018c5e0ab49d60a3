/*
 * Renders a fixed list of settings rows, all inflated from the single setting_item layout, and
 * picks each row's look and behaviour from the runtime type of its view model. String settings
 * show their current value. Boolean settings show a toggle that writes back and saves immediately.
 * The insert-goods, echo and card-certificate entries show only a title. Taps on non-boolean rows
 * go to the onClick callback with the row's view model, leaving the action to the caller. Holders
 * are recycled across types, so every bind method resets the visibility of both value views and
 * the row's click listener.
 */
package ru.renmevia.socpayment.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.ui.viewmodels.BooleanSettingItemViewModel
import ru.renmevia.socpayment.common.ui.viewmodels.SettingItemViewModel
import ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel
import ru.renmevia.socpayment.databinding.SettingItemBinding
import ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckViewModel
import ru.renmevia.socpayment.ui.viewmodels.EchoSettingItemViewModel
import ru.renmevia.socpayment.ui.viewmodels.InsertGoodsSettingViewModel

class SettingsAdapter(
    val lifecycleOwner: LifecycleOwner,
    val settings: List<SettingItemViewModel<*>>,
    val onClick: (SettingItemViewModel<*>) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.SettingItemViewHolder>() {

    inner class SettingItemViewHolder(private val binding: SettingItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(settingViewModel: SettingItemViewModel<*>){

            // The first matching branch wins, which matters only if one of these view model
            // classes extends another.
            when (settingViewModel) {
                is StringSettingItemViewModel -> bindStringSettings(settingViewModel)
                is BooleanSettingItemViewModel -> bindBooleanSettings(settingViewModel)
                is InsertGoodsSettingViewModel -> bindInsertGoods(settingViewModel)
                is EchoSettingItemViewModel -> bindEchoCheckSettings(settingViewModel)
                is CardCertificatesCheckViewModel -> bindCardCertificateCheckSettings(settingViewModel)
            }
        }

        private fun bindStringSettings(settingViewModel: StringSettingItemViewModel) {
            binding.settingTitle.text = settingViewModel.settingTitle
            // The text is read once per bind. A value changed after a tap shows only when the row
            // is rebound, for example after the caller notifies the adapter.
            binding.settingValue.text = settingViewModel.currentValue
            binding.settingValue.visibility = View.VISIBLE
            binding.booleanValue.visibility = View.GONE
            binding.root.setOnClickListener {
                onClick(settingViewModel)
            }
        }

        private fun bindInsertGoods(settingViewModel: InsertGoodsSettingViewModel) {
            binding.settingTitle.text = settingViewModel.settingTitle
            binding.settingValue.visibility = View.GONE
            binding.booleanValue.visibility = View.GONE
            binding.root.setOnClickListener {
                onClick(settingViewModel)
            }
        }

        private fun bindBooleanSettings(settingViewModel: BooleanSettingItemViewModel) {
            binding.settingTitle.text = settingViewModel.settingTitle
            binding.settingValue.visibility = View.GONE
            binding.booleanValue.visibility = View.VISIBLE
            // Detaching first keeps the isChecked assignment below from firing a listener left by
            // an earlier bind. On a recycled row, that listener could write and save the value
            // into a different setting's view model.
            binding.booleanValue.setOnCheckedChangeListener(null)
            // The boolean value must be set before binding, since a null value makes the !! throw.
            binding.booleanValue.isChecked = settingViewModel.settingValueBoolean.value!!
            // Each toggle stores the new state and calls saveCurVal at once, without going through
            // onClick.
            binding.booleanValue.setOnCheckedChangeListener { compoundButton, b ->
                settingViewModel.settingValueBoolean.value = b
                settingViewModel.saveCurVal()
            }
            // Boolean rows react only through the switch, so any click listener left on this
            // recycled row by a previous type is removed.
            binding.root.setOnClickListener(null)
        }

        private fun bindEchoCheckSettings(settingViewModel: EchoSettingItemViewModel) {
            binding.settingTitle.text = settingViewModel.settingTitle
            binding.settingValue.visibility = View.GONE
            binding.booleanValue.visibility = View.GONE
            binding.root.setOnClickListener {
                onClick(settingViewModel)
            }
        }

        private fun bindCardCertificateCheckSettings(settingViewModel: CardCertificatesCheckViewModel) {
            binding.settingTitle.text = settingViewModel.settingTitle
            binding.settingValue.visibility = View.GONE
            binding.booleanValue.visibility = View.GONE
            binding.root.setOnClickListener {
                onClick(settingViewModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingItemViewHolder {
        return SettingItemViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.setting_item,
            parent,
            false
        ))
    }

    override fun getItemCount() = settings.size

    override fun onBindViewHolder(holder: SettingItemViewHolder, position: Int) {
        holder.bind(settings[position])
    }
}
