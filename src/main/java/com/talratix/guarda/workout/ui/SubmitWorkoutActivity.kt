package com.talratix.guarda.workout.ui

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import effects.KeepScreenOn
import storage.sharedpreferences.ext.toMemberUnitType
import app.navigation18.PageTransition
import app.ui.member.MemberTheme
import app.workout.hilt.InjectedWorkoutActivityBase
import app.question.ui.submitWorkoutContent

/**
 * Portrait-only screen that shows the submission's graph in the member unit's theme, with the same slide
 * transitions as the other workout screens.
 */
class SubmitWorkoutActivity : InjectedWorkoutActivityBase() {
    override fun getDefaultOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    @Composable
    override fun Content() {
        KeepScreenOn()

        MemberTheme(unitProvider.inner.toMemberUnitType()) {
            submitWorkoutContent(this)()
        }
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }
}
