/*
 * Carries the account state returned after registration, such as identity-check flags and phone
 * details. Gson builds it without calling the constructor, so a missing key leaves a String null
 * or a Boolean false despite the non-null types.
 */
package app.registration.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseData(
    @SerializedName("accepts_sms_reminder_notifications") val acceptsSmsReminderNotifications: Boolean,
    @SerializedName("account_uuid") val accountUuid: String,
    @SerializedName("identity_checked") val identityChecked: Boolean,
    @SerializedName("is_finished") val isFinished: Boolean,
    @SerializedName("phone_country") val phoneCountry: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("requires_identity_checked") val requiresIdentityChecked: Boolean,
    @SerializedName("timezone") val timezone: String
): Parcelable
