/*
 * Adapts a Retrofit call of R into a ResultCall, and responseType tells the converters to parse
 * the body as type.
 */
package ru.renmevia.socpayment.common.network

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ResultCallAdapter<R>(
        private val type: Type
) : CallAdapter<R, Call<Answer<R?>>> {

    override fun responseType(): Type = type

    override fun adapt(call: Call<R>): Call<Answer<R?>> {
        return ResultCall(call)
    }
}
