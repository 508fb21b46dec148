/*
 * Pairs each streak goal kind with a string key and a drawable icon.
 */
package com.talratix.guarda.streaks.logic.domain

import androidx.annotation.DrawableRes
import com.talratix.guarda.R

enum class StreaksToAchieve(val value: String, @DrawableRes val iconResId: Int) {
    STREAK("streak", R.drawable.ic_streak),
    /**
     * REWARD and AWARD reuse the activation type strings "physical" and "badge".
     */
    REWARD("physical", R.drawable.ic_reward),
    AWARD("badge", R.drawable.ic_award);

    companion object
}
