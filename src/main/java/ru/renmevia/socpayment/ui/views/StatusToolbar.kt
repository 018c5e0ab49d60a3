/*
 * A compound toolbar view that inflates a layout holding a MaterialToolbar, a status TextView and
 * a ProgressBar. It applies XML attributes for the title, the back arrow and the starting
 * visibility of status and progress. Callers then drive the status area through startLoading,
 * stopLoading and hideStatus, and control the back arrow through the navigation methods. Each of
 * these touches lateinit views that are assigned only during construction.
 */
package ru.renmevia.socpayment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.appbar.MaterialToolbar

import ru.renmevia.socpayment.R

class StatusToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    lateinit var toolbar: MaterialToolbar
    lateinit var statusTitle: TextView
    lateinit var progressBar: ProgressBar

    /**
     * Assigned only by setOnBackPressedListener, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backClickListener: ClickListener

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as root attaches the layout as children, which lets the findViewById calls
        // below find the three views.
        inflate(context, R.layout.toolbar_layout, this)
        toolbar = findViewById(R.id.evotor_toolbar)
        statusTitle = findViewById(R.id.evotor_toolbar_status)
        progressBar = findViewById(R.id.evotor_toolbar_pb)

        // When the view is built in code without attrs, this block is skipped and the back arrow
        // and visibilities stay as the layout defines them.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.StatusToolbar)
            try {
                val toolbarTitle = typedArray.getString(R.styleable.StatusToolbar_evotor_toolbar_title)
                toolbarTitle?.let { text -> toolbar.title = text }

                val isBackBtnVisible = typedArray.getBoolean(R.styleable.StatusToolbar_evotor_toolbar_can_back, false)
                if (isBackBtnVisible) {
                    toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
                } else {
                    toolbar.navigationIcon = null
                }

                val isStatusVisible = typedArray.getBoolean(R.styleable.StatusToolbar_evotor_toolbar_status, false)
                statusTitle.visibility = if (isStatusVisible) View.VISIBLE else View.GONE

                val isProgressBarVisible = typedArray.getBoolean(R.styleable.StatusToolbar_evotor_toolbar_pb, false)
                progressBar.visibility = if (isProgressBarVisible) View.VISIBLE else View.GONE
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Shows the status text and the spinner together while work is in progress.
     */
    fun startLoading(status: String) {
        statusTitle.text = status
        statusTitle.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        this.invalidate()
    }

    /**
     * Keeps the status text visible with the final message but removes the spinner.
     */
    fun stopLoading(status: String) {
        statusTitle.text = status
        statusTitle.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        this.invalidate()
    }

    fun hideStatus() {
        statusTitle.visibility = View.GONE
        progressBar.visibility = View.GONE
        this.invalidate()
    }

    fun setOnBackPressedListener(onClick: ClickListener) {
        backClickListener = onClick
        // The lambda reads the field on each tap instead of capturing onClick.
        toolbar.setNavigationOnClickListener { backClickListener.click() }
    }

    fun showBackNavigationBtn(onClick: ClickListener? = null) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // With a null onClick, any navigation listener set earlier stays attached.
        onClick?.let {
            toolbar.setNavigationOnClickListener { onClick.click() }
        }
        this.invalidate()
    }

    fun hideBackNavigationBtn() {
        // Only the icon is cleared, so a previously set navigation listener remains on the
        // toolbar.
        toolbar.navigationIcon = null
        this.invalidate()
    }
}
