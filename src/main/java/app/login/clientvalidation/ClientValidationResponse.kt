/*
 * Parcelable body of the signup-type call, with Gson mapping the keys signup_method and coverage
 * onto the fields.
 */
package app.login.clientvalidation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.login.logic.clientvalidation.SignupMethodType
import kotlinx.parcelize.Parcelize

/**
 * signupMethod is nullable, so a missing or null signup_method is accepted.
 */
@Parcelize
internal data class ClientValidationResponse(
    @SerializedName("signup_method")
    val signupMethod: SignupMethodType?,
    @SerializedName("coverage")
    val coverage: Boolean,
) : Parcelable
