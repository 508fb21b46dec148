/*
 * Gathers the member, account, program, session, platform and exercise context of one upload, with
 * its calibration metadata and list of metric values, under JSON names for Gson. As a Parcel,
 * writeToParcel first writes the scalar fields in declaration order. It then hands the parcel to
 * the metadata and to each metric, which append their own fields, and the parcel constructor reads
 * everything back in that same order. Any change to field order must be made in both places.
 */
package app.session4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetricsRequestBody(
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("account_uuid")
    val accountId: String,
    @SerializedName("program_uuid")
    val programId: String,
    @SerializedName("program_code")
    val programCode: Int,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("session_order")
    val sessionOrder: Int,
    @SerializedName("session_code")
    val sessionCode: Int,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("firmware_version")
    val firmwareVersion: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("is_bloom_pod")
    val isZalleNia: Boolean,
    @SerializedName("exercise_level_code")
    val exerciseLevelCode: String,
    @SerializedName("exercise_order")
    val exerciseOrder: Int,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("metadata")
    val metadata: CalibrationMetadata,
    @SerializedName("metrics")
    val metrics: List<MetricValue>,
) : Parcelable {
    /**
     * Fields are read by position only, so this sequence must match writeToParcel exactly; reading
     * a null string for any field throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        CalibrationMetadata.CREATOR.createFromParcel(parcel),
        mutableListOf<MetricValue>().apply {
            // The count is read once when the range is built, and then that many metrics are read.
            // For example, a stored 3 reads three MetricValue records, and 0 leaves the list
            // empty.
            for (i in 0 until parcel.readInt()) {
                add(MetricValue.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(accountId)
        parcel.writeString(programId)
        parcel.writeInt(programCode)
        parcel.writeString(sessionId)
        parcel.writeInt(sessionOrder)
        parcel.writeInt(sessionCode)
        parcel.writeString(osVersion)
        parcel.writeString(os)
        parcel.writeString(firmwareVersion)
        parcel.writeString(appVersion)
        // The Boolean is stored as 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isZalleNia) 1 else 0)
        parcel.writeString(exerciseLevelCode)
        parcel.writeInt(exerciseOrder)
        parcel.writeLong(timestamp)
        // Metadata is written inline with no null marker or length, so the reader must call
        // CalibrationMetadata.CREATOR at exactly this point.
        metadata.writeToParcel(parcel, flags)
        // The size goes before the items so the reader knows how many metrics to read.
        parcel.writeInt(metrics.size)
        metrics.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetricsRequestBody> {
        override fun createFromParcel(parcel: Parcel): MetricsRequestBody {
            return MetricsRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<MetricsRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
