/*
 * Maps each outcome of a session's mood change to a fallback description string and says whether
 * the success page plays a progress animation, which only MOOD_IMPROVED turns on.
 */
package com.talratix.guarda.mind.session.ui.successpage

import androidx.annotation.StringRes
import com.talratix.guarda.R

/**
 * Every entry except NO_DATA leaves moodTextResId at its -1 default.
 */
enum class MoodDevelopment(
    val showProgressAnimation: Boolean = false,
    @StringRes val moodTextResId: Int = -1,
    @StringRes val fallbackMoodDescriptionResId: Int
) {
    MOOD_IMPROVED(
        showProgressAnimation = true,
        fallbackMoodDescriptionResId = R.string.mind_celebration_improvement_good
    ),
    NO_CHANGE_POSITIVE(
        fallbackMoodDescriptionResId = R.string.mind_celebration_no_improvement_good
    ),
    MOOD_WORSENED_OR_NO_CHANGE_NEGATIVE(
        fallbackMoodDescriptionResId = R.string.mind_celebration_no_improvement_bad
    ),
    NO_DATA(
        moodTextResId = R.string.mind_celebration_not_determined,
        fallbackMoodDescriptionResId = R.string.mind_celeb_mood_not_determined_cause
    )
}
