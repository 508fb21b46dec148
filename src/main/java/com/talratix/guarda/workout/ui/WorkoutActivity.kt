/*
 * Full-screen workout screen that keeps the display awake, hides the system bars and locks itself
 * to reverse landscape. onCreate prepares the window and registers a pre-draw listener before the
 * base onCreate, and every focus change hides the bars again. The content uses one nav controller
 * for WorkoutPreparationRoute and its observer, themed by member unit, with SlideInFromRightFaded
 * pop animations.
 */
package com.talratix.guarda.workout.ui

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import effects.KeepScreenOn
import storage.sharedpreferences.ext.toMemberUnitType
import app.navigation18.PageTransition
import app.ui.member.MemberTheme
import app.workout.hilt.InjectedWorkoutActivityBase
import workoutbase.WorkoutUiState
import app.mband.sdk.WorkoutPreparationRoute
import app.navigation18.toActivityObserver as workoutNavigation

class WorkoutActivity : InjectedWorkoutActivityBase() {

    @Composable
    override fun Content() {
        KeepScreenOn()

        // The workout's graph starts at the preparation; its directions go to the activity's observer.
        MemberTheme(unitProvider.inner.toMemberUnitType()) {
            val navController = rememberNavController()
            WorkoutPreparationRoute(navController, workoutNavigation(this, navController))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Hide the system bars again; they reappear transiently on swipe
        WindowInsetsControllerCompat(this.window, this.window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The decor view's background is set to black before any content is attached.
        this.window.decorView.setBackgroundColor(Color.BLACK)
        val window = this.window
        val decorView = this.window.decorView
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // The orientation is requested here because getDefaultOrientation is not overridden in
        // this class.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE

        val contentView: View = this.window.decorView
        // WorkoutUiState gets the activity and decor view and is called before each draw of the
        // view tree while it stays registered.
        contentView.viewTreeObserver.addOnPreDrawListener(
            WorkoutUiState(this, contentView)
        )

        // The base onCreate runs only after the window, orientation and listener are set up.
        super.onCreate(savedInstanceState)
    }
}
