/*
 * Holds a set of display strings, two of them optional, and copies them through a Parcel as seven
 * strings in constructor order. The same order is used to read them back.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Resources2(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("goal")
    val goal: String,
    @SerializedName("header_initial_message")
    val headerMessage: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("demo_video")
    val demoVideo: String?,
    @SerializedName("animation")
    val animation: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Resources2> {
        override fun createFromParcel(parcel: Parcel): Resources2 {
            // The first five reads use !! and throw on null. demoVideo and animation are read as
            // they are, so a null written for them survives the round trip.
            return Resources2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Resources2?> = arrayOfNulls(size)
    }

    /**
     * Builds the text by hand, labelled Resources, listing all seven fields in constructor order.
     */
    override fun toString(): String =
        "Resources(name=$name, description=$description, goal=$goal, headerMessage=$headerMessage, " +
            "image=$image, demoVideo=$demoVideo, animation=$animation)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(goal)
        parcel.writeString(headerMessage)
        parcel.writeString(image)
        parcel.writeString(demoVideo)
        parcel.writeString(animation)
    }
}
