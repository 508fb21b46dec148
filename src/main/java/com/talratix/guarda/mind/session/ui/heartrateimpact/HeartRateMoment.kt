package com.talratix.guarda.mind.session.ui.heartrateimpact

/**
 * Enum class representing the moments of a session, before and after it,
 * to which a heart rate value refers.
 */
enum class HeartRateMoment {
    /**
     * BEFORE tags the reading taken ahead of the session, AFTER the reading taken once it ends.
     */
    BEFORE, AFTER
}
