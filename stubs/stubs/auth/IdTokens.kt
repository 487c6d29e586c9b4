// Stand-in for Firebase's ID tokens (signed JWTs that the Firebase Auth service issues and the
// backend verifies with the Firebase Admin SDK). Neither service is at hand here, so the sign-in
// stand-in (com.google.firebase.auth) issues HMAC-SHA256-signed tokens with this codec and the
// backend stand-in (stubs.backend) verifies them with it. The key is the setting
// "teldalio.stub.auth_secret" (system property), shared by both when they run in one JVM.
package stubs.auth

import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object IdTokens {
    /** Lifetime of an issued token, as with Firebase (one hour). */
    const val LIFETIME_SECONDS = 3600L

    class Claims(val uid: String, val phoneNumber: String, val issuedAt: Long, val expiresAt: Long)

    private fun secret(): ByteArray =
        System.getProperty("teldalio.stub.auth_secret", "teldalio-stand-in-secret").toByteArray(UTF_8)

    private fun sign(payload: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret(), "HmacSHA256"))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(payload.toByteArray(UTF_8)))
    }

    fun issue(uid: String, phoneNumber: String, nowSeconds: Long = System.currentTimeMillis() / 1000): String {
        val body = listOf(uid, phoneNumber, nowSeconds.toString(), (nowSeconds + LIFETIME_SECONDS).toString())
            .joinToString("\n")
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString(body.toByteArray(UTF_8))
        return payload + "." + sign(payload)
    }

    /** The claims of a well-signed, unexpired token; null for anything else. */
    fun verify(token: String?, nowSeconds: Long = System.currentTimeMillis() / 1000): Claims? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 2) return null
        if (!MessageDigest.isEqual(sign(parts[0]).toByteArray(UTF_8), parts[1].toByteArray(UTF_8))) return null
        val fields = try {
            String(Base64.getUrlDecoder().decode(parts[0]), UTF_8).split('\n')
        } catch (e: IllegalArgumentException) {
            return null
        }
        if (fields.size != 4) return null
        val claims = Claims(fields[0], fields[1], fields[2].toLongOrNull() ?: return null, fields[3].toLongOrNull() ?: return null)
        return if (nowSeconds < claims.expiresAt) claims else null
    }
}
