/*
 * Holds a total count and a fractional current value, named for Gson by its annotations and
 * written to and rebuilt from a Parcel in the same field order.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentProgressResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("current") val current: Float
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeFloat(current)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentProgressResponse> {
        override fun createFromParcel(parcel: Parcel): EnrollmentProgressResponse {
            // Reads must follow writeToParcel's order, int then float; changing the order on one
            // side only would misread the bytes.
            return EnrollmentProgressResponse(parcel.readInt(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<EnrollmentProgressResponse?> {
            return arrayOfNulls(size)
        }
    }

}
