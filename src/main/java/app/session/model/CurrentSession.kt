/*
 * Describes a whole session for Gson mapping and Parcel transport: its id, prescribed exercise
 * codes, exercise entries, level, duration, goal, performance, quality and feedback, reported
 * fatigue and symptoms, stars, pulse check and calibration context. writeToParcel lays the fields
 * out in constructor order, and CurrentSessionCreator reads them back in that order with no field
 * tags, so the two methods must change together. Nullable scalars and the nested calibration
 * context get a presence int, string lists use Parcel's own list encoding, and the exercise list
 * uses a marker, a size and per-element markers.
 */
package app.session.model

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeIntegerParcel
import app.episodes.ChannelModuleHelper
import com.google.gson.annotations.SerializedName
import parcel.ParcelListWriter

data class CurrentSession(
    @SerializedName("session_uuid") private val sessionUuid: String? = null,
    @SerializedName("exercises_prescribed_code") private val exercisesPrescribedCode: List<String?>? = null,
    @SerializedName("exercises_in_session") private val exercisesInSession: List<ExerciseInSession?>? = null,
    @SerializedName("level") private val level: Int? = null,
    @SerializedName("duration") private val duration: Int? = null,
    @SerializedName("session_goal") private val sessionGoal: String? = null,
    @SerializedName("session_performance") private val sessionPerformance: Float? = null,
    @SerializedName("quality") private val quality: Int? = null,
    @SerializedName("low_quality_reasons") private val lowQualityReasons: List<String?>? = null,
    @SerializedName("feedback_free_text") private val feedbackFreeText: String? = null,
    @SerializedName("report_fatigue") private val reportFatigue: Int? = null,
    @SerializedName("report_symptom") private val reportSymptom: Int? = null,
    @SerializedName("strength_max_level") private val strengthMaxLevel: Int? = null,
    @SerializedName("max_stars") private val maxStars: Int? = null,
    @SerializedName("stars_achieved") private val starsAchieved: Int? = null,
    @SerializedName("session_number") private val sessionNumber: Int? = null,
    @SerializedName("pulse_check_in_pre_activity") private val pulseCheckInPreActivity: Int? = null,
    @SerializedName("activity_internal_name") private val activityInternalName: String? = null,
    @SerializedName("activity_subtype") private val activitySubtype: String? = null,
    @SerializedName("calibration_context") private val calibrationContext: CalibrationContext? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(sessionUuid)
        // writeStringList handles a null list itself, and createStringArrayList on the read side
        // matches it.
        dest.writeStringList(exercisesPrescribedCode)
        // An absent list is written as 0 alone. Otherwise the reader expects a non-zero marker,
        // then the size, then each element after its own marker (0 alone for a null element).
        if (exercisesInSession == null) {
            dest.writeInt(0)
        } else {
            // The helper receives marker 1 and the list and returns an iterator, and the loop
            // below writes each element from it.
            val it =
                ParcelListWriter.writeListAndIterator(
                    dest,
                    1,
                    exercisesInSession,
                )
            while (it.hasNext()) {
                // Null elements are kept here so that each one gets its own lone 0 marker, which
                // preserves the list size and positions.
                val exerciseInSession = it.next() as ExerciseInSession?
                if (exerciseInSession == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Each element writes its fields inline after marker 1, so
                    // ExerciseInSession.CREATOR must read back exactly what this writes.
                    exerciseInSession.writeToParcel(dest, flags)
                }
            }
        }
        if (level == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, level)
        }
        if (duration == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, duration)
        }
        dest.writeString(sessionGoal)
        // The Float uses the same presence scheme as the Ints but with writeFloat, matched by
        // readFloat on the read side; for example, 0.75 is written as 1 and then 0.75.
        if (sessionPerformance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(sessionPerformance.toFloat())
        }
        if (quality == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, quality)
        }
        // These reasons use the same self-describing string list encoding as the prescribed codes.
        dest.writeStringList(lowQualityReasons)
        dest.writeString(feedbackFreeText)
        if (reportFatigue == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, reportFatigue)
        }
        if (reportSymptom == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, reportSymptom)
        }
        if (strengthMaxLevel == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, strengthMaxLevel)
        }
        if (maxStars == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, maxStars)
        }
        if (starsAchieved == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, starsAchieved)
        }
        if (sessionNumber == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, sessionNumber)
        }
        if (pulseCheckInPreActivity == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, pulseCheckInPreActivity)
        }
        dest.writeString(activityInternalName)
        dest.writeString(activitySubtype)
        // The nested context has no null handling of its own, so this 1 or 0 decides whether the
        // reader calls CalibrationContext.CREATOR at all.
        if (calibrationContext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            calibrationContext.writeToParcel(dest, flags)
        }
    }

    class CurrentSessionCreator : Parcelable.Creator<CurrentSession> {

        override fun createFromParcel(source: Parcel): CurrentSession {
            // Each argument consumes its part of the Parcel in write order, so the argument order
            // here is the wire format.
            return CurrentSession(
                source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) {
                    null
                } else {
                    // The size follows the non-zero list marker; for example, a list of [entry,
                    // null] reads a marker, then 2, then each element's data.
                    val size = source.readInt()
                    val arrayList = ArrayList<ExerciseInSession?>(size)
                    var i = 0
                    // The loop stops only when i equals size, so each pass must advance i by
                    // exactly one. A null element is added and counted right here.
                    while (i != size) {
                        if (source.readInt() == 0) {
                            arrayList.add(null)
                            i++
                            continue
                        }
                        // addFromParcel gets the creator, the source, the list and the current
                        // index, and its return value becomes the new i. It must come back as i +
                        // 1, or the i != size check never stops the loop at size.
                        i =
                            ChannelModuleHelper.addFromParcel(
                                ExerciseInSession.CREATOR,
                                source,
                                arrayList,
                                i,
                                1,
                            )
                    }
                    // The filled list, including any null entries, becomes the exercisesInSession
                    // argument.
                    arrayList
                },
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                source.createStringArrayList(),
                source.readString(),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    // The context is read only after a non-zero marker, which mirrors the write
                    // side.
                    CalibrationContext.CREATOR.createFromParcel(source)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<CurrentSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentSession> = CurrentSessionCreator()
    }
}
