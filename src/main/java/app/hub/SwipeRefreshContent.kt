/*
 * Holds the hub screen's state and callbacks and renders them as the body of a box-scoped
 * composable lambda. When the composer says the body must run, it shows a reconnect error field if
 * the state has an error, and the full HomeScreen otherwise. Each layout sits in its own replace
 * group, so switching between them replaces the previous content instead of reusing it. When the
 * body may be skipped, it jumps to the end of the group and keeps the earlier output.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.hub

import com.talratix.guarda.R
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.animation2.HomeScreenKt
import app.compose.screen.ThemeLocals
import app.ui.feedback.TextFieldKt
import app.ui.resources.ScreenHelper

class SwipeRefreshContent(
    val state: HubUiState,
    val onRefresh: () -> Unit,
    val onItemClick: (HubProgram) -> Unit,
    val onMoreClick: (HubProgram) -> Unit,
    val onTabClick: (HubProgram) -> Unit,
    val onSettingsClick: () -> Unit,
    val navigator: LazyListState,
    val analytics: ScrollState
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // shouldExecute decides from the changed flags whether this body has to run again.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (state.hasError) {
                composer.startReplaceGroup(-677688254)
                val str3 = ScreenHelper.getStringResource(composer, R.string.ui_core_back_button_reconnect)
                val str7 = ScreenHelper.getStringResource(composer, R.string.ui_core_error_state_message)
                TextFieldKt.TextField(null, null, false, false, null, null, null, str3, str7, null,
                    composer.consume(ThemeLocals.LocalTypography).bodyMedium, null, null, 0.0f, null, null, 0L,
                    null, null, null, null, false, composer, 0, 0, 196608, 33531903)
                composer.endReplaceGroup()
            }
            else {
                composer.startReplaceGroup(-677674637)
                // The stored callbacks, list state and scroll state are passed through unchanged,
                // so HomeScreen calls the same handlers this object was built with.
                HomeScreenKt.HomeScreen(null, state, onRefresh, onItemClick, onMoreClick, onTabClick, onSettingsClick, navigator, analytics, composer, 0)
                composer.endReplaceGroup()
            }
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
