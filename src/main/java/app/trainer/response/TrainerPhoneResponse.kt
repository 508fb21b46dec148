/*
 * Describes a trainer phone number decoded from JSON, with validity and SMS flags.
 */
package app.trainer.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Prefix and number may be null while both flags are non-null Booleans.
 */
@Parcelize
data class TrainerPhoneResponse(
    @SerializedName("prefix")
    val prefix: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("is_valid")
    val isValid: Boolean,
    @SerializedName("can_receive_sms")
    val canReceiveSms: Boolean,
) : Parcelable
