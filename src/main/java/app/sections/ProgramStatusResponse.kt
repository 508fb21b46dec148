/*
 * Member name and therapist photo from JSON, built on OrderedErrorResponse and parceled as two
 * strings in declaration order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class ProgramStatusResponse(
    @field:SerializedName("member_name")
    val memberName: String,
    @field:SerializedName("pt_photo")
    val physicalTherapistImage: String?
) : OrderedErrorResponse(null), Parcelable {
    /**
     * memberName is non-null, so the read asserts with !!, and writeToParcel always writes it
     * before the nullable photo.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberName)
        parcel.writeString(physicalTherapistImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramStatusResponse> {
        override fun createFromParcel(parcel: Parcel) = ProgramStatusResponse(parcel)
        override fun newArray(size: Int): Array<ProgramStatusResponse?> = arrayOfNulls(size)
    }
}
