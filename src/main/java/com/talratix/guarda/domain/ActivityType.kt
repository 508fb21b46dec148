/*
 * Maps each sport activity kind to a stable string id, a title string resource and an icon
 * resource. fromId turns a stored id back into an entry and falls back to OTHER instead of
 * failing.
 */
package com.talratix.guarda.domain

import com.talratix.guarda.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class ActivityType(
    val id: String,
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int
) {
    WORKOUT("workout", R.string.sport_activity_name_workout, R.drawable.icon_activity_workout),
    WALK("walk", R.string.sport_activity_name_walk, R.drawable.icon_activity_walk),
    RUN("run", R.string.sport_activity_name_run, R.drawable.icon_activity_run),
    CYCLE("cycle", R.string.sport_activity_name_cycle, R.drawable.icon_activity_cycle),
    SPORT("sport", R.string.sport_activity_name_sport, R.drawable.icon_activity_sport),
    SWIM("swim", R.string.sport_activity_name_swim, R.drawable.icon_activity_swim),
    RACKET_SPORT("racket_sport", R.string.sport_activity_name_racket, R.drawable.icon_activity_racket),
    GOLF("golf", R.string.sport_activity_name_golf, R.drawable.icon_activity_golf),
    YOGA("yoga", R.string.sport_activity_name_yoga, R.drawable.icon_activity_yoga),
    PILATES("pilates", R.string.sport_activity_name_pilates, R.drawable.icon_activity_pilates),
    OTHER("other", R.string.sport_activity_name_other, R.drawable.icon_activity_other),
    /**
     * MOVE reuses WORKOUT's title and icon, so the two look identical on screen but keep distinct
     * ids.
     */
    MOVE("move", R.string.sport_activity_name_workout, R.drawable.icon_activity_workout);

    companion object {
        /**
         * Matching is exact and case-sensitive on id in declaration order, so "run" gives RUN
         * while "Run", "" or an unknown id gives OTHER.
         */
        fun fromId(id: String) = entries.find { it.id == id } ?: OTHER
    }
}
