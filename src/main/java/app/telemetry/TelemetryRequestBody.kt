/*
 * Request payload that ties eight descriptive strings (environment, account, program, session, OS,
 * OS version, app and firmware versions) to a list of Telemetry entries, with snake_case Gson
 * keys. In a parcel, the strings are written in declaration order, then the list size, then each
 * entry inline through Telemetry's own writer. The CREATOR reads the same sequence back, so a new
 * field must be added at the matching position in both.
 */
package app.telemetry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TelemetryRequestBody(
    @SerializedName("environment")
    private val environment: String,
    @SerializedName("account_uuid")
    private val accountId: String,
    @SerializedName("program_uuid")
    private val programId: String,
    @SerializedName("session_id")
    private val sessionId: String,
    @SerializedName("os")
    private val os: String,
    @SerializedName("os_version")
    private val osVersion: String,
    @SerializedName("app_version")
    private val appVersion: String,
    @SerializedName("firmware_version")
    private val firmwareVersion: String,
    @SerializedName("telemetry")
    private val telemetryList: List<Telemetry>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(environment)
        dest.writeString(accountId)
        dest.writeString(programId)
        dest.writeString(sessionId)
        dest.writeString(os)
        dest.writeString(osVersion)
        dest.writeString(appVersion)
        dest.writeString(firmwareVersion)
        // The count goes first so the reader knows how many entries follow; two entries write 2,
        // then two long-and-string pairs.
        dest.writeInt(telemetryList.size)
        for (telemetry in telemetryList) {
            // Entries are written inline with no per-item null marker, so the reader must call
            // Telemetry.CREATOR directly for each one.
            telemetry.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelemetryRequestBody> =
            object : Parcelable.Creator<TelemetryRequestBody> {
                override fun createFromParcel(source: Parcel): TelemetryRequestBody {
                    // Each !! throws NullPointerException if its string slot holds null.
                    return TelemetryRequestBody(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        run {
                            val size = source.readInt()
                            // A negative size read from a corrupt parcel makes the ArrayList
                            // constructor throw IllegalArgumentException.
                            val list = ArrayList<Telemetry>(size)
                            var i = 0
                            // Runs exactly size times; with size 0 the body never runs and the
                            // list stays empty.
                            while (i != size) {
                                list.add(Telemetry.CREATOR.createFromParcel(source))
                                i++
                            }
                            list
                        }
                    )
                }

                override fun newArray(size: Int): Array<TelemetryRequestBody?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
