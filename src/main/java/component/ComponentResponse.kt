/*
 * Gson-mapped component type and version that can travel in a Parcel: writeToParcel writes the two
 * nullable strings, and the CREATOR companion rebuilds an instance from them.
 */
package component

import android.os.Parcel
import android.os.Parcelable

data class ComponentResponse(
    @com.google.gson.annotations.SerializedName("component_type")
    val type: String?,
    @com.google.gson.annotations.SerializedName("component_version")
    val version: String?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentResponse> {
        override fun createFromParcel(parcel: Parcel): ComponentResponse {
            // The strings are read in the order writeToParcel wrote them, type then version, so
            // changing one side mixes up the fields.
            return ComponentResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ComponentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
