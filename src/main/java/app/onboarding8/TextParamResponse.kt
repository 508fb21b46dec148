/*
 * Holds a text and key string pair mapped from JSON and writes it to a Parcel as text followed by
 * key.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class TextParamResponse (
    @SerializedName(value = "text") public val text: String,
    @SerializedName(value = "key") public val key: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.text)
        dest.writeString(this.key)
    }

    /**
     * Reads the two strings back in write order, where `!!` turns a null string into a
     * NullPointerException, and reading them the other way round would swap text and key.
     */
    class TextParamResponseCreator : Parcelable.Creator<TextParamResponse> {
        override fun createFromParcel(parcel: Parcel): TextParamResponse {
            return TextParamResponse(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TextParamResponse?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TextParamResponse> = TextParamResponseCreator()
    }
}
