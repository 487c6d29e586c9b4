// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (firebase-auth is not served on
// Maven Central): the result of a sign-in or link.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
