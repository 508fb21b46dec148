/*
 * Wraps the enrollment address request data together with a version number, and makes the pair
 * Parcelable by writing the nested data in place, followed by the version.
 */
package enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentAddressRequestBody(
    @SerializedName("data") val data: EnrollmentAddressDataRequestBody,
    @SerializedName("version") val version: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested data is written inline without a presence flag, so data must be non-null and
        // is read back first.
        data.writeToParcel(dest, flags)
        dest.writeInt(version)
    }

    companion object {
        @JvmField
        val CREATOR = EnrollmentAddressRequestBodyCreator()
    }

    class EnrollmentAddressRequestBodyCreator : Parcelable.Creator<EnrollmentAddressRequestBody> {
        override fun createFromParcel(parcel: Parcel): EnrollmentAddressRequestBody {
            // The nested CREATOR consumes exactly what data.writeToParcel wrote, which leaves the
            // version int next in the parcel.
            return EnrollmentAddressRequestBody(
                EnrollmentAddressDataRequestBody.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EnrollmentAddressRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
