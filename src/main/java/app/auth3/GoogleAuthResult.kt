/*
 * Holds the ID token and email returned by a Google sign-in. Two results are equal when both
 * strings match, and hashCode mixes the same two fields.
 */
package app.auth3

class GoogleAuthResult(val idToken: String, val email: String) {

    override fun toString(): String {
        return "GoogleAuthenticationResult(idToken=$idToken, email=$email, profilePictureUri=null)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleAuthResult) return false

        return idToken == other.idToken && email == other.email
    }

    override fun hashCode(): Int {
        // The always-null profile picture URI adds only the last factor of 31
        return (31 * idToken.hashCode() + email.hashCode()) * 31
    }
}
