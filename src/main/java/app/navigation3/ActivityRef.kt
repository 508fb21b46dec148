package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The parcel layout is one string holding activityId. The field is non-null, so no presence flag
 * precedes it.
 */
class ActivityRef constructor(
    @SerializedName(value = "activity_id")
    val activityId:String):Parcelable{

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
        dest.writeString(activityId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityRef> = object : Parcelable.Creator<ActivityRef> {
            // A null string in the parcel throws NullPointerException through the assertion
            // instead of building an ActivityRef.
            override fun createFromParcel(parcel: Parcel): ActivityRef = ActivityRef(parcel.readString()!!)

            override fun newArray(size: Int): Array<ActivityRef?> = arrayOfNulls(size)

        }
    }
}
