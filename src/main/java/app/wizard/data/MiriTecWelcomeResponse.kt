/*
 * Carries the wizard's welcome title, optional description and image, filled by Gson and parceled
 * as three strings.
 */
package app.wizard.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MiriTecWelcomeResponse(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MiriTecWelcomeResponse> {
        /**
         * Reads title, description and image in write order; a null title or image throws from !!,
         * while a null description is kept.
         */
        override fun createFromParcel(parcel: Parcel) = MiriTecWelcomeResponse(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<MiriTecWelcomeResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(description)
        writeString(image)
    }

    override fun describeContents(): Int = 0
}
