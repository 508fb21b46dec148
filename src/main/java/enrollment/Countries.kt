/*
 * Parcelable wrapper for the list of enrollment options that Gson reads from the "options" JSON
 * key.
 */
package enrollment

import android.os.Parcel
import android.os.Parcelable
import enrollment.response.EnrollmentOptionResponse as Option
import com.google.gson.annotations.SerializedName

data class Countries(
    @SerializedName("options")
    val options: List<Option>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel layout is the option count followed by each option written with writeParcelable;
        // createFromParcel reads the count first, so the two must stay in step.
        parcel.writeInt(options.size)
        options.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Countries> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Countries {
            val size = parcel.readInt()
            val options = ArrayList<Option?>(size)
            repeat(size) {
                // This class's loader is used to resolve each option's class.
                options.add(parcel.readParcelable(Countries::class.java.classLoader))
            }
            return Countries(options as List<Option>)
        }

        override fun newArray(size: Int): Array<Countries?> =
            arrayOfNulls(size)
    }
}
