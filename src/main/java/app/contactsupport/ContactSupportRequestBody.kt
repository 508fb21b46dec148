package app.contactsupport

import android.os.Parcelable
import app.model3.Phone
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Data class for support request body
 */
@Parcelize
data class ContactSupportRequestBody(
    @b_2("subject") val subject: String,
    @b_2("message") val message: String,
    @b_2("first_name") val firstName: String?,
    @b_2("last_name") val lastName: String?,
    @b_2("email") val email: String?,
    @b_2("phone") val phone: Phone?
) : Parcelable
