/*
 * Resends a request whose response status falls outside 200–299 and returns the last response,
 * successful or not. The number of attempts is capped by TRIES_NUMBER.
 */
package ru.renmevia.socpayment.common.di

import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryableOkHttpInterceptor: Interceptor
{
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response
  {
    val request = chain.request()
    var response = chain.proceed(request)

    var tryCount = 1
    while (!response.isSuccessful && tryCount < TRIES_NUMBER)
    {
      Log.i(TAG, "Request is not successful, try number $tryCount")
      tryCount++
      response.close()

      response = chain.proceed(request)
    }

    // Earlier responses are closed, so only the last one can be handed on
    return response
  }

  companion object
  {
    const val TAG = "OkHttpInterceptor"
    // The first attempt is counted, so 2 allows one retry.
    const val TRIES_NUMBER = 2
  }
}
