package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The parcel layout is the id int, a flag int (0 for null, 1 otherwise), then shortId only when
 * present. Example: id 5 with shortId 9 gives [5, 1, 9].
 */
class ShortRef constructor(
    @SerializedName(value = "id")
    val id:Int,
    @SerializedName(value = "short_id")
    val shortId:Int?):Parcelable{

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
        dest.writeInt(id)
        val sid = shortId
        if(sid == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(sid)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortRef> = object : Parcelable.Creator<ShortRef> {
            // Kotlin evaluates arguments left to right, so the id is read before the flag, as
            // written.
            override fun createFromParcel(parcel: Parcel): ShortRef =
                ShortRef(
                    parcel.readInt(),
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        parcel.readInt()
                    })

            override fun newArray(size: Int): Array<ShortRef?> = arrayOfNulls(size)
        }
    }
}
