/*
 * Shows a dialog where the user picks one or more goods from the nomenclature that
 * EvotorRepository returns, and hands them back through the constructor callbacks. onCreateDialog
 * builds the alert dialog, wires a multi-select list and a search box, then starts loading. The
 * list and search box stay hidden behind a progress message until the background load fills the
 * adapter. The positive button turns the selected rows back into EvotorItem values for
 * positiveBtnCallback, the negative button calls the optional negativeBtnCallback, and both
 * dismiss the dialog.
 */
package ru.renmevia.socpayment.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.EvotorItem
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.databinding.DialogFragmentGoodsChoiceBinding
import ru.renmevia.socpayment.ui.adapters.BindingNomenclatureItem

@AndroidEntryPoint
class GoodsChoiceFragmentDialog(
    private val positiveBtnCallback: (List<EvotorItem>) -> Unit,
    private val negativeBtnCallback: (() -> Unit)? = null
): Hilt_GoodsChoiceFragmentDialog() {

    companion object {
        /**
         * Queries shorter than this are ignored while typing, so a single letter does not filter
         * the list.
         */
        private const val MIN_SEARCH_LENGTH = 2
    }

    private lateinit var binding: DialogFragmentGoodsChoiceBinding

    @Inject
    lateinit var evotorRepository: EvotorRepository

    private lateinit var fastAdapter: FastAdapter<BindingNomenclatureItem>
    private lateinit var itemAdapter: ItemAdapter<BindingNomenclatureItem>
    /**
     * Filled from the IO coroutine in loadNomenclatureItems and stays empty until that load
     * finishes.
     */
    private var evotorItems: List<EvotorItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Socpayment)
    }

    override fun onResume() {
        super.onResume().also {
            // Runs after super.onResume so the dialog window exists; the window spans the screen
            // width while its height follows the content.
            val params = dialog!!.window!!.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog!!.window!!.attributes = params
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.choose_dialog_title))
            .setPositiveButton(getString(R.string.send_dialog_btn_title)) { dialog, _ ->
                val selectedBindingNomenclatureItem = fastAdapter
                    .getSelectExtension()
                    .selectedItems

                // Rebuilds EvotorItem values from the list rows, taking code, barcode, title and
                // truCode from each selected row.
                val selectedEvotorItems = selectedBindingNomenclatureItem
                    .map {
                        EvotorItem(it.code, it.barcode, it.title, it.truCode)
                    }

                positiveBtnCallback(selectedEvotorItems)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.return_btn_basket)) {dialog, _ ->
                negativeBtnCallback?.invoke()
                dialog.dismiss()
            }

        // Must be inflated before loadNomenclatureItems, because setLoading and setContent write
        // to these views.
        binding = DataBindingUtil
            .inflate(requireActivity().layoutInflater, R.layout.dialog_fragment_goods_choice, null, false)

        itemAdapter = ItemAdapter()

        fastAdapter = FastAdapter.with(itemAdapter) .apply {

            //настраиваем селекты
            getSelectExtension().apply {
                // Plain taps toggle rows, several rows can stay selected at once, and each change
                // redraws the row so its selected state shows.
                isSelectable = true
                multiSelect = true
                selectOnLongClick = false
                selectWithItemUpdate = true
            }
        }

        //инициализируем recyclerView
        binding.nomenclatureItemRV.adapter  = fastAdapter
        binding.nomenclatureItemRV.layoutManager = LinearLayoutManager(requireContext())

        loadNomenclatureItems()

        binding.nomenclatureFilterSV.apply {
            isActivated = true
            setQuery("", false)

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {

                    // A cleared box still goes to the adapter filter, which is how an earlier
                    // filter gets undone.
                    if (newText.isNullOrEmpty()) {
                        itemAdapter.filter(newText)
                        return false
                    }

                    // One character returns without filtering, so the list keeps whatever the last
                    // longer query left; deleting "ab" down to "a" still shows the "ab" matches.
                    if (newText!!.length < MIN_SEARCH_LENGTH)
                        return false

                    // An item passes when any space-separated word of the query occurs in its
                    // title, ignoring case; "milk bread" keeps "White Bread", and empty words from
                    // double spaces are skipped.
                    itemAdapter.itemFilter.filterPredicate = {
                            item, constraint ->
                        var isFiltered = false

                        constraint?.split(" ")?.forEach {
                            if (it.isNotEmpty() && item.title.contains(it, true)) isFiltered = true
                        }

                        isFiltered
                    }
                    itemAdapter.filter(newText)

                    return false
                }

            })

        }


        builder.setView(binding.root)
        return builder.create()

    }

    private fun loadNomenclatureItems() {

        val message = getString(R.string.nomenclature_loading_message)
        setLoading(message)

        // The repository call runs off the main thread in the fragment's lifecycle scope, so it
        // stops with the fragment.
        lifecycleScope.launch(Dispatchers.IO) {
            evotorItems = evotorRepository.getNomenclature()

            // Adapter and view changes go back on the main thread; the list and search box appear
            // only once the items are in.
            withContext(Dispatchers.Main) {

                itemAdapter.add(evotorItems.map{
                    BindingNomenclatureItem(
                        it.name, it.code, it.barcode, it.truCode
                    )
                })

                setContent()
            }
        }
    }

    private fun setLoading(message: String) {
        binding.goodsChoicePB.visibility = View.VISIBLE
        binding.goodsChoiceMessageTV.apply {
            visibility = View.VISIBLE
            text = message
        }

        binding.nomenclatureItemRV.visibility = View.GONE
        binding.nomenclatureFilterSV.visibility = View.GONE
    }

    private fun setContent() {
        binding.goodsChoicePB.visibility = View.GONE
        binding.goodsChoiceMessageTV.visibility = View.GONE

        binding.nomenclatureItemRV.visibility = View.VISIBLE
        binding.nomenclatureFilterSV.visibility = View.VISIBLE
    }

}
