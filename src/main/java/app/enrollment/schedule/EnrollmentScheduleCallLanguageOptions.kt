/*
 * Holds the offered call languages and the ones already selected. Options are parcelled as a count
 * followed by each ScheduleCallLanguage, and then the nullable selected list is written.
 * createFromParcel reads the count, rebuilds that many options through
 * ScheduleCallLanguage.CREATOR, and then reads the list.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentScheduleCallLanguageOptions(
    @SerializedName("options") val options: List<ScheduleCallLanguage>,
    @SerializedName("selected") val selected: List<String>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size-prefixed list of options
        dest.writeInt(options.size)
        // Each option writes itself inline with no per-item marker, so every entry must be
        // non-null.
        for (option in options) {
            option.writeToParcel(dest, flags)
        }
        dest.writeStringList(selected)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentScheduleCallLanguageOptions> =
            object : Parcelable.Creator<EnrollmentScheduleCallLanguageOptions> {

                override fun createFromParcel(source: Parcel): EnrollmentScheduleCallLanguageOptions {
                    // For example, a written size of 2 means two option records are read before
                    // the selected list. A wrong count would shift every later read.
                    val size = source.readInt()
                    // The count is also used as the initial capacity, so the list does not grow
                    // while it is filled.
                    val options = ArrayList<ScheduleCallLanguage>(size)
                    for (index in 0 until size) {
                        options.add(ScheduleCallLanguage.CREATOR.createFromParcel(source))
                    }
                    return EnrollmentScheduleCallLanguageOptions(
                        options,
                        source.createStringArrayList(),
                    )
                }

                override fun newArray(size: Int): Array<EnrollmentScheduleCallLanguageOptions?> {
                    return arrayOfNulls<EnrollmentScheduleCallLanguageOptions?>(size)
                }
            }
    }
}
