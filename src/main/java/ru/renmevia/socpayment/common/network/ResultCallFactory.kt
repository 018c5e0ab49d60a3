/*
 * Selects ResultCallAdapter only for service methods that return Call<Answer<...>>. For any other
 * return type it returns null, so Retrofit tries the other factories.
 */
package ru.renmevia.socpayment.common.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallFactory : CallAdapter.Factory() {

    private val rawType = Answer::class.java

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawReturnType = getRawType(returnType)
        if (rawReturnType != Call::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            return null
        }
        val callInnerType = getParameterUpperBound(0, returnType)
        if (getRawType(callInnerType) != rawType) {
            return null
        }
        // A raw Answer without a type argument gets Void as its body type.
        if (callInnerType !is ParameterizedType) {
            return ResultCallAdapter<Any>(Void::class.java)
        }
        // For Call<Answer<User>>, the inner type is User, which becomes the converter's body type.
        val resultInnerType = getParameterUpperBound(0, callInnerType)
        return ResultCallAdapter<Any>(resultInnerType)
    }
}
