/*
 * Pairs each intensity level with an optional description string resource and an animation
 * resource. Every level uses the two-layer default animation, and playback speed is derived from
 * an interval.
 */
package com.talratix.guarda.mind.session.logic.domain

import com.talratix.guarda.R
import ui.empty.AnimationInfo

enum class IntensityLevel(
    override val description: Int? = null,
    override val animationResId: Int = R.raw.mind_intensity_two_layer
) : AnimationInfo {
    /**
     * NO_DATA passes no description, so its description stays null.
     */
    NO_DATA,
    RESTORE(R.string.mind_intensity_level_responsive_nervous_system),
    MOOD_BOOST(R.string.mind_intensity_level_positive_mood),
    RESILIENCE(R.string.mind_intensity_level_energized);

    override fun animationSpeed(interval: Int): Float {
        // An interval of 90 gives 1.5f and 30 gives 0.5f. NO_DATA always plays at 1f.
        return if (this == NO_DATA) 1f else interval / 60f
    }

    override val isNoData: Boolean
        get() = this == NO_DATA
}
