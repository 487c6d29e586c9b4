/*
 * Retrofit endpoint asking whether the authorized user already had a free trial; callers must
 * check the raw Response.
 */
package app.chat.api

import com.teldalio.teldalio.models.api.subscription.FreeTrialEligibleResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface FreeTrialApi {
    @GET("payments/had_free_trial")
    suspend fun hadFreeTrial(
        @Header("Authorization") auth: String
    ): Response<FreeTrialEligibleResponse>
}
