/*
 * Combines an info block, a prescription id and a list of areas received as JSON, and builds its
 * OrderedErrorResponse base with null. Parcelling writes the info fields inline, then the id, then
 * the area count followed by each area. The creator reads that sequence back, handing the first
 * part to InfoResponse.CREATOR and each area to the parcelize creator for MindAreaResponse.
 */
package app.mind.response

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import kotlinx.parcelize.parcelableCreator

class MindActivitiesResponse(
    @com.google.gson.annotations.SerializedName("info") val info: InfoResponse,
    @com.google.gson.annotations.SerializedName("prescription_uuid") val prescriptionUuid: String,
    areas: ArrayList<MindAreaResponse>
) : OrderedErrorResponse(null), Parcelable {
    /**
     * Keeps the constructor's ArrayList itself under a List type, so later changes to that
     * ArrayList show through here.
     */
    @com.google.gson.annotations.SerializedName("areas") val areas: List<MindAreaResponse> = areas

    // from Any
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MindActivitiesResponse) return false
        if (info != other.info) return false
        if (prescriptionUuid != other.prescriptionUuid) return false
        // List equality compares the areas element by element, in order.
        if (areas != other.areas) return false
        return true
    }

    // from Any
    override fun hashCode(): Int {
        var result: Int = info.hashCode()
        result *= 31
        result += prescriptionUuid.hashCode()
        result *= 31
        result += areas.hashCode()
        return result
    }

    // from Any
    override fun toString(): String {
        return "MindActivitiesResponse(info=$info, prescriptionUuid=$prescriptionUuid, areas=$areas)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Info is written through its own writeToParcel, with no null marker or class name, so
        // reading must call InfoResponse.CREATOR directly.
        info.writeToParcel(dest, flags)
        dest.writeString(prescriptionUuid)
        // the list size goes first, then each area
        dest.writeInt(areas.size)
        for (element in areas) {
            element.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MindActivitiesResponse> = MindActivitiesResponseCreator()
    }

    class MindActivitiesResponseCreator : Parcelable.Creator<MindActivitiesResponse> {
        override fun newArray(size: Int): Array<MindActivitiesResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): MindActivitiesResponse {
            // The reads follow the write order exactly: info fields, id, count, then the areas.
            val info = InfoResponse.CREATOR.createFromParcel(parcel)
            val prescriptionUuid = parcel.readString()!!
            val size = parcel.readInt()
            // The count is used as the initial capacity. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            val areas = ArrayList<MindAreaResponse>(size)
            // A count of 2 reads two areas back to back, and a count of 0 yields an empty list.
            repeat(size) {
                areas.add(parcelableCreator<MindAreaResponse>().createFromParcel(parcel))
            }
            return MindActivitiesResponse(info, prescriptionUuid, areas)
        }
    }
}
