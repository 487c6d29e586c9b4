// Stand-in for Firebase Auth's com.google.firebase.auth.GetTokenResult (firebase-auth is not served
// on Maven Central): an ID token issued by the sign-in stand-in (stubs.auth.IdTokens).
package com.google.firebase.auth

class GetTokenResult internal constructor(val token: String?, val expirationTimestamp: Long)
