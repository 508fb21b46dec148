/*
 * Fatigue scale used as selectable options, running from none to the worst. Each level pairs a
 * label string resource with a circle drawable resource.
 */
package com.talratix.guarda.domain.session

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talratix.guarda.R

/**
 * Declaration order sets the ordinals, so ordinal and compareTo rise with severity from NONE (0)
 * to THE_WORST (5).
 */
enum class FatigueLevel(@StringRes val optionRes: Int, @DrawableRes val drawableRes: Int) {

    NONE(optionRes = R.string.bloom_pelvic_fatigue_scale_none, drawableRes = R.drawable.shape_circle_18dp_bg_blue_200),
    LOW(optionRes = R.string.bloom_pelvic_fatigue_scale_low, drawableRes = R.drawable.shape_circle_18dp_bg_blue_400),
    MILD(optionRes = R.string.bloom_pelvic_fatigue_scale_mild, drawableRes = R.drawable.shape_circle_18dp_bg_blue_500),
    MODERATE(optionRes = R.string.bloom_pelvic_fatigue_scale_moderate, drawableRes = R.drawable.shape_circle_18dp_bg_blue_600),
    EXTREME(optionRes = R.string.bloom_pelvic_fatigue_scale_extreme, drawableRes = R.drawable.shape_circle_18dp_bg_blue_700),
    THE_WORST(optionRes = R.string.bloom_pelvic_fatigue_scale_worst, drawableRes = R.drawable.shape_circle_18dp_bg_blue_800),
    ;

    /**
     * An empty companion object lets extension functions be declared on FatigueLevel.Companion, so
     * they can be called on the type itself.
     */
    companion object
}
