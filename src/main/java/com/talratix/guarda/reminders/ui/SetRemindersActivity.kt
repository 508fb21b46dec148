/*
 * Hosts the reminder setup flow: a full-size Box painted with the theme background wraps a
 * reminder section set to the member's unit type, which contains the reminder navigation host. The
 * host receives this activity, a request code taken from the launching intent, and a back action
 * that routes through the activity's back dispatcher. Pages use the faded slide-from-right
 * transition.
 */
package com.talratix.guarda.reminders.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.injection.InjectableActivity
import app.navigation18.PageTransition
import app.factories.ReminderSection
import app.compose.screen.ThemeLocals.LocalAppColors
import app.reminders.nav.ReminderNavGraph
import storage.sharedpreferences.ext.toMemberUnitType

class SetRemindersActivity : InjectableActivity() {

    /**
     * Stays -1 unless the launching intent carries a deepLinkHostArg integer.
     */
    private var deepLinkHost: Int = -1

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = LocalAppColors.current.background),
            contentAlignment = Alignment.TopStart
        ) {
            ReminderSection(
                currentUnit = unitProvider.inner.toMemberUnitType()
            ) {
                ReminderNavGraph.ReminderNavHost(
                    navController = navController,
                    activity = this@SetRemindersActivity,
                    requestCode = deepLinkHost,
                    onBackAction = { onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            // A missing key also yields -1, so -1 means no request code was supplied.
            deepLinkHost = it.getInt("deepLinkHostArg", -1)
        }
    }

    override fun shouldHandleBack(): Boolean = false
}
