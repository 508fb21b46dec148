/*
 * Lists the activation journey's screens, each with a position and a string resource for its
 * title.
 */
package com.talratix.guarda.activation.journey.ui

import androidx.annotation.Keep
import com.talratix.guarda.R

@Keep
enum class ActivationJourneyScreenId(val order: Int, val title: Int) {
    WELCOME_PAGE(order = 0, title = R.string.vondr_gsc_first_sect_title),
    YOUR_PT_PAGE(order = 1, title = R.string.vondr_your_pt_page_title),
    /**
     * Shares its title resource with YOUR_PT_PAGE.
     */
    CALL_INTRO_PAGE(order = 2, title = R.string.vondr_your_pt_page_title),
    THRIVE_SESSIONS_PAGE(order = 3, title = R.string.vondr_introducing_thrive_title),
    THRIVE_PLAN_PAGE(order = 4, title = R.string.vondr_exercise_experience_title);

    companion object
}
