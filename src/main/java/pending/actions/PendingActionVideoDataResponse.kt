/*
 * Carries a video's id and series id as Gson reads them from the id and series_id keys, and passes
 * them through a Parcel as two strings in a fixed order.
 */
package pending.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PendingActionVideoDataResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("series_id") val seriesId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActionVideoDataResponse) return false
        if (id != other.id) return false
        if (seriesId != other.seriesId) return false
        return true
    }

    override fun hashCode(): Int {
        // A missing id or series id hashes as 0, keeping the hash consistent with the
        // null-tolerant equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingActionVideoDataResponse(id=" + this.id + ", seriesId=" + this.seriesId + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(seriesId)
    }

    class PendingActionVideoDataResponseCreator : Parcelable.Creator<PendingActionVideoDataResponse> {
        override fun createFromParcel(source: Parcel): PendingActionVideoDataResponse {
            // The creator reads the two strings in the order writeToParcel wrote them; arguments
            // are evaluated left to right, so the first string read becomes id.
            return PendingActionVideoDataResponse(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<PendingActionVideoDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingActionVideoDataResponse> = PendingActionVideoDataResponseCreator()
    }
}
