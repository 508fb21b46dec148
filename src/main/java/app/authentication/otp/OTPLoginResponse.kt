/*
 * Carries the OTP login reply from JSON: the code duration and cooldown in seconds, plus an
 * optional MFA token, on top of ErrorResponse. Its parcel form holds only these three fields, in a
 * fixed order that the parcel constructor reads back.
 */
package app.authentication.otp

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class OTPLoginResponse(
    @SerializedName("code_duration_in_seconds")
    val codeDurationSeconds : Long,
    @SerializedName("cooldown_in_seconds")
    val cooldownSeconds: Long,
    @SerializedName("mfa_token")
    val mfaToken: String?,
): ErrorResponse(), Parcelable{
    companion object CREATOR : Parcelable.Creator<OTPLoginResponse> {
        override fun createFromParcel(parcel: Parcel): OTPLoginResponse {
            return OTPLoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<OTPLoginResponse?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Reads two longs and then the nullable token, matching writeToParcel. Reordering either side
     * would shift every value read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(codeDurationSeconds)
        parcel.writeLong(cooldownSeconds)
        parcel.writeString(mfaToken)
    }

}
