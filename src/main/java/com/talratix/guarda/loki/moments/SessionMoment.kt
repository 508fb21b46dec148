/*
 * Lists the session moments, each paired with a lowercase snake_case string held in value.
 * AchievementsMoment hands ACHIEVEMENTS to its base class.
 */
package com.talratix.guarda.loki.moments

enum class SessionMoment(val value: String) {
    INTRODUCTION("introduction"),
    SESSION_PREVIEW("session_preview"),
    INITIAL_CALIBRATION("initial_calibration"),
    END_OF_EXERCISE("end_of_exercise"),
    END_OF_SESSION("end_of_session"),

    ACHIEVEMENTS("achievements"),

    GRATITUDE_REFLECTION("gratitude_reflection"),

    POST_SESSION_CONVERSATION("post_session_conversation"),

    MINDFULNESS_BEFORE_SESSION_CONVERSATION("mindfulness_before_session_conversation"),

    MINDFULNESS_POST_SESSION_CONVERSATION("mindfulness_post_session_conversation")
}
