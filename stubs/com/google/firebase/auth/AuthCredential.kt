// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (firebase-auth is not served
// on Maven Central). Only the members the app calls; see FirebaseAuth.kt for the sign-in stand-in.
package com.google.firebase.auth

abstract class AuthCredential {
    abstract val provider: String
    abstract val signInMethod: String
}
