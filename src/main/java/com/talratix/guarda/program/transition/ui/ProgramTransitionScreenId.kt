/*
 * Gives each program transition page a fixed order index and a title string resource, and looks
 * pages up by that index.
 */
package com.talratix.guarda.program.transition.ui

import com.talratix.guarda.R

/**
 * This enum defines an ID for the main pages in the Program Transition.
 */
enum class ProgramTransitionScreenId(val order: Int, val title: Int) {
    INTRO_PAGE(0, R.string.program_transition_intro_title),
    PT_PAGE(1, R.string.program_transition_intro_title),
    SESSIONS_PAGE(2, R.string.program_transition_intro_title),
    STARS_PAGE(3, R.string.program_transition_intro_title),
    ACTIVE_TIME_PAGE(4, R.string.program_transition_intro_title),
    BADGES_PAGE(5, R.string.program_transition_intro_title),
    ON_CALL_PAGE(6, R.string.program_transition_post_op_title),
    KIT_RETURN_PAGE(7, R.string.program_transition_fit_test_title);

    companion object {
        /**
         * An unknown order falls back to INTRO_PAGE, so order 9 gives "intro_page" and order 3
         * gives "stars_page".
         */
        fun getScreenName(order: Int): String {
            return findByOrder(order, INTRO_PAGE).name.lowercase()
        }

        /**
         * Returns the first entry whose order matches, or default; all orders are distinct, so at
         * most one entry can match.
         */
        fun findByOrder(order: Int, default: ProgramTransitionScreenId) =
            ProgramTransitionScreenId.entries.find { it.order == order } ?: default
    }
}
