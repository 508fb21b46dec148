/*
 * Holds a member's enrollment context (program id, birth date, environment, goals, trainer name
 * and traits), which Gson maps from the snake_case keys in the SerializedName annotations and
 * which Android can pass between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: id marker and id, birth date,
 * environment, primary goal, motivation goals, personal goal, trainer name, trainer traits.
 * equals, hashCode and toString cover all eight fields, the private ones included.
 */
package enrollment.move

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * When the constructor is called without them, the two lists default to empty and every other
 * field to null.
 */
class MoveMemberContext(
    @field:SerializedName("program_id")
    private val userId: Int? = null,
    @field:SerializedName("birthdate")
    private val birthDate: String? = null,
    @field:SerializedName("environment")
    val env: String? = null,
    @field:SerializedName("primary_goal")
    val primaryGoal: String? = null,
    @field:SerializedName("motivation_goals")
    val motivationGoals: List<String> = emptyList(),
    @field:SerializedName("personal_goal")
    val personalGoal: String? = null,
    @field:SerializedName("assigned_professional_name")
    val trainerName: String? = null,
    @field:SerializedName("trainer_traits")
    val trainerTraits: List<String> = emptyList()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MoveMemberContext> {
        override fun createFromParcel(source: Parcel): MoveMemberContext {
            // Reads in write order. The first readInt is the presence marker: 0 gives a null id
            // without reading a second int, and any other value reads the id next. A null list
            // from createStringArrayList becomes empty through orEmpty.
            return MoveMemberContext(
                userId = if (source.readInt() == 0) null else source.readInt(),
                birthDate = source.readString(),
                env = source.readString(),
                primaryGoal = source.readString(),
                motivationGoals = source.createStringArrayList().orEmpty(),
                personalGoal = source.readString(),
                trainerName = source.readString(),
                trainerTraits = source.createStringArrayList().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<MoveMemberContext?> = arrayOfNulls(size = size)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveMemberContext) return false

        if (userId != other.userId) return false
        if (birthDate != other.birthDate) return false
        if (env != other.env) return false
        if (primaryGoal != other.primaryGoal) return false
        if (motivationGoals != other.motivationGoals) return false
        if (personalGoal != other.personalGoal) return false
        if (trainerName != other.trainerName) return false
        if (trainerTraits != other.trainerTraits) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the id itself (0 when null) and folds in each later field with multiplier
        // 31. For example, id 2 and birthDate "a" give 31*2 + 97 = 159 before the rest are added.
        // Overflow wraps silently.
        var result = userId ?: 0
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (env?.hashCode() ?: 0)
        result = 31 * result + (primaryGoal?.hashCode() ?: 0)
        result = 31 * result + motivationGoals.hashCode()
        result = 31 * result + (personalGoal?.hashCode() ?: 0)
        result = 31 * result + (trainerName?.hashCode() ?: 0)
        result = 31 * result + trainerTraits.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoveMemberContext(userId=$userId, birthDate=$birthDate, env=$env, primaryGoal=$primaryGoal, motivationGoals=$motivationGoals, personalGoal=$personalGoal, trainerName=$trainerName, trainerTraits=$trainerTraits)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the optional id follows
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The id is written only after the 1 marker, matching the read side's single extra
            // readInt.
            dest.writeInt(userId)
        }
        dest.writeString(birthDate)
        dest.writeString(env)
        dest.writeString(primaryGoal)
        // Pairs with createStringArrayList on read, so an empty list comes back empty.
        dest.writeStringList(motivationGoals)
        dest.writeString(personalGoal)
        dest.writeString(trainerName)
        dest.writeStringList(trainerTraits)
    }
}
