/*
 * Holds the login response, which Gson fills from JSON and which moves between Android components
 * as a Parcelable. writeToParcel and createFromParcel are paired by hand: they must handle the
 * same fields in the same order, or every read after a mismatch picks up the wrong value. The MFA
 * method list is written as a presence flag, then its size and each item, which keeps null apart
 * from an empty list.
 */
package emailpassword

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import mfa.setup.MfaMethodResponse

data class EmailPasswordLoginResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("account_id")
    val accountId: String?,
    @SerializedName("mfa_token")
    val mfaToken: String?,
    @SerializedName("mfa_methods")
    val mfaMethods: List<MfaMethodResponse>?,
    @SerializedName("preferred_method")
    val preferredMethod: String?,
) : ErrorResponse(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeString(accountId)
        dest.writeString(mfaToken)
        val methods = mfaMethods
        // Presence flag, then the size and each item.
        if (methods == null) {
            dest.writeInt(0)
        } else {
            // An empty list writes 1 and then 0, so it is read back as an empty list, not null.
            dest.writeInt(1)
            dest.writeInt(methods.size)
            methods.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(preferredMethod)
    }

    companion object CREATOR : Parcelable.Creator<EmailPasswordLoginResponse> {
        /**
         * The !! reads require that both tokens were written as non-null; a null token throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): EmailPasswordLoginResponse = EmailPasswordLoginResponse(
            accessToken = parcel.readString()!!,
            refreshToken = parcel.readString()!!,
            accountId = parcel.readString(),
            mfaToken = parcel.readString(),
            mfaMethods = if (parcel.readInt() == 0) {
                null
            } else {
                // Example: two methods are written as 1, 2 and then two items, so the reader takes
                // flag 1 and size 2, then calls the item creator twice.
                val size = parcel.readInt()
                ArrayList<MfaMethodResponse>(size).apply {
                    // Each item is rebuilt by the creator kotlinx.parcelize provides for
                    // MfaMethodResponse, which must mirror that item's own writeToParcel.
                    repeat(size) { add(parcelableCreator<MfaMethodResponse>().createFromParcel(parcel)) }
                }
            },
            preferredMethod = parcel.readString(),
        )

        override fun newArray(size: Int): Array<EmailPasswordLoginResponse?> = arrayOfNulls(size)
    }
}
