/*
 * Lists the reasons a user can toggle when rating a workout. Each constant exposes a lowercase
 * string code as ToggleReason.reason, plus an isTextFieldMandatory flag. The flag defaults to
 * false and no constant here sets it. @Parcelize lets the values travel in a Parcel, for example
 * in saved state.
 */
package com.talratix.guarda.workout.result.ui.feedback.uimodels

import app.chip.ToggleReason
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RatingReason(
    override val reason: String,
    val isTextFieldMandatory: Boolean = false,
) : ToggleReason {
    TOO_EASY("too_easy"),
    TOO_HARD("too_hard"),
    EXPERIENCED_PAIN("experienced_pain"),
    DISLIKED_ACTIVITY_TYPE("disliked_activity_type"),
    UNCLEAR_INSTRUCTIONS("unclear_instructions"),
    MAKE_IT_EASIER("make_it_easier"),
    MAKE_IT_HARDER("make_it_harder"),
    BETTER_INSTRUCTIONS("better_instructions"),
    TRY_DIFFERENT_ACTIVITY_TYPE("try_different_activity_type"),
    CHALLENGING_YET_ACHIEVABLE("challenging_yet_achievable"),
    IMPROVED_MOOD("improved_mood"),
    FEELING_STRONGER("feeling_stronger"),
    CLEAR_INSTRUCTIONS("clear_instructions"),
    ACTIVITY_TYPE("activity_type"),
    IDEAL_LENGTH("ideal_length"),
    OTHER("other"),
}
