/*
 * Gson-filled result of an invitation code check: a valid flag readable by callers and a private
 * reason, with equality and hashing over both.
 */
package app.login.invitation

import com.google.gson.annotations.SerializedName

/**
 * Data holder for the invitation code validation result.
 */
class ValidateInvitationCodeData {
    @SerializedName("valid")
    var valid: Boolean = false
        /**
         * Only this class or reflective deserialization can set it; it stays false when the JSON
         * lacks the key.
         */
        private set

    @SerializedName("reason")
    private var reason: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateInvitationCodeData) return false
        if (valid != other.valid) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        var result = valid.hashCode()
        // A null reason contributes 0, so hashing never fails.
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValidateInvitationCodeData(valid=$valid, reason=$reason)"
    }
}
