package com.talratix.guarda.mind.setup.ui

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.talratix.guarda.R

/**
 * The setup's steps in the order they are offered; a step that does not apply is passed over. Each step names
 * its state in the timeline animation, its own animation and its buttons' texts, where it has them.
 */
enum class SetupState(
    val timelineStateName: String? = null,
    @RawRes val primaryAnimationResId: Int? = null,
    @StringRes val primaryButtonTextResId: Int? = null,
    @StringRes val secondaryButtonTextResId: Int? = null,
) {
    START,
    NOTIFICATIONS(primaryButtonTextResId = R.string.setup_enable, secondaryButtonTextResId = R.string.setup_skip),
    CALENDAR(primaryButtonTextResId = R.string.setup_connect, secondaryButtonTextResId = R.string.setup_skip),
    WEARABLE_OTHERS(primaryButtonTextResId = R.string.setup_connect, secondaryButtonTextResId = R.string.setup_skip),
    REVENUE_CAT,
    END_ANIMATION,
    ONBOARDING_COMPLETED(primaryButtonTextResId = R.string.setup_completed_start),
}
