package com.talratix.guarda.loki.moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data model for a session of the member.
 *
 * @property sessionId The UUID of the session
 * @property sessionKey The key identifier for the session
 * @property prescriptionId The UUID of the prescription for this session
 * @property protocolWeek The protocol week in which this session occurred
 * @property sessionNumber The number of this session
 * @property sessionType The type of this session
 * @property sessionFocus The focus of this session
 * @property startDateTime The start date and time of this session
 * @property estimatedDurationInSeconds The estimated duration of the session in seconds (optional)
 * @property executionDurationInSeconds The actual execution duration of the session in seconds (optional)
 * @property pauseCount The number of times the session was paused (optional)
 * @property leaveSession Whether the session was left
 * @property challenging The challenge value (optional)
 * @property msat The msat value (optional)
 * @property msatReasons List of msat reasons
 * @property msatOtherDetails Additional msat details (optional)
 */

data class SessionHistory(
    @SerializedName("session_uuid")
    val sessionId: String? = null,

    @SerializedName("session_key")
    val sessionKey: String? = null,
    @SerializedName("prescription_uuid")
    val prescriptionId: String? = null,

    @SerializedName("protocol_week")
    private val protocolWeek: Int? = null,

    @SerializedName("session_number")
    private val sessionNumber: Int? = null,

    @SerializedName("session_type")
    private val sessionType: String? = null,
    @SerializedName("session_focus")
    private val sessionFocus: String? = null,
    @SerializedName("session_start_date_time")
    private val startDateTime: String? = null,

    @SerializedName("estimated_duration")
    private val estimatedDurationInSeconds: Int? = null,

    @SerializedName("execution_duration")
    private val executionDurationInSeconds: Int? = null,

    @SerializedName("pause_count")
    private val pauseCount: Int? = null,

    @SerializedName("leave_session") private val leaveSession: Boolean? = null,

    @SerializedName("challenging")
    private val challenging: Int? = null,

    @SerializedName("msat")
    private val msat: Int? = null,

    @SerializedName("msat_reasons")
    private val msatReasons: List<String> = listOf(),

    @SerializedName("msat_other_details")
    private val msatOtherDetails: String? = null
) : Parcelable {

    /**
     * Sixteen reads in the order writeToParcel writes them. Strings take no flag because
     * writeString records null itself, while each nullable Int or Boolean is preceded by a flag
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.createStringArrayList()!!,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(sessionKey)
        dest.writeString(prescriptionId)
        // Null writes a single 0, and a value writes 1 then the value, so protocolWeek 3 becomes
        // 1,3. Any nonzero flag is read as present.
        if (protocolWeek == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(protocolWeek)
        }
        if (sessionNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sessionNumber)
        }
        dest.writeString(sessionType)
        dest.writeString(sessionFocus)
        dest.writeString(startDateTime)
        if (estimatedDurationInSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(estimatedDurationInSeconds)
        }
        if (executionDurationInSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(executionDurationInSeconds)
        }
        if (pauseCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pauseCount)
        }
        // leaveSession is stored as 1 or 0 after its flag and reads back true for any nonzero int.
        // Null, false and true give 0; 1,0; and 1,1.
        if (leaveSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (leaveSession) 1 else 0)
        }
        if (challenging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(challenging)
        }
        if (msat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(msat)
        }
        // msatReasons is non-null by type, which the !! on createStringArrayList depends on. An
        // empty list reads back as empty.
        dest.writeStringList(msatReasons)
        dest.writeString(msatOtherDetails)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Parcel finds the static CREATOR field it requires.
     */
    companion object CREATOR : Parcelable.Creator<SessionHistory> {
        override fun createFromParcel(parcel: Parcel): SessionHistory {
            return SessionHistory(parcel)
        }

        override fun newArray(size: Int): Array<SessionHistory?> {
            return arrayOfNulls(size)
        }
    }
}
