/*
 * Maps each game toast kind to its message string and builds the toast configuration used to show
 * it.
 */
package com.talratix.guarda.game.ui.game.model

import com.talratix.guarda.R
import app.ui.components4.ToastDataConfig

enum class GameToastType(
    val messageResId: Int
) {
    EXERCISE_RESTART_LIMIT_REACHED(R.string.game_strditft_max_restarts_reached_message);

    fun toToastConfig(): ToastDataConfig =
        ToastDataConfig(
            messageResId = messageResId,
            isAutoDismiss = true,
            isPermanent = true
        )
}
