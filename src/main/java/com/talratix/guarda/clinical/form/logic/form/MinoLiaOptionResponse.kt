/*
 * Holds one answer option's key, value, display texts and image reference from JSON. It copies
 * these six strings through a Parcel, reading them in the same order they are written.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaOptionResponse(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("description_copy")
    val descriptionCopy: String?,
    @field:SerializedName("value")
    val value: String,
    @field:SerializedName("copy")
    val copy: String?,
    @field:SerializedName("img")
    val img: String?

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the nullable fields need no marker of their own. Reordering
        // these writes without changing the reads would swap fields.
        parcel.writeString(key)
        parcel.writeString(description)
        parcel.writeString(descriptionCopy)
        parcel.writeString(value)
        parcel.writeString(copy)
        parcel.writeString(img)
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaOptionResponse> {
        override fun createFromParcel(parcel: Parcel): MinoLiaOptionResponse {
            return MinoLiaOptionResponse(
                key = parcel.readString()!!,
                description = parcel.readString(),
                descriptionCopy = parcel.readString(),
                value = parcel.readString()!!,
                copy = parcel.readString(),
                img = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MinoLiaOptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
