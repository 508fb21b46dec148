package com.talratix.guarda.move.common

/**
 * Enum class to identify the origin of the session
 */
enum class SessionOrigin(val value: String) {
    /**
     * value is a separate string, so renaming a constant does not change it.
     */
    DISCOVERY("discovery"),
    KICK_OFF("kik_off"),
    HOME("home"),
    LOKI_INTRODUCTION("loki_introduction"),
    DEMO_SESSION("demo_session"),
    UNPLANNED_ACTIVITY("unplanned_activity"),
    SESSION_RESULT("session_result")
}
