/*
 * Models one exercise of a workout, with timing, media, focus, equipment, instructions, voice cues
 * and optional similar sets, and passes it between Android components as a Parcelable. The parcel
 * constructor and writeToParcel walk all 25 properties in the same positional order, with an int
 * marker before each nullable number and before the similar-set list. Nested Equipment and
 * Exercise2 values use their own writeToParcel and CREATOR, so similar sets nest recursively.
 * Equality and hashing come from the data class over every property.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.domain.Focus

/**
 * Every property has a default, so Exercise2() gives empty strings, zero counts, CARDIO focus and
 * a cue2PlayTime of -1.
 */
data class Exercise2(
    val id: String = "",
    val workoutId: String = "",
    val code: String = "",
    val name: String = "",
    val reps: Int = 0,
    val repeatsIncrement: Int = 0,
    val preparationTimeInSec: Int = 0,
    val sequence: String = "",
    val durationInSec: Int = 0,
    val cue2PlayTime: Long = -1,
    val playingLoopFromInMillis: Long = 0,
    val video: String = "",
    val videoDuration: Long? = null,
    val audio: String? = "",
    val audioDuration: Long? = null,
    val focus: Focus = Focus.CARDIO,
    val thumbnailUrl: String = "",
    val equipment: List<Equipment> = listOf(),
    val order: Int = 0,
    val instructions: List<String>? = listOf(),
    val exerciseNameVoice: String? = null,
    val audioCue1: String? = null,
    val audioCue2: String? = null,
    val similarSets: List<Exercise2>? = null,
    val restTime: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Exercise2> {
            override fun createFromParcel(parcel: Parcel): Exercise2 {
                return Exercise2(parcel)
            }

            override fun newArray(size: Int): Array<Exercise2?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the stream that writeToParcel wrote, field by field. The non-null strings use !!, so a
     * null written for one of them throws here, while audio and the voice and cue strings can come
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        Focus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        // Size-prefixed list of equipment without per-item null markers
        parcel.readInt().let { size ->
            ArrayList<Equipment>(size).apply { repeat(size) { add(Equipment.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Exercise2>(size).apply { repeat(size) { add(Exercise2.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )


    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(id)
        p.writeString(workoutId)
        p.writeString(code)
        p.writeString(name)
        p.writeInt(reps)
        p.writeInt(repeatsIncrement)
        p.writeInt(preparationTimeInSec)
        p.writeString(sequence)
        p.writeInt(durationInSec)
        p.writeLong(cue2PlayTime)
        p.writeLong(playingLoopFromInMillis)
        p.writeString(video)
        // A marker of 1 comes before the duration and a 0 stands alone, so videoDuration null with
        // audioDuration 3000 writes 0, then the audio string, then 1 and 3000.
        if (videoDuration == null) p.writeInt(0) else p.writeInt(1).let { p.writeLong(videoDuration!!) }
        p.writeString(audio)
        if (audioDuration == null) p.writeInt(0) else p.writeInt(1).let { p.writeLong(audioDuration!!) }
        // The reader passes the next string to Focus.valueOf, so what Focus writes here must be a
        // single string holding its constant name.
        focus.writeToParcel(p, flags)
        p.writeString(thumbnailUrl)
        // An empty list writes only the count 0, which the reader turns back into an empty list,
        // never null.
        p.writeInt(equipment.size)
        equipment.forEach {
            it.writeToParcel(p, flags)
        }
        p.writeInt(order)
        // writeStringList and createStringArrayList carry a null list as a negative length, so
        // null instructions survive the round trip.
        p.writeStringList(instructions)
        p.writeString(exerciseNameVoice)
        p.writeString(audioCue1)
        p.writeString(audioCue2)
        // Null writes 0, while an empty list writes 1 and then 0, so the reader keeps null and
        // empty apart; each set writes its own nested fields, including its own similar sets.
        if (similarSets == null) p.writeInt(0)
        else p.writeInt(1).let {
            p.writeInt(similarSets.size)
            similarSets.forEach { set -> set.writeToParcel(p, flags) }
        }
        if (restTime == null) p.writeInt(0) else p.writeInt(1).let { p.writeInt(restTime) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Exercise(id=$id, workoutId=$workoutId, code=$code, name=$name, reps=$reps, repeatsIncrement=$repeatsIncrement, preparationTimeInSec=$preparationTimeInSec, sequence=$sequence, durationInSec=$durationInSec, cue2PlayTime=$cue2PlayTime, playingLoopFromInMillis=$playingLoopFromInMillis, video=$video, videoDuration=$videoDuration, audio=$audio, audioDuration=$audioDuration, focus=$focus, thumbnailUrl=$thumbnailUrl, equipment=$equipment, order=$order, instructions=$instructions, exerciseNameVoice=$exerciseNameVoice, audioCue1=$audioCue1, audioCue2=$audioCue2, similarSets=$similarSets, restTime=$restTime)"
    }
}
