/*
 * Base for fragments that publish UIEvent values into one flow held in the companion object. Every
 * fragment instance therefore sends into the same channel, and anyone can read it through
 * tasksEventSharedFlow.
 */
package ru.renmevia.socpayment.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.renmevia.socpayment.ui.activities.UIEvent

abstract class BaseFragment : Fragment {
    private var coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main

    companion object {
        /**
         * It is created with default settings, so there is no replay and no buffer. emit suspends
         * until current collectors take the event, and an event sent with no collector is lost.
         */
        private val tasksEventMutableSharedFlow = MutableSharedFlow<UIEvent>()
        val tasksEventSharedFlow: SharedFlow<UIEvent> = tasksEventMutableSharedFlow.asSharedFlow()
    }

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    constructor(layoutId: Int, dispatcher: CoroutineDispatcher) : super(layoutId) {
        this.coroutineDispatcher = dispatcher
    }

    /**
     * Runs in the fragment's lifecycleScope, so a pending emit is cancelled when the fragment is
     * destroyed. It uses Main unless the third constructor supplies another dispatcher.
     */
    fun sendEvent(event: UIEvent): Job = lifecycleScope.launch(coroutineDispatcher) {
        tasksEventMutableSharedFlow.emit(event)
    }
}
