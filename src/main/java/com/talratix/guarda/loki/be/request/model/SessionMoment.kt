/*
 * Names seven moments across a session, from INTRODUCTION to ACHIEVEMENTS, each paired with a
 * snake_case string in value; the class is public.
 */
package com.talratix.guarda.loki.be.request.model

enum class SessionMoment(val value: String) {

    INTRODUCTION("introduction"),
    BEFORE_PRACTICE("before_practice"),
    SESSION_PREVIEW("session_preview"),
    END_OF_EXERCISE("end_of_exercise"),
    END_OF_SESSION("end_of_session"),
    GOODBYE("goodbye"),
    ACHIEVEMENTS("achievements"),
}
