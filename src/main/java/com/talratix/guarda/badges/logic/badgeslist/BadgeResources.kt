/*
 * Binds each badge key from JSON to a pair of drawables and the shared celebration animation, and
 * lets a badge cross a Parcel. Gson reads and writes a badge through the @SerializedName key,
 * while the Parcel path writes and reads the constant's name, so one badge has two forms, for
 * example "enrolment_done" in JSON against ENROLLMENT_DONE in a Parcel. writeToParcel and CREATOR
 * must agree on that one string; nothing else about the badge is written, since every other
 * property is fixed by the constant itself.
 */
package com.talratix.guarda.badges.logic.badgeslist

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.talratix.guarda.R
import com.google.gson.annotations.SerializedName

/**
 *  @param activeImageResId Badge's image in its active state
 *  @param inactiveImageResId Badge's image in its inactive state
 *  @param animationResId Animation resource id for the badge's achievement animation. We
 *  use the same animation for every badge, so the same resource id is used for all badges,
 *  therefore it is set as default on every badge
 */
enum class BadgeResources(
    @DrawableRes val activeImageResId: Int,
    @DrawableRes val inactiveImageResId: Int,
    @RawRes val animationResId: Int = R.raw.celebration
) : Parcelable {
    /**
     * Every constant pairs a @SerializedName key with active and inactive drawables. The animation always
     * falls back to the shared default. The key string is separate from the constant name, so
     * renaming a constant does not change its key.
     */
    @SerializedName("first_session_badge") FIRST_SESSION(
        R.drawable.ic_badge_1st_session_active,
        R.drawable.ic_badge_1st_session_inactive
    ),

    /**
     * Session badges run first, third, ninth, fifteenth and eighteenth; the last two take
     * drawables named for online sessions though their keys just say session, and only the key
     * matters to Gson.
     */
    @SerializedName("third_session_badge") THIRD_SESSION(
        R.drawable.ic_badge_3rd_session_active,
        R.drawable.ic_badge_3rd_session_inactive
    ),

    @SerializedName("ninth_session_badge") NINTH_SESSION(
        R.drawable.ic_badge_9th_session_active,
        R.drawable.ic_badge_9th_session_inactive
    ),

    @SerializedName("fifteenth_session_badge") FIFTEENTH_SESSION(
        R.drawable.ic_badge_15th_online_session_active,
        R.drawable.ic_badge_15th_online_session_inactive
    ),

    @SerializedName("eighteenth_session_badge") EIGHTEENTH_SESSION(
        R.drawable.ic_badge_18th_online_session_active,
        R.drawable.ic_badge_18th_online_session_inactive
    ),

    /**
     * Weekly goal badges run first through fourth, each key ending in achieved_badge.
     */
    @SerializedName("first_weekly_goal_achieved_badge") FIRST_WEEKLY_GOAL(
        R.drawable.ic_badge_1st_weekly_active,
        R.drawable.ic_badge_1st_weekly_inactive
    ),

    @SerializedName("second_weekly_goal_achieved_badge") SECOND_WEEKLY_GOAL(
        R.drawable.ic_badge_2nd_weekly_active,
        R.drawable.ic_badge_2nd_weekly_inactive
    ),

    @SerializedName("third_weekly_goal_achieved_badge") THIRD_WEEKLY_GOAL(
        R.drawable.ic_badge_3rd_weekly_active,
        R.drawable.ic_badge_3rd_weekly_inactive
    ),

    @SerializedName("fourth_weekly_goal_achieved_badge") FOURTH_WEEKLY_GOAL(
        R.drawable.ic_badge_4th_weekly_active,
        R.drawable.ic_badge_4th_weekly_inactive
    ),

    @SerializedName("reminders_scheduled") REMINDERS_SCHEDULED(
        R.drawable.ic_badge_reminders_goal_active,
        R.drawable.ic_badge_reminders_goal_inactive
    ),

    @SerializedName("first_message_sent_in_the_chat") FIRST_MESSAGE_CHAT(
        R.drawable.ic_badge_1st_message_chat_active,
        R.drawable.ic_badge_1st_message_chat_inactive
    ),

    @SerializedName("first_video_watched") FIRST_VIDEO_WATCHED(
        R.drawable.ic_badge_1st_watch_video_active,
        R.drawable.ic_badge_1st_watch_video_inactive
    ),

    /**
     * The key spells enrolment with one l and the constant ENROLLMENT with two; JSON must use the
     * key, while Parcel data and valueOf need the constant name.
     */
    @SerializedName("enrolment_done") ENROLLMENT_DONE(
        R.drawable.ic_badge_enrolment_done_active,
        R.drawable.ic_badge_enrolment_done_inactive
    ),

    /**
     * These keys end in submitted, so a JSON value of first_renravo matches no constant.
     */
    @SerializedName("first_renravo_submitted") FIRST_RENRAVO(
        R.drawable.ic_badge_1st_renravo_active,
        R.drawable.ic_badge_1st_renravo_inactive
    ),

    @SerializedName("second_renravo_submitted") SECOND_RENRAVO(
        R.drawable.ic_badge_2nd_renravo_active,
        R.drawable.ic_badge_2nd_renravo_inactive
    ),

    @SerializedName("treatment_completed") TREATMENT_COMPLETED(
        R.drawable.ic_badge_treatment_completed_active,
        R.drawable.ic_badge_treatment_completed_inactive
    ),

    @SerializedName("personal_goals_achieved") PERSONAL_GOALS_ACHIEVED(
        R.drawable.ic_badge_personal_goal_achieved_active,
        R.drawable.ic_badge_personal_goal_achieved_inactive
    ),

    @SerializedName("kit_returned") KIT_RETURNED(
        R.drawable.ic_badge_kit_returned_active,
        R.drawable.ic_badge_kit_returned_inactive
    ),

    @SerializedName("referral_program_badge") REFERRAL_PROGRAM(
        R.drawable.ic_badge_referral_msk_active,
        R.drawable.ic_badge_referral_msk_inactive
    ),

    @SerializedName("first_activity_badge") FIRST_ACTIVITY(
        R.drawable.ic_badge_1st_activity_active,
        R.drawable.ic_badge_1st_activity_inactive
    ),

    @SerializedName("fifth_activity_badge") FIFTH_ACTIVITY(
        R.drawable.ic_badge_5th_activity_active,
        R.drawable.ic_badge_5th_activity_inactive
    ),

    @SerializedName("tenth_activity_badge") TENTH_ACTIVITY(
        R.drawable.ic_badge_10th_activity_active,
        R.drawable.ic_badge_10th_activity_inactive
    ),

    @SerializedName("twentieth_activity_badge") TWENTIETH_ACTIVITY(
        R.drawable.ic_badge_20th_activity_active,
        R.drawable.ic_badge_20th_activity_inactive
    ),

    @SerializedName("fiftieth_activity_badge") FIFTIETH_ACTIVITY(
        R.drawable.ic_badge_50th_activity_active,
        R.drawable.ic_badge_50th_activity_inactive
    ),

    @SerializedName("hundredth_activity_badge") HUNDREDTH_ACTIVITY(
        R.drawable.ic_badge_100th_activity_active,
        R.drawable.ic_badge_100th_activity_inactive
    ),

    /**
     * Weekly activity badges begin at SECOND_WEEKLY_ACTIVITY and run to EIGHTH; no constant in
     * this enum overrides animationResId.
     */
    @SerializedName("second_weekly_activity_badge") SECOND_WEEKLY_ACTIVITY(
        R.drawable.ic_badge_2nd_weekly_activity_active,
        R.drawable.ic_badge_2nd_weekly_activity_inactive
    ),

    @SerializedName("third_weekly_activity_badge") THIRD_WEEKLY_ACTIVITY(
        R.drawable.ic_badge_3rd_weekly_activity_active,
        R.drawable.ic_badge_3rd_weekly_activity_inactive
    ),

    @SerializedName("fourth_weekly_activity_badge") FOURTH_WEEKLY_ACTIVITY(
        R.drawable.ic_badge_4th_weekly_activity_active,
        R.drawable.ic_badge_4th_weekly_activity_inactive
    ),

    @SerializedName("fifth_weekly_activity_badge") FIFTH_WEEKLY_ACTIVITY(
        R.drawable.ic_badge_5th_weekly_activity_active,
        R.drawable.ic_badge_5th_weekly_activity_inactive
    ),

    @SerializedName("sixth_weekly_activity_badge") SIXTH_WEEKLY_ACTIVITY(
        R.drawable.ic_badge_6th_weekly_activity_active,
        R.drawable.ic_badge_6th_weekly_activity_inactive
    ),

    @SerializedName("seventh_weekly_activity_badge") SEVENTH_WEEKLY_ACTIVITY(
        R.drawable.ic_badge_7th_weekly_activity_active,
        R.drawable.ic_badge_7th_weekly_activity_inactive
    ),

    @SerializedName("eighth_weekly_activity_badge") EIGHTH_WEEKLY_ACTIVITY(
        R.drawable.ic_badge_8th_weekly_activity_active,
        R.drawable.ic_badge_8th_weekly_activity_inactive
    ),
    /**
     * The semicolon closes the constant list and is required before the enum can declare members
     * such as describeContents.
     */
    ;

    /**
     * Zero because the Parcel holds just a string and no file descriptors or other special
     * objects.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so reading depends on the constant name, not the ordinal;
        // reordering constants keeps old parcels readable, but renaming one makes valueOf fail for
        // data written under the old name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeResources> {
            // readString()!! throws NullPointerException if the string is null, and valueOf throws
            // IllegalArgumentException for a name with no matching constant, so a foreign or
            // corrupted parcel fails here instead of yielding a default.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            // Returns a typed array of nulls of the requested size, as the Parcelable contract
            // needs when a Parcel reads an array of badges.
            override fun newArray(size: Int) = arrayOfNulls<BadgeResources>(size)
        }
    }
}
