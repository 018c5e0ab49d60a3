/*
 * Rewrites each outgoing request so that its scheme, host and port come from the stored settings,
 * while the path and query of the original URL stay as they were.
 */
package ru.renmevia.socpayment.common.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import ru.renmevia.socpayment.common.repositories.DatabaseRepository

class HostSelectionInterceptor(
        val databaseRepository: DatabaseRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var hostUrl: HttpUrl? = databaseRepository.getSettings().hostUrl.toHttpUrlOrNull()
        // A blank or unparsable stored URL makes the interceptor use a fixed default host.
        if (hostUrl == null) {
            hostUrl = "http://172.16.105.204:31055".toHttpUrl()
        }

        var request = chain.request()
        // Settings are read on every request, so a changed host applies without rebuilding the
        // client.
        val finalUrl = request.url.newBuilder()
                .scheme(hostUrl.scheme)
                .host(hostUrl.host)
                .port(hostUrl.port)
                .build()

        request = request.newBuilder().url(finalUrl).build()

        return chain.proceed(request)
    }
}
