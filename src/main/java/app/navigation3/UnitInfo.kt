package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The parcel layout is a single string holding the unit.
 */
class UnitInfo constructor(
    @SerializedName("unit")
    val unit: String):Parcelable{
    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is written, because unit is a non-null String.
        dest.writeString(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitInfo> = object : Parcelable.Creator<UnitInfo> {
            // A null string in the parcel makes the non-null assertion throw NullPointerException.
            override fun createFromParcel(
                parcel: Parcel
            ): UnitInfo = UnitInfo(parcel.readString()!!)

            override fun newArray(
                size: Int
            ): Array<UnitInfo?> = arrayOfNulls(size)
        }
    }
}
