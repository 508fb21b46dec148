/*
 * Request body that Gson serializes with the invitation code under the key invitation_code; two
 * bodies are equal exactly when their codes match.
 */
package app.login.invitation

import com.google.gson.annotations.SerializedName

class ValidateCodeBody(@SerializedName("invitation_code") private val code: String) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ValidateCodeBody -> false
            code != other.code -> false
            else -> true
        }
    }

    /**
     * Hashes only the code, matching equals.
     */
    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "ValidateCodeBody(code=$code)"
    }
}
