package com.talratix.guarda.ai.chat.ui.phoenix

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.talratix.guarda.common.ui.navigation.ext.hiltViewModelWithNavigation
import dagger.hilt.android.AndroidEntryPoint
import effects.BindViewEffect
import memberunit.MemberUnitContent
import navcontroller.createJourneyNavController
import navigation.ActivityTransitions
import app.navigation18.toActivityObserver
import phoenixchat.PhoenixChatActivityBase
import app.hilt.PhoenixChatViewModel
import app.ui.support.SystemBarsEffect
import units.toMemberUnitType

@AndroidEntryPoint
class PhoenixChatActivity : PhoenixChatActivityBase() {

    /**
     * Content() assigns this, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PhoenixChatViewModel

    override val enterAnimation: Int
        get() = ActivityTransitions.SlideInFromRightFadedTransition.instance.enterAnim

    override val exitAnimation: Int
        get() = ActivityTransitions.SlideInFromRightFadedTransition.instance.exitAnim

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()
        val activityObserver = toActivityObserver(navController)

        viewModel = hiltViewModelWithNavigation<PhoenixChatViewModel>(activityObserver)

        BindViewEffect()
        SystemBarsEffect(darkStatusBarIcons = false)
        // The empty handler swallows back presses that nothing inside the content handles.
        BackHandler { }
        // The unit type comes from unitProvider's unit system, and PhoenixChatBody is composed
        // within it.
        MemberUnitContent(unitProvider.unitSystem.toMemberUnitType()) {
            PhoenixChatBody(
                context = this@PhoenixChatActivity,
                navController = navController,
                activityObserver = activityObserver
            )
        }
    }
}
