/*
 * Holds a member's prescription and weekly session counts, which Gson fills from the
 * SerializedName keys, and moves them through a Parcel. writeToParcel and the Parcel constructor
 * must keep one field order. Each nullable Int is written as a 0/1 flag before its value. The
 * prescribed-session list is written as a flag, then a count, then each SessionPrescribed in turn.
 */
package com.talratix.guarda.loki.moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgramData(
    @SerializedName("prescription_uuid") private val prescriptionId: String? = null,
    @SerializedName("protocol_week") private val protocolWeek: Int? = null,
    @SerializedName("weekly_sessions_prescribed") private val sessionsPrescribed: List<SessionPrescribed>? = null,
    @SerializedName("sessions_performed_current_day") private val sessionsPerformedToday: Int? = null,
    @SerializedName("sessions_performed_current_week") private val sessionsPerformedWeek: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else arrayListOf<SessionPrescribed>().apply { repeat(parcel.readInt()) { add(SessionPrescribed.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prescriptionId)
        if (protocolWeek == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(protocolWeek)
        }
        // Two sessions write 1, then 2, then both elements' data. An empty list writes 1, then 0,
        // and reads back as an empty list rather than null.
        if (sessionsPrescribed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sessionsPrescribed.size)
            sessionsPrescribed.forEach { it.writeToParcel(dest, flags) }
        }
        if (sessionsPerformedToday == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sessionsPerformedToday)
        }
        if (sessionsPerformedWeek == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sessionsPerformedWeek)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramData> {
        override fun createFromParcel(parcel: Parcel): ProgramData {
            return ProgramData(parcel)
        }

        override fun newArray(size: Int): Array<ProgramData?> {
            return arrayOfNulls(size)
        }
    }
}
