/*
 * Asks FreeTrialApi whether the signed-in user already had a free trial and turns the answer into
 * an EMResult, failing early when SessionStorage holds no token.
 */
package app.contacts

import app.cache.writes.SessionStorage
import app.chat.api.FreeTrialApi
import com.teldalio.teldalio.utils.EMResult

class SubscriptionService(private val freeTrialApi: FreeTrialApi, private val sessionStorage: SessionStorage) {
    suspend fun isFreeTrialEligible(): EMResult<Boolean> {
        val token = sessionStorage.getAccessToken() ?: return EMResult.Error(CancelledException("Missing token"))
        return try{
            val response = freeTrialApi.hadFreeTrial(auth = token)
            if(response.isSuccessful){
                response.body()?.let { group ->
                    return EMResult.Success(!group.hadFreeTrial)
                }
            }
            EMResult.Error(CancelledException("Failed to get subscription status"))
        }catch (ex: Exception){
            EMResult.Error(ex)
        }
    }
}
