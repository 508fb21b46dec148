/*
 * Request body that Gson serializes as a single email field.
 */
package recoverpassword2

import com.google.gson.annotations.SerializedName

data class RecoverPasswordRequestBody(
    @SerializedName("email") private val email: String,
)
