/*
 * Error result carrying an optional redirect URL, made Parcelable by writing and reading that
 * single nullable string.
 */
package enrollment.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Result2
import com.google.gson.annotations.SerializedName

internal data class EnrollmentValidateEligibility(
    @SerializedName("redirect_url")
    val redirectUrl: String?,
) : Result2.ErrorResult(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // writeString accepts null and readString in CREATOR returns it, so a missing URL survives
        // the parcel round trip as null.
        dest.writeString(redirectUrl)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentValidateEligibility> {
        override fun createFromParcel(parcel: Parcel): EnrollmentValidateEligibility =
            EnrollmentValidateEligibility(redirectUrl = parcel.readString())

        override fun newArray(size: Int): Array<EnrollmentValidateEligibility?> = arrayOfNulls(size)
    }
}
