/*
 * Holds a state entry with a code, a name and two Boolean flags decoded by Gson. It parcels
 * strings and flags interleaved as code, hieSkipEnabled, name, wheelEnabled.
 */
package app.signup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class State(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("hie_skip_enabled")
    val hieSkipEnabled: Boolean,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("wheel_enabled")
    val wheelEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flags become 1 or 0 and sit between the strings, so reads must alternate string, int,
     * string, int exactly as written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeInt(if (!this.hieSkipEnabled) 0 else 1)
        dest.writeString(this.name)
        dest.writeInt(if (!this.wheelEnabled) 0 else 1)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<State> = StateCreator()
    }

    class StateCreator : Parcelable.Creator<State> {
        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): State {
            val code = parcel.readString()
            val hieSkipEnabled = parcel.readInt() != 0
            val name = parcel.readString()
            val wheelEnabled = parcel.readInt() != 0
            // Any nonzero int counts as true, and a null code or name throws at !!.
            return State(code!!, hieSkipEnabled, name!!, wheelEnabled)
        }
    }
}
