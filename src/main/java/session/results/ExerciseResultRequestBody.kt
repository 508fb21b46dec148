/*
 * Carries one exercise's result both as a Gson-mapped request body and as an Android Parcelable.
 * Each constructor property takes its JSON key from @SerializedName, so renaming a Kotlin property
 * keeps the wire format, while editing a key string changes it. writeToParcel and
 * CREATOR.createFromParcel must stay in step: the writer emits values in constructor order and the
 * reader pulls them back in that same order. Adding, removing or reordering a property therefore
 * needs matching edits in both, and also in equals, hashCode and toString, which each cover every
 * property.
 */
package session.results

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.ExerciseType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType
import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so other code reaches these values only through JSON, the parcel,
 * equals or toString. The nullable counts and percentage may be absent, but begin, end and level
 * code are required strings.
 */
class ExerciseResultRequestBody(
    @SerializedName("code")
    private val code: ExerciseCode,
    @SerializedName("type")
    private val type: ExerciseType,
    @SerializedName("outcome")
    private val outcome: OutcomeType,
    @SerializedName("max_strength")
    private val maxStrength: Int?,
    @SerializedName("max_level")
    private val maxLevel: Int?,
    @SerializedName("total_targets")
    private val totalTargets: Int?,
    @SerializedName("targets_achieved")
    private val targetsAchieved: Int?,
    @SerializedName("outcome_percentage")
    private val outcomePercentage: Int?,
    @SerializedName("skip_reason")
    private val skipReason: String?,
    @SerializedName("begin")
    private val rawBeginDate: String,
    @SerializedName("end")
    private val rawEndDate: String,
    @SerializedName("level_code")
    private val levelCode: String,
    @SerializedName("stars_achieved")
    private val starsAchieved: Int?,
    @SerializedName("max_stars")
    private val maxStars: Int?,
    @SerializedName("restarted")
    private val restarted: Boolean
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    // Nullable values are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeParcelable records the code's class, so the reader must use readParcelable with a
        // class loader. Type and outcome are written by their own writeToParcel with no class tag,
        // so they must be read back through their CREATORs.
        writeParcelable(code, flags)
        type.writeToParcel(dest, flags)
        outcome.writeToParcel(dest, flags)
        // Example: maxStrength = null and maxLevel = 5 write 0, then 1, 5. On reading, the first
        // readInt gives 0, so the value is null; the next gives 1, so one more readInt yields 5.
        if (maxStrength == null) writeInt(0) else { writeInt(1); writeInt(maxStrength) }
        if (maxLevel == null) writeInt(0) else { writeInt(1); writeInt(maxLevel) }
        if (totalTargets == null) writeInt(0) else { writeInt(1); writeInt(totalTargets) }
        if (targetsAchieved == null) writeInt(0) else { writeInt(1); writeInt(targetsAchieved) }
        if (outcomePercentage == null) writeInt(0) else { writeInt(1); writeInt(outcomePercentage) }
        // skipReason needs no presence flag because Parcel.writeString accepts null and readString
        // returns it as null. The three strings after it are non-null, and the reader asserts that
        // with !!.
        writeString(skipReason)
        writeString(rawBeginDate)
        writeString(rawEndDate)
        writeString(levelCode)
        if (starsAchieved == null) writeInt(0) else { writeInt(1); writeInt(starsAchieved) }
        if (maxStars == null) writeInt(0) else { writeInt(1); writeInt(maxStars) }
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (restarted) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<ExerciseResultRequestBody> {
        override fun createFromParcel(parcel: Parcel): ExerciseResultRequestBody {
            // Kotlin evaluates these arguments left to right, which keeps the readInt calls lined
            // up with the write order. Each nullable Int consumes one flag int and, only when the
            // flag is non-zero, one value int. A parcel lacking the code or a required string
            // fails at !! with NullPointerException.
            return ExerciseResultRequestBody(
                parcel.readParcelable<ExerciseCode>(ExerciseResultRequestBody::class.java.classLoader)!!,
                ExerciseType.CREATOR.createFromParcel(parcel),
                OutcomeType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExerciseResultRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseResultRequestBody) return false

        if (code != other.code) return false
        if (type != other.type) return false
        if (outcome != other.outcome) return false
        if (maxStrength != other.maxStrength) return false
        if (maxLevel != other.maxLevel) return false
        if (totalTargets != other.totalTargets) return false
        if (targetsAchieved != other.targetsAchieved) return false
        if (outcomePercentage != other.outcomePercentage) return false
        if (skipReason != other.skipReason) return false
        if (rawBeginDate != other.rawBeginDate) return false
        if (rawEndDate != other.rawEndDate) return false
        if (levelCode != other.levelCode) return false
        if (starsAchieved != other.starsAchieved) return false
        if (maxStars != other.maxStars) return false
        if (restarted != other.restarted) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the multiply-by-31 scheme, in the same order as equals. A null
        // Int hashes as 0, so maxStrength null and maxStrength 0 give the same hash, yet equals
        // still tells them apart.
        var result = code.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + outcome.hashCode()
        result = 31 * result + (maxStrength ?: 0)
        result = 31 * result + (maxLevel ?: 0)
        result = 31 * result + (totalTargets ?: 0)
        result = 31 * result + (targetsAchieved ?: 0)
        result = 31 * result + (outcomePercentage ?: 0)
        result = 31 * result + (skipReason?.hashCode() ?: 0)
        result = 31 * result + rawBeginDate.hashCode()
        result = 31 * result + rawEndDate.hashCode()
        result = 31 * result + levelCode.hashCode()
        result = 31 * result + (starsAchieved ?: 0)
        result = 31 * result + (maxStars ?: 0)
        result = 31 * result + restarted.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ExerciseResultsRequestBody(");
            append("code=").append(code);
            append(", type=").append(type);
            append(", outcome=").append(outcome);
            append(", maxStrength=").append(maxStrength);
            append(", maxLevel=").append(maxLevel);
            append(", totalTargets=").append(totalTargets);
            append(", targetsAchieved=").append(targetsAchieved);
            append(", outcomePercentage=").append(outcomePercentage);
            append(", skipReason=").append(skipReason);
            append(", rawBeginDate=").append(rawBeginDate);
            append(", rawEndDate=").append(rawEndDate);
            append(", levelCode=").append(levelCode);
            append(", starsAchieved=").append(starsAchieved);
            append(", maxStars=").append(maxStars);
            append(", wasRestarted=").append(restarted);
            append(")");
        }
    }
}
