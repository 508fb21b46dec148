package com.talratix.guarda.dashboard.home.logic.sections

/**
 * Returned by PelvicSession.getDuration; having neither session gives null, not a constant.
 */
enum class PelvicSessionType {
    POD_AND_NO_POD, // session with pod and no pod
    POD_ONLY, // session with pod only
    NO_POD_ONLY, // session with no pod only
}
