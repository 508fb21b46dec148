/*
 * Carries an enrollment eligibility result, mapped from JSON by Gson field names, and lets Android
 * pass it between components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order: the list first, then the three booleans.
 */
package app.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Eligibility(
    @SerializedName("eligible_for") val eligibleFor: List<String>,
    @SerializedName("is_eligible") val isEligible: Boolean,
    @SerializedName("is_excluded") val isExcluded: Boolean,
    @SerializedName("is_finished") val isFinished: Boolean
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(eligibleFor)
        // Booleans go out as 1 or 0 ints, and the reader treats any nonzero int as true.
        dest.writeInt(if (isEligible) 1 else 0)
        dest.writeInt(if (isExcluded) 1 else 0)
        dest.writeInt(if (isFinished) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Eligibility> {
        override fun createFromParcel(p: Parcel): Eligibility = Eligibility(
            p.createStringArrayList()!!,
            p.readInt() != 0,
            p.readInt() != 0,
            p.readInt() != 0
        )
        override fun newArray(size: Int): Array<Eligibility?> = arrayOfNulls(size)
    }
}
