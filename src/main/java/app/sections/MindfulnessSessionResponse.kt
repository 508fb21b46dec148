/*
 * Carries one session's duration, name, optional image link and completion flag, read from the
 * annotated JSON keys and parcelled by hand. The parcel order is isCompleted, name, duration,
 * imageUrl, which differs from constructor order. CREATOR therefore reads into locals first and
 * reorders them when calling the constructor.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MindfulnessSessionResponse(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("is_completed")
    val isCompleted: Boolean
): Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MindfulnessSessionResponse> = object : Parcelable.Creator<MindfulnessSessionResponse> {
            override fun createFromParcel(source: Parcel): MindfulnessSessionResponse {
                // isCompleted comes first in the stream as an int; true is written as 1 and read
                // back as true, and any non-zero value would also read as true.
                val isCompleted = source.readInt() != 0
                val name = source.readString()
                val duration = source.readInt()
                val imageUrl = source.readString()
                // name!! relies on writeToParcel writing name from a non-null property; imageUrl
                // may come back null.
                return MindfulnessSessionResponse(duration, name!!, imageUrl, isCompleted)
            }
            override fun newArray(size: Int): Array<MindfulnessSessionResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isCompleted) 1 else 0)
        writeString(name)
        writeInt(duration)
        writeString(imageUrl)
    }

    // Hashing and printing follow the serialized field order, not the constructor order
    override fun hashCode(): Int {
        var result = isCompleted.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MindfulnessSessionResponse(isCompleted=$isCompleted, name=$name, duration=$duration, imageUrl=$imageUrl)"
}
