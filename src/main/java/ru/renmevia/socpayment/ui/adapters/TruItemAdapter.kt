/*
 * Shows a list of TruItem entries in a RecyclerView, one row per item, with its code, balance
 * count, money balance and money limit. Any of these four values that is null has its row view
 * hidden. Money values are divided by 100 before formatting. A click on a row passes that item's
 * code to the onItemClick callback that the owner sets.
 */
package ru.renmevia.socpayment.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.ItemTruBinding
import ru.renmevia.socpayment.models.TruItem

class TruItemAdapter(private var truList: List<TruItem>) :
    RecyclerView.Adapter<TruItemAdapter.DataViewHolder>() {

    /**
     * Set by the owner. It receives the clicked item's truCode, or an empty string when the code
     * is null. While it is null, clicks do nothing.
     */
    var onItemClick: ((String) -> Unit)? = null

    inner class DataViewHolder(private val binding: ItemTruBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Устанавливаем обработчик клика на весь элемент списка
            binding.root.setOnClickListener {
                // The item is looked up by adapterPosition when the click happens, so the holder
                // keeps no item reference that could go stale after it is recycled.
                onItemClick?.invoke(truList[adapterPosition].truCode ?: "")
            }
        }

        /**
         * Each of the four fields sets its own visibility in both branches. Holders are recycled,
         * so without the explicit GONE a view shown for an earlier item would stay visible with
         * old text.
         */
        fun bind(item: TruItem) {
            item.truCode?.let {
                binding.truCode.text = String.format(
                    binding.root.context.getString(
                        R.string.card_certificate_tru_code_format
                    ),
                    it
                )
                binding.truCode.visibility = View.VISIBLE
            } ?: run {
                binding.truCode.visibility = View.GONE
            }

            item.balanceCount?.let {
                binding.balanceCountTV.text = String.format(
                    binding.root.context.getString(
                        R.string.card_certificate_tru_balance_count_format
                    ),
                    it
                )
                binding.balanceCountTV.visibility = View.VISIBLE
            } ?: run {
                binding.balanceCountTV.visibility = View.GONE
            }

            item.balanceMoney?.let {
                // The stored value is in hundredths. For example, 12345 becomes 123.45 before it
                // is passed to the format string.
                binding.balanceMoneyTV.text = String.format(
                    binding.root.context.getString(
                        R.string.card_certificate_tru_balance_money_format
                    ),
                    it.toDouble() / 100.0
                )
                binding.balanceMoneyTV.visibility = View.VISIBLE
            } ?: run {
                binding.balanceMoneyTV.visibility = View.GONE
            }

            item.limitMoney?.let {
                // The limit uses the same hundredths scaling as the balance above.
                binding.limitMoneyTV.text = String.format(
                    binding.root.context.getString(
                        R.string.card_certificate_tru_limit_money_format
                    ),
                    it.toDouble() / 100.0
                )
                binding.limitMoneyTV.visibility = View.VISIBLE
            } ?: run {
                binding.limitMoneyTV.visibility = View.GONE
            }
        }
    }

    // Создает новый холдер для элемента списка
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = ItemTruBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    // Привязывает данные к холдеру
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(truList[position])
    }

    // Возвращает количество элементов в списке
    override fun getItemCount(): Int {
        return truList.size
    }
}
