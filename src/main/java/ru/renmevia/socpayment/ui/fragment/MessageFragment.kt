/*
 * Shows one status screen whose texts, button state and background image live in LiveData fields
 * that the data-binding layout reads. The host sets applicationContext, lets onCreateView inflate
 * the binding, then calls one set method to switch between the success, error, in-progress and
 * missing-settings states. Each set method writes the LiveData and also drives the status
 * toolbar's loading indicator and back arrow directly. The action button and the toolbar arrow
 * both forward to the activity's back handling.
 */
package ru.renmevia.socpayment.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentMessageBinding
import ru.renmevia.socpayment.ui.views.StatusToolbar

@AndroidEntryPoint
class MessageFragment : Hilt_MessageFragment() {

    /**
     * Holds the inflated binding; the binding getter throws until onCreateView sets it, so every
     * set method must be called after the view exists.
     */
    private var _binding: FragmentMessageBinding? = null
    private val binding get() = _binding!!
    /**
     * Must be assigned before any set method runs, including when setInProgress uses its default
     * arguments, or access throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context

    val messageText = MutableLiveData("")
    val messageDesc = MutableLiveData("")
    val btnText = MutableLiveData("")
    val isBtnVisible = MutableLiveData(true)
    val isBtnEnabled = MutableLiveData(false)
    val mainBackground = MutableLiveData<Drawable?>()
    /**
     * Starts as a no-op lambda, so the observer in onCreateView calls it once when the view
     * becomes active; each later value is invoked on the main thread while the view is started,
     * and only the latest value is delivered.
     */
    val funcLiveData = MutableLiveData<() -> Any> {}



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        // Handing over the fragment and the view lifecycle owner lets layout expressions read and
        // observe the LiveData fields above.
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner

        binding.actionButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        funcLiveData.observe(viewLifecycleOwner){funcToCall ->
            funcToCall()
        }

        binding.statusToolbar.setOnBackPressedListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    /**
     * Leaves btnText unchanged, sets isBtnEnabled to false and hides the toolbar back arrow, while
     * the loading indicator stops with the success text.
     */
    fun setSuccess(message:String, description:String ="") {
        messageText.value=message
        messageDesc.value =description
        isBtnEnabled.value=false
        mainBackground.value=applicationContext.resources.getDrawable(R.drawable.ic_success)
        binding.statusToolbar.stopLoading(applicationContext.getString(R.string.success_base_text))
        binding.statusToolbar.hideBackNavigationBtn()
    }



     fun setError(message: String, description:String, buttonText:String) {
        messageText.value = message
        messageDesc.value = description
        btnText.value = buttonText
        isBtnEnabled.value=true
        mainBackground.value = applicationContext.resources.getDrawable(R.drawable.ic_error)
        binding.statusToolbar.stopLoading(applicationContext.getString(R.string.error_dialog_title))
        // Shows the arrow again with the toolbar's own backClickListener, which a previous
        // setSuccess call may have hidden.
        binding.statusToolbar.showBackNavigationBtn(binding.statusToolbar.backClickListener)
    }


    fun setInProgress(message: String = applicationContext.resources.getString(R.string.progress_title), description: String = applicationContext.resources.getString(R.string.progress_dots), buttonText: String = applicationContext.resources.getString(R.string.return_btn_basket)) {
        messageText.value = message
        messageDesc.value = description
        btnText.value = buttonText
        isBtnEnabled.value=true
        mainBackground.value=applicationContext.getDrawable(R.drawable.ic_cloud)
        binding.statusToolbar.startLoading(applicationContext.getString(R.string.downloading_base_text))
        binding.statusToolbar.showBackNavigationBtn(binding.statusToolbar.backClickListener)
    }

     fun setSettingsError() {
        messageText.value = applicationContext.getString(R.string.missing_settings_error_title)
        messageDesc.value= applicationContext.getString(R.string.missing_settings_error_desc)
        btnText.value= applicationContext.getString(R.string.return_to_payment)
        // Enables the button view directly instead of through isBtnEnabled, and leaves the toolbar
        // back arrow as the previous call left it.
        binding.actionButton.isEnabled = true
        mainBackground.value=applicationContext.resources.getDrawable(R.drawable.ic_settings)
        binding.statusToolbar.stopLoading(applicationContext.getString(R.string.error_dialog_title))
    }
    

}
