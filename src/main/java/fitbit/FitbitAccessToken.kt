/*
 * Holds a token reply: the tokens, user id, type, a space-separated scope string, a lifetime and
 * an optional expiration in epoch seconds. getScopes maps the scope string to Scope entries.
 * isExpired treats a null expiration as 0, so it reports expired whenever the expiration is
 * missing. The Parcel methods write and read the fields in one fixed order.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.fitbit.Scope

data class FitbitAccessToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("expiration_date")
    val expirationDate: Long?
) : Parcelable {

    /**
     * Splits on single spaces and maps each piece to the first Scope whose id matches; a piece
     * with no matching entry makes first throw NoSuchElementException.
     */
    fun getScopes() = scope.split(" ")
        .map { scopeStr -> Scope.entries.first { it.id == scopeStr } }

    // expirationDate is in epoch seconds
    val isExpired get() = (expirationDate ?: 0L) < System.currentTimeMillis() / 1000L

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accessToken)
        writeString(refreshToken)
        writeString(userId)
        writeString(tokenType)
        writeString(scope)
        writeInt(expiresIn)
        // The nullable Long is written as a flag, 0 alone for null or 1 followed by the value, and
        // createFromParcel checks that flag before reading a Long.
        if (expirationDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(expirationDate)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FitbitAccessToken> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitAccessToken(
                accessToken = readString()!!,
                refreshToken = readString()!!,
                userId = readString()!!,
                tokenType = readString()!!,
                scope = readString()!!,
                expiresIn = readInt(),
                expirationDate = if (readInt() == 0) null else readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FitbitAccessToken>(size)

    }
}
