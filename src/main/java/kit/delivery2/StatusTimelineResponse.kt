/*
 * Holds one timeline entry, a status and its created_at text, under Gson key names. It travels
 * inside BelreVelStatusResponse's parcel. writeToParcel writes status and then createdAt, and
 * createFromParcel reads them back in that same order.
 */
package kit.delivery2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class StatusTimelineResponse(
    @SerializedName("status")
    public val status: String? = null,
    @SerializedName("created_at")
    public val createdAt: String? = null
) : Parcelable {
    public companion object CREATOR : Parcelable.Creator<StatusTimelineResponse> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; either one may come back
         * null.
         */
        public override fun createFromParcel(source: Parcel): StatusTimelineResponse = StatusTimelineResponse(
            status = source.readString(),
            createdAt = source.readString()
        )

        public override fun newArray(size: Int): Array<StatusTimelineResponse?> = arrayOfNulls(size)
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(status)
        writeString(createdAt)
    }

    /**
     * BelreVelStatusResponse.equals compares timelines through this, entry by entry. hashCode
     * must cover the same two fields.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusTimelineResponse) return false

        if (status != other.status) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    /**
     * Nulls hash to 0. For example, status "a" with createdAt null gives 97 * 31 + 0 = 3007.
     */
    public override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "StatusTimelineResponse(status=$status, createdAt=$createdAt)"
}
