package com.talratix.guarda.mind.session.logic.mood.pulse

import k9.b_2

enum class ActivityPerformed {
    @b_2("start_activity")
    START_ACTIVITY,

    @b_2("end_activity")
    END_ACTIVITY;

    /**
     * The empty companion object is a target for extension functions defined elsewhere.
     */
    companion object
}
