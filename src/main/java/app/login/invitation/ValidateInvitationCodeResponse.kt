/*
 * Gson wrapper holding the validation result under the data key; two responses are equal when
 * their wrapped data is equal.
 */
package app.login.invitation

import com.google.gson.annotations.SerializedName

/**
 * Top-level response of the invitation code validation.
 */
class ValidateInvitationCodeResponse {
    @SerializedName("data")
    var data: ValidateInvitationCodeData? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateInvitationCodeResponse) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode returns 0 for a null data, so this never throws.
        return data.hashCode()
    }

    override fun toString(): String {
        return "ValidateInvitationCodeResponse(data=$data)"
    }
}
