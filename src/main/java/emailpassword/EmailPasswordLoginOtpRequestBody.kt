/*
 * Wraps a one-time code that Gson writes under the "code" key.
 */
package emailpassword

import com.google.gson.annotations.SerializedName

data class EmailPasswordLoginOtpRequestBody(
    @SerializedName("code")
    private val code: String,
)
