/*
 * Pain scale used as selectable options, running from none to the worst. Each level pairs a label
 * string resource and a circle drawable resource with a theme attribute for its text color.
 */
package com.talratix.guarda.domain.session

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talratix.guarda.R

enum class PainLevel(@StringRes val optionRes: Int,
                     @DrawableRes val drawableRes: Int,
                     @AttrRes val textColorAttr: Int) {

    /**
     * Entries are declared in rising severity, so the ordinals run from 0 for NONE to 5 for
     * THE_WORST and comparisons follow that order.
     */
    NONE(
        optionRes = R.string.bloom_pelvic_pain_level_none,
        drawableRes = R.drawable.shape_circle_18dp_bg_mint_400,
        textColorAttr = R.attr.textColorSuccessStroke,
    ),
    LOW(
        optionRes = R.string.bloom_pelvic_pain_level_low,
        drawableRes = R.drawable.shape_circle_18dp_bg_yellow_100,
        textColorAttr = R.attr.textColorWarningMain,
    ),
    MILD(
        optionRes = R.string.bloom_pelvic_pain_level_mild,
        drawableRes = R.drawable.shape_circle_18dp_bg_peach_400,
        textColorAttr = R.attr.textColorStatusMain,
    ),
    MODERATE(
        optionRes = R.string.bloom_pelvic_pain_level_moderate,
        drawableRes = R.drawable.shape_circle_18dp_bg_orange_100,
        textColorAttr = 2130970215,
    ),
    EXTREME(
        optionRes = R.string.bloom_pelvic_pain_level_extreme,
        drawableRes = R.drawable.shape_circle_18dp_bg_red_100,
        textColorAttr = 2130970216,
    ),
    THE_WORST(
        optionRes = R.string.bloom_pelvic_pain_level_worst,
        drawableRes = R.drawable.shape_circle_18dp_bg_red_400,
        textColorAttr = 2130970217,
    ),
    ;

    /**
     * An empty companion object lets extension functions be declared on PainLevel.Companion.
     */
    companion object
}
