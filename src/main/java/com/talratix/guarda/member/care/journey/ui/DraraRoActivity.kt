/*
 * Hosts the journey screen in Compose. It builds a navigation controller and feeds the view
 * model's direction events to an observer made from that controller. It then renders DraraRoScreen
 * with the user's unit and a navigation block. Composition stores the view model in a field so
 * that launcher results can reach it.
 */
package com.talratix.guarda.member.care.journey.ui

import androidx.annotation.AnimRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import journey.ui.DraraRoScreen
import launcher.LauncherResult
import navhost.createJourneyNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.screens4.DraraRoViewModel
import app.screens4.InjectableActivity
import units.toMemberUnitType

class DraraRoActivity: InjectableActivity() {

    /**
     * Assigned during Content; reading it before the first composition throws
     * UninitializedPropertyAccessException, so handleLauncherResult relies on Content having run.
     */
    lateinit var viewModel: DraraRoViewModel

    @Composable
    override fun Content() {
        val navigationController = createJourneyNavController()
        val navigationObserver = toActivityObserver(navigationController)

        val viewModel: DraraRoViewModel = hiltViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the view model, so the observer is registered once per view model instance, not
        // on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, navigationObserver)
        }

        this.viewModel = viewModel

        DraraRoScreen(
            unit = unitProvider.unit.toMemberUnitType(),
        ) {
            DraraRoNavigation(this@DraraRoActivity, navigationController)
        }
    }

    /**
     * The enter animation of this activity.
     */
    @AnimRes
    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.popEnterRes

    /**
     * The exit animation of this activity.
     */
    @AnimRes
    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.popExitRes

    override fun handleLauncherResult(result: LauncherResult) {
        when (result.code) {
            // Only result code 1017 reloads the milestones; every other code is ignored.
            1017 -> {
                viewModel.loadDraraRoMilestones()
            }
            else -> {
                // Do nothing.
            }
        }
    }
}
