/*
 * Wraps one enrollment step: version, unit, a data payload of type T, configs of type U, and
 * optional validation, navigation and progress. Because T and U are not known at runtime, data and
 * configs go through writeValue and readValue, which record each value's type so it can be
 * rebuilt, and the CREATOR therefore yields EnrollmentResponse<*,*>. Validation and navigation use
 * presence ints, while progress uses writeParcelable, and the read order must match the write
 * order.
 */
package enrollment.response

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.clinical.form.logic.form.EnrollmentProgressResponse
import com.google.gson.annotations.SerializedName

data class EnrollmentResponse<T,U>(
    @SerializedName("version") var version: Int,
    @SerializedName("unit") var unit: String,
    @SerializedName("data") val data: T?,
    @SerializedName("configs") var configs: U?,
    @SerializedName("validation") var validation: EnrollmentValidationResponse? = null,
    @SerializedName("navigation") val navigation: EnrollmentNavigationResponse? = null,
    @SerializedName("progress") val progress: EnrollmentProgressResponse? = null
): Parcelable {

    /**
     * Sets version to 0, unit to an empty string and data and configs to null, and leaves the
     * three optional parts at their null defaults.
     */
    constructor(): this(0, "", null, null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentResponse<*,*>> = object : Parcelable.Creator<EnrollmentResponse<*,*>> {
            override fun createFromParcel(`in`: Parcel): EnrollmentResponse<*,*> {
                return EnrollmentResponse(
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readValue(EnrollmentResponse::class.java.classLoader),
                    `in`.readValue(EnrollmentResponse::class.java.classLoader),
                    if (`in`.readInt() != 0) {
                        EnrollmentValidationResponse.CREATOR.createFromParcel(`in`)
                    } else {
                        null
                    },
                    if (`in`.readInt() != 0) {
                        EnrollmentNavigationResponse.CREATOR.createFromParcel(`in`)
                    } else {
                        null
                    },
                    `in`.readParcelable(EnrollmentResponse::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<EnrollmentResponse<*,*>?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        dest.writeString(unit)
        dest.writeValue(data)
        dest.writeValue(configs)

        if (validation != null) {
            dest.writeInt(1)
            // validation is a var, so it cannot be smart-cast after the null check and needs the
            // safe call.
            validation?.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (navigation != null) {
            dest.writeInt(1)
            navigation?.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // writeParcelable records either a null marker or the class name before the fields, so
        // readParcelable needs no separate presence int.
        dest.writeParcelable(progress, flags)
    }
}
