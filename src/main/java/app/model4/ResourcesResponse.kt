/*
 * Holds a resource name and image string from JSON and moves them through a Parcel as two strings,
 * name first.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ResourcesResponse(

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(image)
    }

    companion object CREATOR : Creator<ResourcesResponse> {
        override fun createFromParcel(parcel: Parcel): ResourcesResponse {
            // Both fields are non-null, so a string that reads back as null makes the !! throw a
            // NullPointerException instead of building the object.
            return ResourcesResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResourcesResponse?> {
            return arrayOfNulls(size)
        }
    }


}
