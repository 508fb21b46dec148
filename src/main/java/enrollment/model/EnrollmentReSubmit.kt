/*
 * Error result holding an optional required navigation step, with hand-written Parcelable support
 * that writes a presence flag before the nested payload.
 */
package enrollment.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Result2
import com.google.gson.annotations.SerializedName
import enrollment.response.NavigationResponse

internal data class EnrollmentReSubmit(
    @SerializedName("required_step")
    val requiredStep: NavigationResponse?,
) : Result2.ErrorResult(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writes 1 and then the payload, or just 0 when the step is null; createFromParcel reads
        // that flag first, so both sides must keep the same order.
        requiredStep?.let { payload ->
            dest.writeInt(1)
            payload.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentReSubmit> {
        /**
         * A flag of 0 yields a null step, and any other value reads a NavigationResponse from the
         * rest of the parcel.
         */
        override fun createFromParcel(parcel: Parcel): EnrollmentReSubmit = EnrollmentReSubmit(
            requiredStep = if (parcel.readInt() == 0) null
            else NavigationResponse.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<EnrollmentReSubmit?> = arrayOfNulls(size)
    }
}
