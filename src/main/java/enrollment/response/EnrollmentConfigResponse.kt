/*
 * Holds a configuration block that Gson fills from the JSON fields named in the annotations, and
 * carries it between Android components as a Parcel. writeToParcel and createFromParcel must keep
 * the same field order: required, title, options, then unit. Int flags mark a null required value
 * and a null options list. Each option lays out its own fields inline through
 * EnrollmentOptionResponse, so a change there changes this parcel too.
 */
package enrollment.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentConfigResponse(
    @SerializedName("required") val required: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("options") val options: List<EnrollmentOptionResponse>? = null,
    @SerializedName("unit") val unit: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentConfigResponse> = object : Parcelable.Creator<EnrollmentConfigResponse> {
            override fun createFromParcel(`in`: Parcel): EnrollmentConfigResponse {
                // A leading 0 marks a null value, otherwise the value follows
                val required = if (`in`.readInt() == 0) null else `in`.readInt() != 0
                val title = `in`.readString()
                var options: ArrayList<EnrollmentOptionResponse>? = null
                // Reads the flag and size that writeToParcel wrote, so an empty list (flag 1, size
                // 0) comes back as an empty list rather than null.
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    options = ArrayList(size)
                    for (index in 0 until size) {
                        options.add(EnrollmentOptionResponse.CREATOR.createFromParcel(`in`))
                    }
                }
                // unit is read last because writeToParcel writes it after the options.
                return EnrollmentConfigResponse(
                    required,
                    title,
                    options,
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<EnrollmentConfigResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (required == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (required) 1 else 0)
        }
        dest.writeString(title)
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }
        dest.writeString(unit)
    }
}
