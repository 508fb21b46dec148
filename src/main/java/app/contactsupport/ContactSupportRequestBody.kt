package app.contactsupport

import android.os.Parcelable
import app.model3.Phone
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class for support request body
 */
@Parcelize
data class ContactSupportRequestBody(
    @SerializedName("subject") val subject: String,
    @SerializedName("message") val message: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: Phone?
) : Parcelable
