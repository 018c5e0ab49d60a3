package ru.renmevia.socpayment.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.ui.activities.MainActivity

/** Steps through the settings screens as the cashier does: launcher, tab, row, dialog. */
internal fun idle() = ShadowLooper.idleMainLooper()

internal fun withMain(block: (MainActivity) -> Unit) {
    ActivityScenario.launch(MainActivity::class.java).use { it.onActivity { a -> idle(); block(a) } }
}

internal fun MainActivity.selectTab(position: Int): Fragment {
    findViewById<TabLayout>(R.id.settingsTabLayout).getTabAt(position)!!.select()
    idle()
    return supportFragmentManager.findFragmentByTag("f$position")!!
}

internal fun Fragment.row(listId: Int, position: Int): RecyclerView.ViewHolder {
    val list = requireView().findViewById<RecyclerView>(listId)
    list.scrollToPosition(position)
    idle()
    return list.findViewHolderForAdapterPosition(position)!!
}

/** Clicks the NSPK settings row and returns the view of the dialog it opens under that tag. */
internal fun MainActivity.openNspkRow(position: Int, tag: String): View {
    selectTab(0).row(R.id.nspkSettingsRecyclerView, position).itemView.performClick()
    idle()
    return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
}

/** Runs the main looper until the text view shows what is asked (work runs off the main thread). */
internal fun View.awaitText(id: Int, expected: String) {
    repeat(500) {
        idle()
        if (findViewById<TextView>(id)?.text?.toString() == expected) return
        Thread.sleep(20)
    }
    fail("expected \"$expected\", shown \"${findViewById<TextView>(id)?.text}\"")
}
