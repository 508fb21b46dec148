/*
 * Step title and description as parsed from JSON, both non-null, passed through an Android Parcel
 * by writing the two strings in order and reading them back in that same order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StepResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepResponse) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "StepResponse(title=$title, description=$description)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the two reads in createFromParcel.
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepResponse?> = StepResponseCreator()
    }

    class StepResponseCreator : Parcelable.Creator<StepResponse?> {

        override fun createFromParcel(parcel: Parcel): StepResponse? {
            return StepResponse(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StepResponse?> {
            return arrayOfNulls(size)
        }
    }
}
