package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is optional. Each one is written as a presence flag int (0 for null, 1 otherwise),
 * followed by the value only when present.
 */
class ContentPayload constructor(
    @SerializedName(value = "pending_action_type_id")
    val pendingActionTypeId:Int?,
    @SerializedName(value = "academy_episode")
    val academyEpisode: SeriesEpisode?,
    @SerializedName(value = "short")
    val shortEpisode: SeriesEpisode?,
    @SerializedName(value = "story")
    val story: ShortRef?,
    @SerializedName(value = "audio")
    val audio: EntryId?): Parcelable {

    /**
     * Builds an instance with every field null. Gson calls a no-argument constructor when one
     * exists, so fields missing from the JSON stay null.
     */
    constructor():this(
        pendingActionTypeId = null,
        academyEpisode = null,
        shortEpisode = null,
        story = null,
        audio = null)

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match the reads in createFromParcel exactly. Example: with
        // only pendingActionTypeId 7 set, the ints are [1, 7, 0, 0, 0, 0]; with all fields null,
        // they are five 0s.
        val typeId = pendingActionTypeId
        if(typeId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(typeId)
        }
        val academy = academyEpisode
        if(academy == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Nested objects are written inline with no class name, so the reader must use the
            // same concrete type's CREATOR.
            academy.writeToParcel(dest, flags)
        }
        val shortEp = shortEpisode
        if(shortEp == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            shortEp.writeToParcel(dest, flags)
        }
        val s = story
        if(s == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            s.writeToParcel(dest, flags)
        }
        val a = audio
        if(a == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            a.writeToParcel(dest, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentPayload> = object : Parcelable.Creator<ContentPayload> {
            override fun createFromParcel(parcel: Parcel): ContentPayload {
                val pendingActionTypeId = run{
                    // A nonzero flag counts as present.
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        parcel.readInt()
                    }
                }
                val academyEpisode = run{
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        // Must consume exactly the ints that SeriesEpisode.writeToParcel wrote;
                        // any mismatch shifts every later read.
                        SeriesEpisode.CREATOR.createFromParcel(parcel)
                    }
                }
                val shortEpisode = run{
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        SeriesEpisode.CREATOR.createFromParcel(parcel)
                    }
                }
                val story = run{
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        ShortRef.CREATOR.createFromParcel(parcel)
                    }
                }
                val audio = run{
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        EntryId.CREATOR.createFromParcel(parcel)
                    }
                }
                return ContentPayload(
                    pendingActionTypeId = pendingActionTypeId,
                    academyEpisode = academyEpisode,
                    shortEpisode = shortEpisode,
                    story = story,
                    audio = audio
                )
            }

            override fun newArray(size: Int): Array<ContentPayload?> = arrayOfNulls(size)
        }
    }
}
