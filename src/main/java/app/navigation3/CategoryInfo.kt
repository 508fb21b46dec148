package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both fields are written and read as strings in the same order: category first, then subcategory.
 */
class CategoryInfo constructor(
    @SerializedName(value = "category")
    val category: String,
    @SerializedName(value = "subcategory")
    val subCategory: String):Parcelable{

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
    override fun describeContents(): Int {
        // Neither field holds a file descriptor, so no content bits are set.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(subCategory)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfo> = object : Parcelable.Creator<CategoryInfo> {
            // Reads in write order. A null string in either slot throws NullPointerException
            // through the non-null assertion.
            override fun createFromParcel(
                parcel: Parcel
            ): CategoryInfo = CategoryInfo(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(
                size: Int
            ): Array<CategoryInfo?> = arrayOfNulls(size)
        }
    }
}
