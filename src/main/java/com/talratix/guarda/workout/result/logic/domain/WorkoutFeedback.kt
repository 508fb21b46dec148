/*
 * Maps five feedback levels to drawable resources, one for the selected state and one for the
 * unselected state.
 */
package com.talratix.guarda.workout.result.logic.domain

import androidx.annotation.DrawableRes
import com.talratix.guarda.R

enum class WorkoutFeedback(@DrawableRes val selectedDrawable: Int, @DrawableRes val defaultDrawable: Int) {
    EXTREME(R.drawable.ic_emoji_red_angry_tired, R.drawable.ic_emoji_red_angry_tired_unselected),
    MODERATE(R.drawable.ic_emoji_orange_tired, R.drawable.ic_emoji_orange_tired_unselected),
    MILD(R.drawable.ic_emoji_yellow_tired, R.drawable.ic_emoji_yellow_tired_unselected),
    LOW(R.drawable.ic_emoji_light_green_tired, R.drawable.ic_emoji_light_green_tired_unselected),
    NONE(R.drawable.ic_emoji_green_happy, R.drawable.ic_emoji_green_happy_unselected);

    /**
     * Picks selectedDrawable when isSelected is true and defaultDrawable otherwise; for example,
     * MILD with false gives ic_emoji_yellow_tired_unselected.
     */
    @DrawableRes
    fun getIconRes(isSelected: Boolean) = if (isSelected) selectedDrawable else defaultDrawable
}
