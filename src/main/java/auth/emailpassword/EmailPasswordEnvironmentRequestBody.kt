/*
 * Gson body that sends the email under the JSON key "identifier".
 */
package auth.emailpassword

import com.google.gson.annotations.SerializedName

data class EmailPasswordEnvironmentRequestBody (
    @SerializedName("identifier") private val email: String
)
