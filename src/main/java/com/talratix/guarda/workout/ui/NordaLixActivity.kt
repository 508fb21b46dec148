/*
 * Portrait-only screen that keeps the display awake and shows ActivityContentLambda in the member
 * unit's theme, passing along whether it was opened from a workout preview. onCreate reads that
 * flag from the intent extras before calling the base onCreate, and both transitions use the
 * SlideInFromRightFaded pop animations.
 */
package com.talratix.guarda.workout.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.compose.runtime.Composable
import effects.KeepScreenOn
import storage.sharedpreferences.ext.toMemberUnitType
import app.navigation18.PageTransition
import app.ui.member.MemberTheme
import workoutbase.ActivityContentLambda
import app.workout.hilt.InjectedWorkoutActivityBase

class NordaLixActivity : InjectedWorkoutActivityBase() {
    var fromWorkoutPreview: Boolean = false

    override fun getDefaultOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    @Composable
    override fun Content() {
        KeepScreenOn()

        MemberTheme(unitProvider.inner.toMemberUnitType()) {
            ActivityContentLambda(
                this,
                fromWorkoutPreview
            )
        }
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.let {
            // Bundle.getBoolean returns false for a missing key, so a missing key or missing
            // extras both leave the flag false.
            fromWorkoutPreview = it.getBoolean("isFromWorkoutPreview")
        }

        super.onCreate(savedInstanceState)
    }
}
