/*
 * Models the achievements moment: a move moment tagged SessionMoment.ACHIEVEMENTS that carries
 * Gson-mapped achievement data. Each nested class writes itself straight into the shared Parcel,
 * and the matching CREATOR reads the same fields back in the same order. An int flag comes before
 * each nullable part, 1 when it is present and 0 when it is absent, and absent values leave
 * nothing else in the stream. The achievement type enums are parcelled by constant name.
 */
package com.talratix.guarda.loki.moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Passes SessionMoment.ACHIEVEMENTS to the base constructor, so every instance is tagged with that
 * moment.
 */
data class AchievementsMoment(
    override val memberContext: MemberContext,
    override val currentSession: CurrentSession?,
    val achievementData: AchievementData
) : Moment.MoveMoment(
    SessionMoment.ACHIEVEMENTS
) {

    /**
     * prescriptionUuid defaults to an empty string when built in code, but createFromParcel passes
     * whatever readString returns, which can be null.
     */
    data class AchievementData(
        @SerializedName("prescription_uuid")
        private val prescriptionUuid: String? = "",

        @SerializedName("daily_achievement")
        private val dailyGoalAchievement: ActivityGoalAchievement? = null,

        @SerializedName("program_milestone")
        private val programMilestone: String? = null,

        @SerializedName("step_goal_achievement")
        private val stepGoalAchievement: StepGoalAchievement? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(prescriptionUuid)
            // Each flag is 1 if the nested object follows and 0 if it does not, so the reader
            // knows whether to call the nested CREATOR.
            dest.writeInt(dailyGoalAchievement?.let { 1 } ?: 0)
            // The nested object writes its fields inline with no length or class header, so the
            // reader must be at exactly this position when it decodes them.
            dailyGoalAchievement?.writeToParcel(dest, flags)

            dest.writeString(programMilestone)
            dest.writeInt(stepGoalAchievement?.let { 1 } ?: 0)
            stepGoalAchievement?.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<AchievementData> {
            override fun createFromParcel(parcel: Parcel): AchievementData {
                // Named arguments are evaluated in the order written, which matches the write
                // order: uuid, flag, daily goal, milestone, flag, step goal. Reordering them would
                // misread the stream.
                return AchievementData(
                    prescriptionUuid = parcel.readString(),
                    dailyGoalAchievement = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { ActivityGoalAchievement.CREATOR.createFromParcel(parcel) },
                    programMilestone = parcel.readString(),
                    stepGoalAchievement = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { StepGoalAchievement.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<AchievementData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * value and streakValue are nullable, so each gets its own presence flag. A zero is still
     * written as flag 1 followed by 0, which keeps zero distinct from null.
     */
    data class ActivityGoalAchievement(
        @SerializedName("type")
        val type: ActivityAchievementType,

        @SerializedName("value")
        val value: Int?,

        @SerializedName("streak_value")
        val streakValue: Int?,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            // For value 5 and a null streakValue, the output after the type name is 1, 5, 0.
            value?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: run {
                dest.writeInt(0)
            }
            streakValue?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ActivityGoalAchievement> {
                override fun createFromParcel(parcel: Parcel): ActivityGoalAchievement {
                    val type = ActivityAchievementType.valueOf(parcel.readString()!!)
                    // Reading that sequence: flag 1 makes the code read 5, and flag 0 leaves
                    // streakValue null without consuming another int.
                    val value = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                    val streakValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                    return ActivityGoalAchievement(type, value, streakValue)
                }

                override fun newArray(size: Int): Array<ActivityGoalAchievement?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The JSON "value" field maps to stepGoal, which is non-null, so it is written without a flag.
     */
    data class StepGoalAchievement(
        @SerializedName("type")
        val type: StepsAchievementType,

        @SerializedName("value")
        val stepGoal: Int,

        @SerializedName("streak_value")
        val streakValue: Int?
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            // The reader takes the next int unconditionally as stepGoal.
            dest.writeInt(stepGoal)
            streakValue?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StepGoalAchievement> {
                override fun createFromParcel(parcel: Parcel): StepGoalAchievement {
                    val type = StepsAchievementType.valueOf(parcel.readString()!!)
                    val value = parcel.readInt()
                    // streakValue uses the same flag-then-value encoding as in
                    // ActivityGoalAchievement.
                    val streakValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                    return StepGoalAchievement(type, value, streakValue)
                }

                override fun newArray(size: Int): Array<StepGoalAchievement?> = arrayOfNulls(size)
            }
        }
    }

    enum class ActivityAchievementType(val value: String) {
        @SerializedName("activity_goal_perfect_week")
        ACTIVITY_GOAL_PERFECT_WEEK("activity_goal_perfect_week"),
        @SerializedName("activity_goal_week_start")
        ACTIVITY_GOAL_WEEK_START("activity_goal_week_start"),
        @SerializedName("activity_goal_generic")
        ACTIVITY_GOAL_GENERIC("activity_goal_generic")
    }

    enum class StepsAchievementType(val value: String) {
        @SerializedName("step_goal_streak_ongoing")
        STEP_GOAL_STREAK_ONGOING("step_goal_streak_ongoing"),
        @SerializedName("step_goal_week_start")
        STEP_GOAL_WEEK_START("step_goal_week_start"),
        @SerializedName("step_goal_generic")
        STEP_GOAL_GENERIC("step_goal_generic")
    }
}
