/*
 * Wraps a single message string that Gson fills from JSON; as a Parcelable, its parcel holds only
 * that string.
 */
package ai

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("message")
    val message: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = ContentCreator()
    }

    class ContentCreator: Parcelable.Creator<Content> {
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }

        /**
         * The !! throws a NullPointerException if the parcel holds a null string at this position;
         * writeToParcel does not write one, because message is non-null.
         */
        override fun createFromParcel(parcel: Parcel): Content = Content(
            parcel.readString()!!
        )
    }
}
