/*
 * Carries a member's profile and coaching context, which Gson fills from the JSON keys named in
 * SerializedName, and passes it between Android components as a Parcelable. writeToParcel flattens
 * the fields into a Parcel in one fixed sequence. The Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two must always change together.
 */
package com.talratix.guarda.loki.moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MemberContext(
    @SerializedName("program_id") private val userId: Int? = null,
    @SerializedName("program_uuid") private val programUUid: String? = null,
    @SerializedName("datetime_local_tz") private val localDateTime: String? = null,
    @SerializedName("preferred_name") private val preferredName: String? = null,
    @SerializedName("birthdate") private val birthDate: String? = null,
    @SerializedName("environment") private val env: String? = null,
    @SerializedName("vertical") private val vertical: String? = null,
    @SerializedName("primary_goal") private val primaryGoal: String? = null,
    @SerializedName("motivation_goals") private val motivationGoals: List<String> = listOf(),
    @SerializedName("personal_goal") private val personalGoal: String? = null,
    @SerializedName("assigned_professional_name") private val trainerName: String? = null,
    @SerializedName("trainer_traits") private val trainerTraits: List<String> = listOf()
) : Parcelable {
    /**
     * Reads each field in exactly the order writeToParcel wrote it. A field added, removed or
     * moved on only one side shifts every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A Parcel has no null form for an Int, so a flag goes first. Null writes only 0,
            // while 42 writes 1 and then 42; the reader takes the second int only when the flag is
            // nonzero.
            if (userId == null) writeInt(0) else {
                writeInt(1)
                writeInt(userId)
            }
            writeString(programUUid)
            writeString(localDateTime)
            writeString(preferredName)
            writeString(birthDate)
            writeString(env)
            writeString(vertical)
            writeString(primaryGoal)
            // String lists get no presence flag here. The constructor reads them with
            // createStringArrayList and asserts non-null with !!, so the list must come back
            // non-null.
            writeStringList(motivationGoals)
            writeString(personalGoal)
            writeString(trainerName)
            writeStringList(trainerTraits)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberContext> {
        override fun createFromParcel(parcel: Parcel): MemberContext {
            return MemberContext(parcel)
        }

        override fun newArray(size: Int): Array<MemberContext?> {
            return arrayOfNulls(size)
        }
    }
}
