package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity
import com.talratix.guarda.workout.ui.WorkoutActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * Mo, a Move member, with "Morning flow" planned on [weekDay] of her week: one exercise, a squat of [exerciseTime] s
 * after 3 s of rest, whose clip the stub serves; with [editReason], her therapist edited it; [tabs], her dashboard's
 * tabs (the stub's default without). Returns the clip's address.
 */
fun StubBackend.keepMoveWorkout(exerciseTime: Int = 40, editReason: String? = null, weekDay: String = "wednesday",
                                tabs: String? = null): String {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = baseUrl()
    registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"${tabs?.let { ""","active_tabs":$it""" }.orEmpty()}}""")
    val clip = baseUrl() + "stub/clips/squat.mp4"
    call(Request.Builder().url(baseUrl() + "stub/workouts").post(
        """{"email":"mo@example.test","week_day":"$weekDay","workout":{"id":"morning_flow","category":"workout",
           "internal_name":"morning_flow","name":"Morning flow","level":"beginner","approx_time_in_min":1,
           "focus":"mobility","equipment":{"chair":true},${editReason?.let { "\"edit_reason\":\"$it\"," }.orEmpty()}
           "exercises":[{"workout_ref_id":"morning_flow","exercise_id":"101","exercise_order":1,"rest_time_before":3,
             "cue_2_play_time":2,"exercise_time":$exerciseTime,"details":{"id":"101","internal_name":"squat","name":"Squat",
             "focus":"strength","precautions":{},"equipment":{"chair":true},"video_url":"$clip","loop_cue_time":"0"}}]}}"""
            .toRequestBody()))
    return clip
}

/**
 * From the launcher: Mo logs in, taps her week's workout on her Move home, sees its preview, starts it, goes
 * through the rotate-phone screen to the workout's setup and says she is ready; the exercise plays.
 */
fun AppDriver.playMoveWorkout() {
    logInAndSkipPin("mo@example.test", "secret")
    assertTrue(waitForText("Morning flow"))
    tap("Morning flow")

    assertTrue(waitForText("Squat"))
    assertTrue(activity is WorkoutPreviewActivity)
    tap("Start workout")

    assertTrue(waitForText("Turn your phone sideways"))
    assertTrue(waitForText("Get your chair ready", 20_000))
    assertTrue(activity is WorkoutActivity)
    tap("I'm ready")
    // The button takes a tap only once the workout is prepared (a disabled one is left alone): tap until it goes on.
    var tries = 5
    while (!waitForText("Next up", 4_000) && tries-- > 0) if (visibleText().any { it.contains("I'm ready") }) tap("I'm ready")

    // The 3 second countdown, the rest before the exercise, then the exercise plays.
    assertTrue(waitForText("Next up"))
    assertTrue(waitForText("Exercise 1 of 1"))
    assertTrue(waitForText("Now playing", 15_000))
}
