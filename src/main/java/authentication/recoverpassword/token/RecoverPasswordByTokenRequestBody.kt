/*
 * The request body for a token password reset; Gson writes passwordConfirmation as
 * password_confirmation.
 */
package authentication.recoverpassword.token

import com.google.gson.annotations.SerializedName

data class RecoverPasswordByTokenRequestBody(
  @SerializedName("token")
  val token: String,
  @SerializedName("password")
  val password: String,
  @SerializedName("password_confirmation")
  val passwordConfirmation: String,
)
