package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * First interceptor of the API client: asks every endpoint for JSON.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
