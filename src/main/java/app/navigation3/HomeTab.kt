package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The parcel layout is one string holding homeTab. No presence flag is written, because the field
 * is non-null.
 */
class HomeTab constructor(
    @SerializedName(value = "home_tab")
    val homeTab: String):Parcelable {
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
        dest.writeString(homeTab)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTab> = object : Parcelable.Creator<HomeTab> {
            // A null string in the parcel throws NullPointerException through the assertion, so
            // writers must always supply a value.
            override fun createFromParcel(parcel: Parcel): HomeTab = HomeTab(parcel.readString()!!)

            override fun newArray(size: Int): Array<HomeTab?> = arrayOfNulls(size)
        }
    }
}
