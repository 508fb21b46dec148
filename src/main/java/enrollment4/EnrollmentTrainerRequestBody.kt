/*
 * Wraps a trainer selection body together with a version number under the JSON keys data and
 * version, for sending. It parcels as the nested body's fields followed by the version int.
 */
package enrollment4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EnrollmentTrainerRequestBody(
    @SerializedName("data") private val data: EnrollmentTrainerSelectDataBody,
    @SerializedName("version") private val version: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentTrainerRequestBody> = EnrollmentTrainerRequestBodyCreator()
    }

    override fun describeContents() = 0
    override fun equals(o: Any?): Boolean {
        if (this === o) { return true }
        if (o !is EnrollmentTrainerRequestBody) { return false }
        if (data != o.data) { return false }
        if (version != o.version) { return false }
        return true
    }

    /**
     * The hash is 31 times the data hash plus the version, so a data hash of 5 with version 2
     * gives 157.
     */
    override fun hashCode() = 31.times(data.hashCode()) + version.hashCode()
    override fun toString() = "EnrollmentTrainerRequestBody(data=$data, version=$version)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is written here because data is non-null. The creator reads the nested
        // body first and then the version, so these two writes must keep this order.
        data.writeToParcel(dest, flags)
        dest.writeInt(version)
    }

    class EnrollmentTrainerRequestBodyCreator : Parcelable.Creator<EnrollmentTrainerRequestBody> {
        override fun createFromParcel(parcel: Parcel): EnrollmentTrainerRequestBody {
            return EnrollmentTrainerRequestBody(EnrollmentTrainerSelectDataBody.CREATOR.createFromParcel(parcel), parcel.readInt())
        }

        override fun newArray(size: Int): Array<EnrollmentTrainerRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
