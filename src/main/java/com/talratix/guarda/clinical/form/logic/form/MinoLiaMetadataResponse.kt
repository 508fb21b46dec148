/*
 * Holds a nullable onboarding-ready flag from JSON, which defaults to true when the Kotlin
 * constructor is called without it, and copies it through a Parcel with a marker int for null.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaMetadataResponse(
    @field:SerializedName("ready_to_onboard")
    val readyToOnboard: Boolean? = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    // A leading 0 marks a null value; otherwise 1 is followed by the boolean as an int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (readyToOnboard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (readyToOnboard) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaMetadataResponse> {
        override fun createFromParcel(parcel: Parcel): MinoLiaMetadataResponse {
            return MinoLiaMetadataResponse(
                readyToOnboard = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MinoLiaMetadataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
