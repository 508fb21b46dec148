/*
 * Holds one session's fields, mapped from JSON by Gson through the SerializedName keys, and
 * carries them between Android components as a Parcelable. writeToParcel and
 * CurrentSessionCreator.createFromParcel must touch the same fields in the same order with the
 * same encoding. A Parcel stores no field names, so one mismatch shifts every later read. Nullable
 * numbers and the Boolean are written as a presence flag followed by the value, so null survives
 * the round trip. equals, hashCode and toString are spelled out by hand over all eighteen fields.
 */
package com.talratix.guarda.loki.moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Outside code can read only sessionKey directly, because the other properties are private.
 * msatReasons is the only list that is non-nullable and defaults to an empty list.
 */
data class CurrentSession(
    @SerializedName("session_uuid")
    private val sessionUuid: String? = null,
    @SerializedName("session_key")
    val sessionKey: String? = null,
    @SerializedName("session_number")
    private val sessionNumber: Int? = null,
    @SerializedName("session_type")
    private val sessionType: String? = null,
    @SerializedName("session_name")
    private val sessionName: String? = null,
    @SerializedName("exercises_prescribed")
    private val exercisesPrescribed: List<String>? = null,
    @SerializedName("estimated_duration")
    private val estimatedDuration: Int? = null,
    @SerializedName("execution_duration")
    private val executionDuration: Int? = null,
    @SerializedName("pause_count")
    private val pauseCount: Int? = null,
    @SerializedName("leave_session")
    private val leaveSession: Boolean? = null,
    @SerializedName("challenging")
    private val challenging: Int? = null,
    @SerializedName("msat")
    private val msat: Int? = null,
    @SerializedName("msat_reasons")
    private val msatReasons: List<String> = listOf(),
    @SerializedName("msat_other_details")
    private val msatOtherDetails: String? = null,
    @SerializedName("session_focus")
    private val sessionFocus: String? = null,
    @SerializedName("trainer_note")
    private val trainerNote: String? = null,
    @SerializedName("equipment")
    private val equipment: List<String>? = null,
    @SerializedName("exercises_in_session")
    private val exercisesInSession: List<ExerciseInSession>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentSession> = CurrentSessionCreator()
    }

    class CurrentSessionCreator : Parcelable.Creator<CurrentSession> {


        /**
         * Kotlin evaluates named arguments in the order written here, so these lines are the read
         * order and must follow writeToParcel line for line. For a nullable Int, the first readInt
         * is the presence flag and only a non-zero flag triggers the second read. The ints 1,3
         * give sessionNumber 3, while a lone 0 gives null and the next field starts right after
         * it. msatReasons uses !! because the writer always writes a non-null list, and a null
         * list at that position throws a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): CurrentSession = CurrentSession(
            sessionUuid = source.readString(),
            sessionKey = source.readString(),
            sessionNumber = if (source.readInt() == 0) null else source.readInt(),
            sessionType = source.readString(),
            sessionName = source.readString(),
            exercisesPrescribed = source.createStringArrayList(),
            estimatedDuration = if (source.readInt() == 0) null else source.readInt(),
            executionDuration = if (source.readInt() == 0) null else source.readInt(),
            pauseCount = if (source.readInt() == 0) null else source.readInt(),
            leaveSession = if (source.readInt() == 0) null else source.readInt() != 0,
            challenging = if (source.readInt() == 0) null else source.readInt(),
            msat = if (source.readInt() == 0) null else source.readInt(),
            msatReasons = source.createStringArrayList()!!,
            msatOtherDetails = source.readString(),
            sessionFocus = source.readString(),
            trainerNote = source.readString(),
            equipment = source.createStringArrayList(),
            // Presence flag, then size, then each element
            exercisesInSession = if (source.readInt() == 0) null else {
                // size is the count that writeToParcel wrote and serves as both the capacity and
                // the repeat count. Each element is parsed by ExerciseInSession.CREATOR, which
                // must consume exactly the bytes its writeToParcel produced or later exercises
                // misalign.
                val size = source.readInt()
                val list = ArrayList<ExerciseInSession>(size)
                repeat(size) { list.add(ExerciseInSession.CREATOR.createFromParcel(source)) }
                list
            }
        )

        /**
         * Gives the framework a typed array of null slots to fill when it unparcels arrays of
         * sessions.
         */
        override fun newArray(size: Int): Array<CurrentSession?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        // 0 means the written contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(sessionUuid)
            writeString(sessionKey)
            // Presence flag before the value: null writes only 0, while 3 writes 1 then 3.
            if(sessionNumber == null) writeInt(0)
            else { writeInt(1); writeInt(sessionNumber) }
            writeString(sessionType)
            writeString(sessionName)
            writeStringList(exercisesPrescribed)
            if(estimatedDuration == null) writeInt(0)
            else { writeInt(1); writeInt(estimatedDuration) }
            if(executionDuration == null) writeInt(0)
            else { writeInt(1); writeInt(executionDuration) }
            if(pauseCount == null) writeInt(0)
            else { writeInt(1); writeInt(pauseCount) }
            // When present, leaveSession takes two ints, so false (1,0) stays distinct from null
            // (0).
            if(leaveSession == null) writeInt(0)
            else { writeInt(1); writeInt( if(leaveSession) 1 else 0) }
            if(challenging == null) writeInt(0)
            else { writeInt(1); writeInt(challenging) }
            if(msat == null) writeInt(0)
            else { writeInt(1); writeInt(msat) }
            writeStringList(msatReasons)
            writeString(msatOtherDetails)
            writeString(sessionFocus)
            writeString(trainerNote)
            writeStringList(equipment)
            // Mirrors the reader's loop: flag 1, then the size, then each exercise in order with
            // the same flags, and a null list writes just 0. An empty list writes 1,0 and reads
            // back as an empty list, not null.
            exercisesInSession?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { exercise -> exercise.writeToParcel(this, flags) }
            } ?: run {
                writeInt(0)
            }
        }
    }

    // Compares every field in declaration order. Lists compare by their elements in order, so two
    // sessions with the same exercises in a different order are unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentSession) return false

        if (sessionUuid != other.sessionUuid) return false
        if (sessionKey != other.sessionKey) return false
        if (sessionNumber != other.sessionNumber) return false
        if (sessionType != other.sessionType) return false
        if (sessionName != other.sessionName) return false
        if (exercisesPrescribed != other.exercisesPrescribed) return false
        if (estimatedDuration != other.estimatedDuration) return false
        if (executionDuration != other.executionDuration) return false
        if (pauseCount != other.pauseCount) return false
        if (leaveSession != other.leaveSession) return false
        if (challenging != other.challenging) return false
        if (msat != other.msat) return false
        if (msatReasons != other.msatReasons) return false
        if (msatOtherDetails != other.msatOtherDetails) return false
        if (sessionFocus != other.sessionFocus) return false
        if (trainerNote != other.trainerNote) return false
        if (equipment != other.equipment) return false
        if (exercisesInSession != other.exercisesInSession) return false

        return true
    }

    // Uses the usual 31-based fold, where a null field adds 0. With every field at its default,
    // the first twelve steps stay 0 and the empty msatReasons adds its list hash of 1. Five more
    // multiplications by 31 then give 28629151.
    override fun hashCode(): Int {
        var result = sessionUuid?.hashCode() ?: 0
        result = 31 * result + (sessionKey?.hashCode() ?: 0)
        result = 31 * result + (sessionNumber?.hashCode() ?: 0)
        result = 31 * result + (sessionType?.hashCode() ?: 0)
        result = 31 * result + (sessionName?.hashCode() ?: 0)
        result = 31 * result + (exercisesPrescribed?.hashCode() ?: 0)
        result = 31 * result + (estimatedDuration?.hashCode() ?: 0)
        result = 31 * result + (executionDuration?.hashCode() ?: 0)
        result = 31 * result + (pauseCount?.hashCode() ?: 0)
        result = 31 * result + (leaveSession?.hashCode() ?: 0)
        result = 31 * result + (challenging?.hashCode() ?: 0)
        result = 31 * result + (msat?.hashCode() ?: 0)
        result = 31 * result + msatReasons.hashCode()
        result = 31 * result + (msatOtherDetails?.hashCode() ?: 0)
        result = 31 * result + (sessionFocus?.hashCode() ?: 0)
        result = 31 * result + (trainerNote?.hashCode() ?: 0)
        result = 31 * result + (equipment?.hashCode() ?: 0)
        result = 31 * result + (exercisesInSession?.hashCode() ?: 0)
        return result
    }

    // Some labels differ from the property names: sessionUuid prints as sessionId, and both
    // durations get an InSeconds suffix. Search logs by these labels.
    override fun toString(): String {
        return "CurrentSession(" +
                "sessionId=$sessionUuid, " +
                "sessionKey=$sessionKey, " +
                "sessionNumber=$sessionNumber, " +
                "sessionType=$sessionType, " +
                "sessionName=$sessionName, " +
                "exercisesPrescribed=$exercisesPrescribed, " +
                "estimatedDurationInSeconds=$estimatedDuration, " +
                "executionDurationInSeconds=$executionDuration, " +
                "pauseCount=$pauseCount, " +
                "leaveSession=$leaveSession, " +
                "challenging=$challenging, " +
                "msat=$msat, " +
                "msatReasons=$msatReasons, " +
                "msatOtherDetails=$msatOtherDetails, " +
                "sessionFocus=$sessionFocus, " +
                "trainerNote=$trainerNote, " +
                "equipment=$equipment, " +
                "exercisesInSession=$exercisesInSession)"
    }
}
