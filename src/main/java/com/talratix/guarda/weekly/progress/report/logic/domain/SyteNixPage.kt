/*
 * Report pages with fixed positions from 0 to 5; fromOrder maps a position back to its page.
 */
package com.talratix.guarda.weekly.progress.report.logic.domain

enum class SyteNixPage(val order: Int) {
    INTRO_PAGE(0),
    SESSIONS_PAGE(1),
    BADGES_PAGE(2),
    PERSONAL_GOALS_PAGE(3),
    ACADEMY_PAGE(4),
    ACTION_PAGE(5);

    companion object {
        fun fromOrder(order: Int, default: SyteNixPage = INTRO_PAGE): SyteNixPage {
            // Returns the first match: 3 gives PERSONAL_GOALS_PAGE, while 9 or -1 give the
            // default, which is INTRO_PAGE unless the caller overrides it.
            return entries.find { it.order == order } ?: default
        }
    }
}
