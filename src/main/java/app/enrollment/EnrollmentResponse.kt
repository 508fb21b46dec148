/*
 * Holds an enrollment result as Gson maps it from JSON, and packs it into a Parcel. The nested
 * Eligibility is written first and read back through its own creator, so both field orders must
 * line up.
 */
package app.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentResponse(
    @SerializedName("eligibility") val eligibility: Eligibility,
    @SerializedName("service_type") val serviceType: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("version") val version: Int,
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        eligibility.writeToParcel(dest, flags)
        dest.writeString(serviceType)
        dest.writeString(uuid)
        dest.writeInt(version)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnrollmentResponse> {
        /**
         * This reads eligibility, service type, uuid and version in write order, and a null string
         * throws at the !! assertions.
         */
        override fun createFromParcel(p: Parcel): EnrollmentResponse = EnrollmentResponse(
            Eligibility.CREATOR.createFromParcel(p),
            p.readString()!!,
            p.readString()!!,
            p.readInt()
        )
        override fun newArray(size: Int): Array<EnrollmentResponse?> = arrayOfNulls(size)
    }
}
