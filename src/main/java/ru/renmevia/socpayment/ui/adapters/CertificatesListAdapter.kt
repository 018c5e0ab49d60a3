/*
 * Shows certificates as an expandable list: each CertificateGroup is a header row, and its
 * children are CertificateItem rows inflated through data binding and filled by the view holders'
 * bind methods. A child row's index inside its group is converted into an index in the flat items
 * list. The click handler uses that index to report the tapped item through ClickCallback and to
 * toggle it in a set of chosen indices. Tapping a header flips the group's isExpand flag and asks
 * the base adapter to expand or collapse it. Recycled child rows hide every field whose value is
 * null and rebuild their nested list on every bind.
 */
package ru.renmevia.socpayment.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TimeZone
import kotlin.properties.Delegates
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.ItemCertificateBinding
import ru.renmevia.socpayment.databinding.ItemCertificateGroupBinding
import ru.renmevia.socpayment.models.CertificateGroup
import ru.renmevia.socpayment.models.CertificateItem

class CertificatesListAdapter(
    internal val groups: List<CertificateGroup>,
    internal val items: List<CertificateItem>,
    private val callback: ClickCallback
) : ExpandableRecyclerViewAdapter<CertificatesListAdapter.GroupItemsViewHolder, CertificatesListAdapter.ItemViewHolder>(
    groups
) {
    /**
     * Starts at -1, so nothing is refreshed before the first tap. Each new value redraws that row,
     * but only while it is below the count of all items plus all groups, which is the row count
     * when every group is expanded.
     */
    private var selectedPosition by Delegates.observable(-1) { _, _, newValue ->
        if (newValue < items.size + groups.size) notifyItemChanged(newValue)
    }
    /**
     * Holds flat items indices, not adapter positions. A second tap on the same item removes it,
     * and the linked set keeps the order in which items were chosen.
     */
    private val chosenItemPositions: MutableSet<Int> = LinkedHashSet()
    /**
     * Shared by all child rows; formats dates in the device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).apply {
        timeZone = TimeZone.getDefault()
    }
    private var cal: Calendar = Calendar.getInstance(TimeZone.getDefault());

        override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): GroupItemsViewHolder {
        val binding = DataBindingUtil.inflate<ItemCertificateGroupBinding>(
            LayoutInflater.from(parent?.context),
            R.layout.item_certificate_group,
            parent,
            false
        )
        return GroupItemsViewHolder(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val binding = ItemCertificateBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindChildViewHolder(
        holder: ItemViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        // childIndex counts only within this group, so it is turned into an index in items for the
        // click handler to use.
        val itemsPosition = relativePositionToItemsPosition(group as CertificateGroup, childIndex)
        holder?.bind(group.items[childIndex], itemsPosition)
    }

    override fun onBindGroupViewHolder(
        holder: GroupItemsViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?
    ) {
        holder?.bind(group as CertificateGroup)
    }

    /**
     * Adds the sizes of all groups listed before the one whose title matches, then adds the child
     * index: with groups of 3 and 2 items, child 1 of the second group gives 3 + 1 = 4. Groups are
     * matched by title, so the first group with that title wins, and if none matches the plain
     * childIndex is returned. The result indexes items correctly only when items lists the groups'
     * children in the same order as groups.
     */
    private fun relativePositionToItemsPosition(group: CertificateGroup, childIndex: Int): Int {
        var position = childIndex
        groups.forEach {
            if (it.title != group.title) {
                position += it.items.size
            } else {
                return position
            }
        }
        return childIndex
    }

    inner class GroupItemsViewHolder(val binding: ItemCertificateGroupBinding) :
        GroupViewHolder(binding.root) {
        fun bind(item: CertificateGroup) {
            // The flag is flipped here before onGroupClick hands the row's adapter position to the
            // base adapter, which expands or collapses the group.
            binding.root.setOnClickListener {
                item.isExpand = !item.isExpand
                onGroupClick(adapterPosition)
            }
            binding.title.text =
                String.format(binding.root.context.getString(R.string.card_certificate_item_title),item.title)
        }
    }

    inner class ItemViewHolder(val binding: ItemCertificateBinding) :
        ChildViewHolder(binding.root) {
        private var currentItemsPosition = 0
        /**
         * Made once per holder and reads currentItemsPosition at click time, so it acts on the
         * item from the latest bind.
         */
        private val clickListener = View.OnClickListener {
            callback.onClick(items[currentItemsPosition])
            // Stores the adapter position, which triggers the observable refresh of that row,
            // while the chosen set below uses the items index.
            selectedPosition = adapterPosition
            if (chosenItemPositions.contains(currentItemsPosition)) {
                chosenItemPositions.remove(currentItemsPosition)
            } else {
                chosenItemPositions.add(currentItemsPosition)
            }
        }

        init {
            binding.root.setOnClickListener(clickListener)
        }

        fun bind(item: CertificateItem, position: Int) {
            // Must be stored before any click, since the listener reads it.
            currentItemsPosition = position
            // Each optional field is either filled and shown or hidden with GONE, so a recycled
            // row never keeps text from an earlier item.
            item.startDate?.let {
                binding.startDateTV.text =
                    String.format(binding.root.context.getString(R.string.card_certificate_start_date_format),dateFormat.format(it))
                binding.startDateTV.visibility = View.VISIBLE
            } ?: run {
                binding.startDateTV.visibility = View.GONE
            }

            item.expiryDate?.let {
                    cal.time = it

                binding.expiryDateTV.text =
                    String.format(binding.root.context.getString(R.string.card_certificate_expire_date_format),dateFormat.format(it))
                binding.expiryDateTV.visibility = View.VISIBLE
            } ?: run {
                binding.expiryDateTV.visibility = View.GONE
            }
            item.balanceCount?.let {
                binding.balanceCountTV.text =
                    String.format(binding.root.context.getString(R.string.card_certificate_balance_count_format),it)
                binding.balanceCountTV.visibility = View.VISIBLE
            } ?: run {
                binding.balanceCountTV.visibility = View.GONE
            }
            item.balanceMoney?.let {
                // The amount is divided by 100.0 before formatting, so a stored 12345 is passed to
                // the format string as 123.45.
                binding.balanceMoneyTV.text =
                    String.format(binding.root.context.getString(R.string.card_certificate_balance_money_format),it/100.0)
                binding.balanceMoneyTV.visibility = View.VISIBLE
            } ?: run {
                binding.balanceMoneyTV.visibility = View.GONE
            }
            item.limitMoney?.let {
                // Same division by 100.0 as the balance above.
                binding.limitMoneyTV.text =
                        String.format(binding.root.context.getString(R.string.card_certificate_limit_money_format),it/100.0)
                binding.limitMoneyTV.visibility = View.VISIBLE
            } ?: run {
                binding.limitMoneyTV.visibility = View.GONE
            }

            item.truList ?. let{
                // A fresh adapter and vertical layout manager are set on each bind. When truList
                // is null the adapter is cleared, so a recycled row's nested list is emptied.
                val childMembersAdapter = TruItemAdapter(it)
                binding.truListRV.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                binding.truListRV.adapter = childMembersAdapter
            } ?: run {
                binding.truListRV.adapter = null
            }
        }
    }

    /**
     * Receives the tapped item; it is called before selectedPosition and the chosen set change.
     */
    interface ClickCallback {
        fun onClick(item: CertificateItem)
    }
}
