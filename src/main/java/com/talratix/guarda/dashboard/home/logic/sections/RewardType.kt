/*
 * Reward kind that pairs each wire string with the drawable resource shown for it.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import androidx.annotation.DrawableRes
import com.talratix.guarda.R

enum class RewardType(val value: String, @param:DrawableRes val imageResId: Int) {
    PHYSICAL("physical", R.drawable.homepage_img_reward_physical),
    BADGE("badge", R.drawable.homepage_img_reward_badge),
    ;

    companion object
}
