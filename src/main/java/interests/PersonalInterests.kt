/*
 * Parcelable holder of an optional count and a list of chip toggles. writeToParcel and
 * createFromParcel must keep the same field order: presence flag, count if present, list size,
 * then each toggle.
 */
package interests

import android.os.Parcel
import android.os.Parcelable
import app.chip.AcademyChipToggle

data class PersonalInterests(
    public final val count: Int?,
    public final val personalInterestsToggleList: List<app.chip.AcademyChipToggle>,
) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)  {
        var countValue = count
        // A null count is written as the single int 0; a count of 5 is written as 1 then 5.
        if (countValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countValue)
        }
        dest.writeInt(personalInterestsToggleList.size)
        var iterator = personalInterestsToggleList.iterator()
        while (iterator.hasNext()) {
            var element = iterator.next()
            // Each toggle is cast to Parcelable, so an element that is not Parcelable throws
            // ClassCastException.
            dest.writeParcelable(element as Parcelable, flags)
        }
    }


    class PersonalInterestsCreator : Parcelable.Creator<PersonalInterests> {
        public override fun createFromParcel(parcel: Parcel): PersonalInterests {
            // A flag of 0 means null, and no count int follows it.
            var countValue = if (parcel.readInt() == 0) {
                (null as Any?) as Int?
            } else {
                parcel.readInt()
            }
            val size = parcel.readInt()
            var toggleList = ArrayList<AcademyChipToggle>(size)
            var index = 0
            // Reads exactly size toggles; the !! throws if any toggle reads back as null.
            while (index != size) {
                toggleList.add(parcel.readParcelable<AcademyChipToggle>(PersonalInterests::class.java.classLoader)!!)
                index++
            }
            val personalInterestsToggleList: MutableList<AcademyChipToggle> = toggleList
            return PersonalInterests(countValue, personalInterestsToggleList)
        }

        public override fun newArray(size: Int): Array<PersonalInterests?> {
            return arrayOfNulls<PersonalInterests>(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInterests> = PersonalInterestsCreator()
    }
}
