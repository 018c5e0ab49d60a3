/*
 * Wraps a Retrofit call so that every outcome reaches the caller as a successful response holding
 * an Answer. A 2xx status becomes Success with the possibly null body. Any other status becomes
 * Error carrying the error body text, and a transport failure also becomes Error. ResultCallback
 * translates the inner call's callbacks into the outer callback.
 */
package ru.renmevia.socpayment.common.network

import com.google.gson.JsonSyntaxException
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCall<T>(proxy: Call<T>) : CallDelegate<T, Answer<T?>>(proxy) {
    override fun enqueueImpl(callback: Callback<Answer<T?>>) {
        proxy.enqueue(ResultCallback<T>(this, callback))
    }

    override fun cloneImpl(): ResultCall<T> {
        // Clones the inner call so that the copy can run on its own.
        return ResultCall(proxy.clone())
    }

    override fun timeout(): Timeout {
        return proxy.timeout()
    }

    private class ResultCallback<T>(
            private val proxy: ResultCall<T>,
            private val callback: Callback<Answer<T?>>
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val result: Answer<T?>
            if (response.isSuccessful) {
                result = Answer.Success(response.body())
            } else {
                result = try {
                    // A missing error body makes the !! throw, and the generic catch turns that
                    // into INTERNAL_UNKNOWN.
                    val errorBodyString = response.errorBody()?.string()!!
                    Answer.Error(ApiError(ApiErrorCodes.UNKNOWN.value, errorBodyString))
                } catch (ex: JsonSyntaxException) {
                    Answer.Error(ApiError(ApiErrorCodes.INTERNAL_ERROR.value, "ERROR PARSE JSON"))
                } catch (ex: Exception) {
                    Answer.Error(ApiError(ApiErrorCodes.INTERNAL_UNKNOWN.value, ex.message.toString()))
                }
            }
            callback.onResponse(proxy, Response.success(result))
        }

        override fun onFailure(call: Call<T>, error: Throwable) {
            // Network failures also arrive as a success response, so callers only handle
            // onResponse.
            callback.onResponse(proxy, Response.success(Answer.Error(ApiError(ApiErrorCodes.INTERNAL_ERROR.value, "INTERNAL ERROR: ${error.message}"))))
        }
    }
}
