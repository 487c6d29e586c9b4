package app.account

import android.content.Context
import app.cache.writes.LanguageStore
import app.cache.writes.LocalCache
import app.cache.writes.SaveUserTransaction
import app.cache.writes.SessionStorage
import app.call.SubscriptionManager
import app.contacts.AuthManager
import app.contacts.CancelledException
import app.contacts.UserRepository
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.TranslationLanguagesResponse
import com.teldalio.teldalio.models.api.UpdateUserRequest
import com.teldalio.teldalio.models.cache.realm.RealmUser
import com.teldalio.teldalio.utils.ContactsUtils
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.isOnline
import com.revenuecat.purchases.Purchases
import java.util.Locale

/**
 * A facade class responsible for managing user session operations, including user authentication,
 * language settings, and account updates.
 *
 * @param context The application context.
 * @param userService The service for user-related operations.
 * @param localCache The local data cache.
 * @param sessionStorage The storage for user session data.
 * @param localStorage The storage for localized language settings.
 * @param firebaseService The Firebase service used to obtain the push token.
 * @param subscriptionManager The manager for subscription-related operations.
 */
class UserSessionRepository(
    private val context: Context,
    private val userService: UserRepository,
    private val localCache: LocalCache,
    private val sessionStorage: SessionStorage,
    private val localStorage: LanguageStore,
    private val firebaseService: AuthManager,
    private val subscriptionManager: SubscriptionManager
) {
    /**
     * Updates the user's extra information and handles the response accordingly.
     *
     * @param info The [UserExtraInfo] object containing additional user information.
     * @return An [EMResult] containing the updated [User] data or an error.
     */
    suspend fun updateUserExtraInfo(info: UserExtraInfo): EMResult<User> {
        // The access token is passed through o_2.w1 into invitedBy, which overwrites any value the
        // caller set; with no access token it becomes null.
        info.invitedBy = sessionStorage.accessToken?.let { it.toIntOrNull() }
        val result = userService.createUser(info)

        if (result is EMResult.Success) {
            // The session user is replaced before the Purchases login, so observers see the
            // created user even if that login does not complete.
            sessionStorage.lifecycleStore.value = result.data
            // attempt to sign in with purchases SDK
            Purchases.sharedInstance.logIn(result.data.id.toString())
        }

        return result
    }

    /**
     * Deletes the user's account and logs out from the RevenueCat SDK on success.
     *
     * @param feedbacks A list of feedback messages as part of the account deletion process.
     * @return An [EMResult] containing the result of the account deletion operation.
     */
    suspend fun syncContacts(feedbacks: List<String>): EMResult<*> {
        // Only a successful deletion logs out of the Purchases SDK; on error the SDK keeps the
        // current identity.
        val result = userService.deleteAccount(feedbacks)

        if (result is EMResult.Success) {
            // logout from purchases SDK
            Purchases.sharedInstance.logOut()
        }

        return result
    }

    /**
     * Fetches the current user based on network availability.
     *
     * @return An [EMResult] containing the [User] data or an error.
     */
    suspend fun fetchCurrentUser(): EMResult<User> {
        // Offline, the server is never called: the cached user is returned and the translation
        // languages are not refreshed.
        if (!context.isOnline()) {
            // TRUEPREDICATE matches every RealmUser, so the first stored one is taken as the
            // current user.
            val realmUser = localCache.primaryRealm.
                query(RealmUser::class, "TRUEPREDICATE").find()
                .firstOrNull()
            val currentUser = realmUser?.toUser()
            return if (currentUser != null) {
                sessionStorage.lifecycleStore.value = currentUser
                EMResult.Success(currentUser)
            } else {
                // An empty local cache while offline is reported as an error, and the session user
                // is left unchanged.
                EMResult.Error(CancelledException("No local current user"))
            }
        }

        val userResult = userService.getUser()
        // Languages are fetched even when the user request failed.
        val languageResult = fetchTranslationLanguages()

        // The session, the Realm copy and the Purchases login are updated only when both requests
        // succeed, but the user result is returned either way. A language failure therefore still
        // yields Success with nothing cached.
        if (userResult is EMResult.Success && languageResult is EMResult.Success) {
            val user = userResult.data
            sessionStorage.lifecycleStore.value = user

            // Save to local database
            localCache.primaryRealm.write(SaveUserTransaction(user))

            // attempt to sign in with purchases SDK
            Purchases.sharedInstance.logIn(user.id.toString())
        }

        return userResult
    }

    /**
     * Fetches available translation languages and saves them locally.
     *
     * @return An [EMResult] containing the translation languages or an error.
     */
    suspend fun fetchTranslationLanguages(): EMResult<TranslationLanguagesResponse> {
        // The stored language list is replaced only on success; on error the previous copy stays.
        val result = userService.getTranslationLanguages()

        if (result is EMResult.Success) {
            val languages = result.data
            saveLanguagesLocally(languages)
        }

        return result
    }

    /**
     * Switches the user's account and logs out from the RevenueCat SDK on success.
     *
     * @param phoneNumber The phone number associated with the account.
     * @return An [EMResult] containing the result of the account switch operation.
     */
    suspend fun switchAccount(phoneNumber: String?): EMResult<*> {
        // Only a successful logout signs out of the Purchases SDK.
        val result = userService.logout(phoneNumber)

        if (result is EMResult.Success) {
            // logout from purchases SDK
            Purchases.sharedInstance.logOut()
        }

        return result
    }

    /**
     * Uploads the user's profile avatar image.
     *
     * @param imageData The byte array of the image to upload.
     * @return An [EMResult] containing the result of the upload operation.
     */
    suspend fun uploadAvatar(imageData: ByteArray): EMResult<*> {
        val result = userService.uploadProfileImage(imageData)
        // The session user is replaced only on success, so a failed upload keeps the previous
        // user.
        if (result is EMResult.Success) {
            sessionStorage.lifecycleStore.value = result.data
        }
        return result
    }

    /**
     * Updates the user's locale/call language preferences.
     *
     * @param locale The new locale to set, or null to reset.
     * @return An [EMResult] containing the updated [User] data or an error.
     */
    suspend fun updateUserLocale(locale: Locale?): EMResult<User> {

        // get the push token
        val pushToken = firebaseService.fcmToken()

        // ensure we have an authenticated user
        val user = sessionStorage.lifecycleStore.value
            ?: return EMResult.Error(
                CancelledException("No local current user")
            )

        // update and return the result
        return updateUser(
            UpdateUserRequest(
                name = user.name ?: "",
                language = user.language ?: "",
                callLanguage = locale?.toLanguageTag(),
                about = user.about,
                gender = user.rawGender,
                culturalBackground = user.culturalBackground,
                birthdate = user.stringBirthDate,
                pushToken = pushToken,
                countryCode = ContactsUtils().countryCodeForPhoneNumber(user.phoneNumber)
            )
        )
    }

    /**
     * Refreshes the user's push notification token.
     */
    suspend fun refreshPushToken() {

        // get the push token
        val pushToken = firebaseService.fcmToken()

        // ensure we have an authenticated user
        val user = sessionStorage.lifecycleStore.value
            ?: return

        // update the user
        updateUser(
            UpdateUserRequest(
                name = user.name ?: "",
                language = user.language ?: "",
                callLanguage = user.callLanguage,
                about = user.about,
                gender = user.rawGender,
                culturalBackground = user.culturalBackground,
                birthdate = user.stringBirthDate,
                pushToken = pushToken,
                countryCode = ContactsUtils().countryCodeForPhoneNumber(user.phoneNumber)
            )
        )
    }

    /**
     * Updates the user's profile information.
     *
     * @param request The request containing updated user information.
     * @return An [EMResult] containing the updated [User] data or an error.
     */
    suspend fun updateUser(request: UpdateUserRequest): EMResult<User> {
        // Every profile update, including locale and push-token changes, passes through here. Only
        // a success replaces the session user.
        val result = userService.updateUser(request)

        if (result is EMResult.Success) {
            sessionStorage.lifecycleStore.value = result.data
        }

        return result
    }

    // private

    private fun saveLanguagesLocally(languages: TranslationLanguagesResponse) {

        // The list is kept in the "LocalStorage" preferences file under "translation_languages" as
        // Gson JSON. apply() updates memory at once and writes to disk in the background.
        val editor = localStorage.context.getSharedPreferences(
            "LocalStorage",
            Context.MODE_PRIVATE
        )
            .edit()

        editor.putString("translation_languages", localStorage.gson.toJson(languages))
        editor.apply()

    }

}
