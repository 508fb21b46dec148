/*
 * Shows the wearable screens in Compose, using the translucent light and dark themes from
 * ThemeResources. Content remembers a nav controller and hands it, with a register built from this
 * activity, to WearableNavHost.
 */
package com.talratix.guarda.move.wearable.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import common.ThemeResources
import common.createNavRegister
import wearable.BaseWearableActivity
import wearablenav.WearableNavHost

class WearableActivity : BaseWearableActivity() {

    override val defaultThemeResId: Int
        get() = ThemeResources.Wearable.Translucent.light

    override val darkThemeResId: Int
        get() = ThemeResources.Wearable.Translucent.dark

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navRegister = createNavRegister(this, navController)

        WearableNavHost(
            navController,
            navRegister
        )
    }
}
