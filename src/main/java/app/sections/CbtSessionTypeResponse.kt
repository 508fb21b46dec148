/*
 * Type/name pair mapped from JSON by Gson. It is written to a Parcel as two strings, type then
 * name, and read back in that same order by CREATOR. CbtSessionResponse writes it inline and reads
 * it by calling this CREATOR directly.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CbtSessionTypeResponse(
    @SerializedName("type")
    private val type: String,
    @SerializedName("name")
    private val name: String
) : Parcelable {
    fun getType(): String {
        return type
    }

    fun getName(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes type before name. createFromParcel takes the two strings positionally in this order,
     * so swapping the writes would swap the fields on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbtSessionTypeResponse) return false

        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "CbtSessionTypeResponse(type=$type, name=$name)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CbtSessionTypeResponse> = object : Parcelable.Creator<CbtSessionTypeResponse> {
            // A null string in the parcel fails at `!!` with NullPointerException.
            override fun createFromParcel(`in`: Parcel): CbtSessionTypeResponse {
                return CbtSessionTypeResponse(`in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<CbtSessionTypeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
