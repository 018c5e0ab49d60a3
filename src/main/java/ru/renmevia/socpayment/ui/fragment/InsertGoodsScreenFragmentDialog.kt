/*
 * Sends goods to the nomenclature repository from a dialog, either every product from the Evotor
 * repository or a subset picked in a child choice dialog. A send starts on the main thread: both
 * buttons are disabled and the progress view is shown. The insert itself runs on the IO dispatcher
 * inside lifecycleScope, and the result is shown back on the main thread as a success or error
 * state. The shared isSending flag decides whether the hardware back key and the toolbar back
 * arrow may close the dialog, and it also drives isCancelable. Each send sets the flag to true and
 * clears it again when the outcome is displayed.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.EvotorItem
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.databinding.InsertGoodsDialogFragmentSettingBinding
import ru.renmevia.socpayment.nspk.repositories.NomenclatureRepository
import ru.renmevia.socpayment.ui.viewmodels.InsertGoodsSettingViewModel

/** Окно отправки товаров в НСПК. */
@AndroidEntryPoint
class InsertGoodsScreenFragmentDialog(private val settingViewModel: InsertGoodsSettingViewModel) :
    Hilt_InsertGoodsScreenFragmentDialog(settingViewModel, R.layout.insert_goods_dialog_fragment_setting) {

    @Inject
    lateinit var nomenclatureRepository: NomenclatureRepository
    @Inject
    lateinit var evotorRepository: EvotorRepository
    @Inject
    lateinit var databaseRepository: DatabaseRepository

    /** Диалог выбора отдельных товаров для отправки. */
    private var goodsChoiceFragmentDialog: GoodsChoiceFragmentDialog = GoodsChoiceFragmentDialog({
        // An empty selection is ignored here because sendItems treats an empty list as a request
        // to send all products.
        if (it.isNotEmpty())
            sendItems(it)
    })

    /**
     * The binding is only usable between onViewCreated and the destruction of the view.
     */
    private val binding: InsertGoodsDialogFragmentSettingBinding by viewBinding()

    /** Идёт ли в данный момент отправка товаров. */
    private var isSending = false

    /** Обработка аппаратной кнопки "Назад". */
    override fun onResume() {
        super.onResume()
        // The listener returns true for every BACK event, both down and up, so the default back
        // handling never runs. The dialog closes only through the dismiss below, which runs on the
        // key-up event so that one press acts once.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action != KeyEvent.ACTION_DOWN) {
                    if (!isSending)
                        dismiss()
                    else
                        Toast.makeText(requireContext(), getString(R.string.insert_goods_in_progress_dismiss_message),
                            Toast.LENGTH_SHORT).show()
                }
                true
            } else
                false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's data-binding variable the view model passed to the constructor.
        binding.settingItemViewModel = settingViewModel
        binding.chooseGoodsBtn.setOnClickListener {
            goodsChoiceFragmentDialog.show(parentFragmentManager, "GoodsChoiceFragmentDialog")
        }
        binding.settingsToolbar.setOnBackPressedListener {
            if (!isSending)
                dismiss()
            else
                Toast.makeText(requireContext(), getString(R.string.insert_goods_in_progress_dismiss_message),
                    Toast.LENGTH_SHORT).show()
        }
        binding.insertGoodsBtn.setOnClickListener {
            sendItems()
        }
    }

    /**
     * Отправляет список товаров в НСПК.
     *
     * @param items список товаров для отправки; если он пуст, отправляются все товары.
     */
    private fun sendItems(items: List<EvotorItem>? = null) {
        // Both buttons stay disabled until the result arrives, so a second send cannot start while
        // one is running.
        binding.insertGoodsBtn.isEnabled = false
        binding.chooseGoodsBtn.isEnabled = false
        // The merchant settings are read on the calling thread before the coroutine starts, and
        // that same snapshot is used for the whole send.
        val merchantSetting = databaseRepository.getNspkSettings()
        startSending()
        lifecycleScope.launch(Dispatchers.IO) {
            // A null or empty list means all products are sent. For example, a tap on
            // insertGoodsBtn passes null, so getAllProducts() supplies the goods.
            val result = if (items.isNullOrEmpty())
                nomenclatureRepository.insertGoods(evotorRepository.getAllProducts(), merchantSetting)
            else
                nomenclatureRepository.insertGoods(items, merchantSetting)
            withContext(Dispatchers.Main) {
                // A failure is either Answer.Error or a Success whose data is false. Only
                // Answer.Error gives a description, so a false Success shows just the generic
                // error text with the description view hidden.
                if (result is Answer.Error || result is Answer.Success && result.data == false) {
                    setError(getString(R.string.insert_goods_error), (result as? Answer.Error)?.error?.message)
                } else
                    setSuccess()
                // Both buttons are re-enabled after either outcome, so the user can retry or send
                // again.
                binding.insertGoodsBtn.isEnabled = true
                binding.chooseGoodsBtn.isEnabled = true
            }
        }
    }

    /** Запуск процесса отправления товаров. */
    private fun startSending() = with(binding) {
        isSending = true
        // While isSending is true the dialog cannot be cancelled by the system, so the back-key
        // and toolbar handlers are the only ways to close it.
        isCancelable = !isSending
        insertGoodsProgressIV.visibility = View.VISIBLE
        insertGoodsProgressIV.background = ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_cloud, null)
        insertGoodsPB.visibility = View.VISIBLE
        insertGoodsMessageTV.visibility = View.VISIBLE
        insertGoodsMessageTV.text = getString(R.string.insert_goods_in_progress_message)
        insertGoodsDescTV.visibility = View.GONE
        Unit
    }

    /** Отобразить ошибку. */
    private fun setError(message: String, description: String?) = with(binding) {
        isSending = false
        isCancelable = !isSending
        insertGoodsProgressIV.visibility = View.VISIBLE
        insertGoodsProgressIV.background = ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_error_connection, null)
        insertGoodsPB.visibility = View.GONE
        insertGoodsMessageTV.visibility = View.VISIBLE
        insertGoodsMessageTV.text = message
        // A null or empty description hides the second text line instead of showing a blank one.
        if (description.isNullOrEmpty())
            insertGoodsDescTV.visibility = View.GONE
        else {
            insertGoodsDescTV.visibility = View.VISIBLE
            insertGoodsDescTV.text = description
        }
        Unit
    }

    /** Отобразить успешное выполнение. */
    private fun setSuccess() = with(binding) {
        // Clearing isSending lets the back key and the toolbar close the dialog again.
        isSending = false
        isCancelable = !isSending
        insertGoodsProgressIV.visibility = View.VISIBLE
        insertGoodsProgressIV.background = ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_success, null)
        insertGoodsPB.visibility = View.GONE
        insertGoodsMessageTV.visibility = View.VISIBLE
        insertGoodsMessageTV.text = getString(R.string.insert_goods_ok)
        insertGoodsDescTV.visibility = View.GONE
        Unit
    }
}
