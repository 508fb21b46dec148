/*
 * Parcelable holder for a single nullable token string that Gson maps from the "token" key.
 */
package zenralor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Token : Parcelable {

    @SerializedName("token")
    private val token: String?
    constructor() : this(null)
    constructor(token: String?) {
        this.token = token
    }
    class TokenCreator : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            // Reads exactly the one string that writeToParcel writes, so both sides must change
            // together.
            return Token(parcel.readString())
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }


    fun getToken(): String? {
        return token
    }

    companion object {
        /**
         * Android looks up Parcelable creators through a static CREATOR field, which JvmField
         * exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = TokenCreator()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }
}
