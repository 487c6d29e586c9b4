package app.network

import android.content.Context
import app.contacts.AuthManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Second interceptor of the API client. Each endpoint sends the session's token itself (an
 * Authorization header parameter), so requests pass through unchanged.
 */
class AuthInterceptor(val context: Context, val authManager: AuthManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
