package app.model2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every API request as asking for JSON, the only form the converter reads.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
