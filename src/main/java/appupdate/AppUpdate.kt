/*
 * Holds an app update notice that Gson fills from the JSON keys version, isForceUpdate and
 * isToDisplayAppUpdateScreen, and lets it pass between Android components as a Parcelable.
 * writeToParcel and AppUpdateCreator.createFromParcel must use the same field order. Equality and
 * hashing cover all three fields.
 */
package appupdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppUpdate(
    @SerializedName("version") val version: String = "",
    @SerializedName("isForceUpdate") val isForceUpdate: Boolean = false,
    @SerializedName("isToDisplayAppUpdateScreen") val isToDisplayAppUpdateScreen: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdate> = AppUpdateCreator()
    }

    override fun describeContents() = 0
    override fun equals(o: Any?): Boolean {
        if (this === o) { return true }
        if (o !is AppUpdate) { return false }
        if (isForceUpdate != o.isForceUpdate) { return false }
        if (version != o.version) { return false }
        if (isToDisplayAppUpdateScreen != o.isToDisplayAppUpdateScreen) { return false }
        return true
    }

    override fun hashCode() = (isForceUpdate.hashCode() * 31 + version.hashCode()) * 31 + isToDisplayAppUpdateScreen.hashCode()
    override fun toString() = "AppUpdate(isForceUpdate=$isForceUpdate, version=$version, isToDisplayAppUpdateScreen=$isToDisplayAppUpdateScreen)"
    /**
     * Booleans are stored as 1 or 0, and the force flag goes before the version even though the
     * constructor takes the version first; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isForceUpdate) 1 else 0)
        dest.writeString(version)
        dest.writeInt(if (isToDisplayAppUpdateScreen) 1 else 0)
    }

    class AppUpdateCreator : Parcelable.Creator<AppUpdate> {
        override fun createFromParcel(parcel: Parcel): AppUpdate {
            val isForceUpdate = parcel.readInt() != 0
            val version = parcel.readString()
            val isToDisplayAppUpdateScreen = parcel.readInt() != 0
            // The version!! assertion throws a NullPointerException if the string read back from
            // the parcel is null.
            return AppUpdate(version!!, isForceUpdate, isToDisplayAppUpdateScreen)
        }

        override fun newArray(size: Int): Array<AppUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
