/*
 * Defines a five-step feedback scale from BAD to AMAZING. Each step carries its label string plus
 * two icons, one for the selected state and one for the unselected state. Callers pass the current
 * selection to getIconRes, so the selection state is not stored in the enum.
 */
package com.talratix.guarda.cbt.logic.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talratix.guarda.R

/**
 * Internal, so it is visible only within its own module.
 */
internal enum class CbtSessionMsatFeedback(
    @StringRes val stringRes: Int,
    @DrawableRes val iconSelectedRes: Int,
    @DrawableRes val iconNotSelectedRes: Int,
) {
    /**
     * Declaration order sets ordinals from BAD at 0 to AMAZING at 4, so entries iterates from
     * worst to best.
     */
    BAD(
        stringRes = R.string.msat_feedback_bad,
        iconSelectedRes = R.drawable.ic_msat_feedback_selected_bad,
        iconNotSelectedRes = R.drawable.ic_msat_feedback_not_selected_bad,
    ),
    NOT_GREAT(
        stringRes = R.string.msat_feedback_not_great,
        iconSelectedRes = R.drawable.ic_msat_feedback_selected_not_great,
        iconNotSelectedRes = R.drawable.ic_msat_feedback_not_selected_not_great,
    ),
    NEUTRAL(
        stringRes = R.string.msat_feedback_neutral,
        iconSelectedRes = R.drawable.ic_msat_feedback_selected_neutral,
        iconNotSelectedRes = R.drawable.ic_msat_feedback_not_selected_neutral,
    ),
    GOOD(
        stringRes = R.string.msat_feedback_good,
        iconSelectedRes = R.drawable.ic_msat_feedback_selected_good,
        iconNotSelectedRes = R.drawable.ic_msat_feedback_not_selected_good,
    ),
    AMAZING(
        stringRes = R.string.msat_feedback_amazing,
        iconSelectedRes = R.drawable.ic_msat_feedback_selected_amazing,
        iconNotSelectedRes = R.drawable.ic_msat_feedback_not_selected_amazing,
    );

    /**
     * For example, GOOD.getIconRes(true) returns ic_msat_feedback_selected_good, while
     * GOOD.getIconRes(false) returns ic_msat_feedback_not_selected_good.
     */
    fun getIconRes(isSelected: Boolean): Int {
        return if (isSelected) {
            this.iconSelectedRes
        } else {
            this.iconNotSelectedRes
        }
    }
}
