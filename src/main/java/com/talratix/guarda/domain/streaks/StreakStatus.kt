/*
 * Streak states, each paired with a lowercase string id.
 */
package com.talratix.guarda.domain.streaks

enum class StreakStatus(val id: String) {
    COMPLETED("completed"),
    INCOMPLETE("incomplete"),
    LOST("lost"),
    NOT_UNLOCKED("not_unlocked")
}
