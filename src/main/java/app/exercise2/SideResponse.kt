/*
 * Pairs a side and a sequence string with a list of DirectionResponse entries. The Parcel holds
 * the two strings, a direction count, then each direction written inline by its own writeToParcel
 * with no class header. The constructor rebuilds them through DirectionResponse.CREATOR in that
 * same order.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SideResponse(
    @SerializedName("side") val side: String,
    @SerializedName("sequence") val sequence: String,
    @SerializedName("directions") val directions: List<DirectionResponse>,
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        List(source.readInt()) { DirectionResponse.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(side)
        writeString(sequence)
        writeInt(directions.size)
        directions.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideResponse> = SideResponseCreator()
    }

    private class SideResponseCreator : Parcelable.Creator<SideResponse> {
        override fun createFromParcel(source: Parcel): SideResponse {
            return SideResponse(source)
        }

        override fun newArray(size: Int): Array<SideResponse?> {
            return arrayOfNulls(size)
        }
    }
}
