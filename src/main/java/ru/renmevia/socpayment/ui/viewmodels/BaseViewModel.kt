package ru.renmevia.socpayment.ui.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.network.ApiErrorCodes
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

/**
 * Every subclass shares one event stream through the companion, so an event from any view model
 * reaches every collector of tasksEventSharedFlow.
 */
abstract class BaseViewModel(private val application: Application) : ViewModel() {

    companion object {
        private const val TAG = "BaseViewModel"

        /**
         * With no replay or buffer, an event emitted while nobody collects is lost, and emit waits
         * for the collectors that are subscribed.
         */
        private val tasksEventMutableSharedFlow = MutableSharedFlow<ApiEvent>()

        /**
         * Обновляемый в viewModels поток событий с сервера
         * Изначально пуст
         *
         * @see [MutableSharedFlow]
         * @see [ApiEvent]
         */
        val tasksEventSharedFlow: SharedFlow<ApiEvent> = tasksEventMutableSharedFlow
    }

    //Диспетчер для выполнения задач
    protected var coroutineDispatcherBaseIO: CoroutineDispatcher = Dispatchers.IO

    //Диспетчер для завершения задач
    protected var coroutineDispatcherBaseMain: CoroutineDispatcher = Dispatchers.Main

    /**
     * Автоматическая подгрузка строки ресурсов
     */
    protected fun <T : Any> getResource(id: Int, instance: T, suffix: String? = null): T {
        // Only String instances are resolved; the resource is formatted with suffix, or with an
        // empty string when suffix is null. Other types come back unchanged.
        return if (instance is String) {
            application.resources.getString(id, suffix ?: "") as T
        } else {
            instance
        }
    }


    /**
     * Генератор таски на корутите
     *
     * Последовательно выполнит указанные вами функции
     *
     * @param job функция которая будет обрабатываться в корутине и вызывать методы Repository/DataSource
     * @param onAnswer обработка данных успешного Answer<T>
     * @param onStart код, выполняющийся при запуске (если не задан, отправляется событие начала прогресса)
     * @param onEnd код, выполняющийся при завершении (если не задан, отправляется событие окончания прогресса)
     * @param onError код, получающий сообщение ошибки, если Answer вернул ошибку
     * @return Ссылка на Job
     */
    protected fun <T> makeJob(
        job: suspend () -> Answer<T>,
        onAnswer: suspend (T) -> Unit = {},
        onStart: (suspend () -> Unit)? = null,
        onEnd: (suspend () -> Unit)? = null,
        onError: (suspend (String) -> Unit)? = null
    ): Job {

        // The whole task, including onStart and onAnswer, runs on the IO dispatcher.
        val subJob = viewModelScope.launch(coroutineDispatcherBaseIO) {

            // A custom onStart replaces the progress-start event instead of adding to it.
            if (onStart != null) onStart() else this@BaseViewModel.onStart()

            val answer = job()

            when (answer) {
                is Answer.Success -> {
                    onAnswer(answer.data as T)
                }

                is Answer.Error -> {
                    val errorCode = ApiErrorCodes.parse(answer.error.code)

                    Log.e(TAG, answer.error.message)

                    // An unrecognised code still shows the server message through a generic error
                    // event.
                    if (errorCode == null) {
                        sendEvent(ErrorEvent(answer.error.message))
                    } else
                        when (errorCode) {
                            ApiErrorCodes.INTERNAL_UNKNOWN -> {
                                sendEvent(UnknownErrorEvent(answer.error))
                            }

                            ApiErrorCodes.INTERNAL_ERROR -> {
                                sendEvent(InternalErrorEvent(answer.error))
                            }

                            ApiErrorCodes.UNKNOWN -> {
                                sendEvent(UnknownServerErrorEvent(answer.error))
                            }

                            ApiErrorCodes.INVALID_SESSION -> {
                                sendEvent(InvalidClientSessionEvent)
                            }

                            ApiErrorCodes.SERVER_NOT_FOUND -> {
                                sendEvent(ServerNotFoundErrorEvent)
                            }

                            else -> {
                                sendEvent(UnknownErrorEvent(answer.error))
                            }
                        }

                    // onError runs after the error event has been sent, not instead of it.
                    if (onError != null) onError(answer.error.message)
                }
            }
        }
        // This fires on success, error or cancellation, so the end or progress-stop step always
        // gets scheduled, on the Main dispatcher.
        subJob.invokeOnCompletion {
            viewModelScope.launch(coroutineDispatcherBaseMain) {
                if (onEnd != null) onEnd() else onStop()
            }
        }
        return subJob
    }

    protected suspend fun onStart() {
        sendEvent(StartProgressEvent)
    }

    protected suspend fun onStop() {
        sendEvent(StopProgressEvent)
    }

    /**
     * Отправка события с сервиса на фрагмент
     *
     * @param event Событие с сервиса
     */
    protected suspend fun <T : ApiEvent> sendEvent(event: T) {
        tasksEventMutableSharedFlow.emit(event)
    }

}
