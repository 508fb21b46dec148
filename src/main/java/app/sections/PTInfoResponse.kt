/*
 * Holds a Gson-mapped optional name, photo and program, and parcels them as three nullable strings
 * in that order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class PTInfoResponse(

    @SerializedName("name")
    val name: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("program")
    val program: String? = null
) : OrderedErrorResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PTInfoResponse> {

            // Reads the strings in the same order writeToParcel writes them. Parcel carries null
            // strings itself, so a null field reads back as null without any flag.
            override fun createFromParcel(parcel: Parcel): PTInfoResponse =
                PTInfoResponse(
                    name = parcel.readString(),
                    photo = parcel.readString(),
                    program = parcel.readString()
                )

            override fun newArray(size: Int): Array<PTInfoResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(program)
    }
}
