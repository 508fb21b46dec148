/*
 * Composable body that receives scaffold padding and renders a top-navigation screen inside it.
 * The padding becomes a modifier, a string resource supplies the tracker screen name, and the back
 * button runs `onBack`. The content slot is ReminderScreenContent variant 0, holding `navRouter`
 * and `entry`. When shouldExecute returns false, the whole body is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.inappmessage

import androidx.compose.runtime.Composer
import app.topnav.TopNavigationComposables
import app.ui.resources.ScreenHelper
import lambdas.ComposableLambdas
import layout.PaddingValues
import layout.Paddings
import navigation.BackStackEntry
import navigation.HostNavRouter
import obvera.Modifier
import ui.topnav.TopNavigationConfigs

class PaddedReminderContent(
    val onBack: Function0<Unit>,
    val navRouter: HostNavRouter,
    val entry: BackStackEntry
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller left bits 1–2 of `changed` unset, the composer is asked about
        // `paddingValues`, and 4 (changed) or 2 (unchanged) is recorded.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skips only when the masked flags equal 18: flags 18 give 18 and 0x13 = 18 and skip,
        // while flags 20 give 16 and run.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val paddingModifier = Paddings.padding(Modifier.Companion, paddingValues)
            val title = ScreenHelper.getStringResource(composer, 2131969637)
            TopNavigationComposables.TopNavigationScreen(
                paddingModifier,
                TopNavigationConfigs.Factory.createDefault(
                    isPopUpButtonVisible = false,
                    popUpButtonTextColor = 0L,
                    popUpButtonText = null,
                    screenOffset = 0.0f,
                    trackerScreenName = title,
                    showBottomLine = false,
                    screenBackgroundColor = 0L,
                    backButtonAction = onBack,
                    composer = composer,
                    compoundChanged = 1919
                ),
                null,
                null,
                null,
                null,
                ComposableLambdas.rememberComposableLambda(
                    -462289101,
                    ReminderScreenContent(0, navRouter, entry),
                    composer
                ),
                composer,
                1572864,
                60
            )
        } else {
            // Leaves the previously emitted content in place for this group.
            composer.skipToGroupEnd()
        }
    }
}
