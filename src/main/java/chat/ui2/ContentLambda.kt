/*
 * Acts as a composable body whose work depends on branch, casting the three captured values to the
 * types that branch needs. Branch 0 forwards a modifier and padding to a stored composable lambda,
 * skipping when the changed bits allow. Any other branch hands u2_2.a a sheet-content slot built
 * from SheetContentLambda, a title slot from LoginTitleLambda and the theme's primary background.
 * It then adds a full-size scrim element when the login type is not none.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.material3.u2_2
import colors.AppColors
import colorutils.scrimColor
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import login.LoginTitleLambda
import login.ui.LoginUiState
import login.ui.LoginViewModel
import sheetcontent.SheetContentLambda
import t0.m0_2
import app.compose.screen.ThemeLocals

class ContentLambda(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val branch: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (branch) {
            0 -> {
                val content = this.capturedA as ComposableLambda
                val modifier = this.capturedB as Modifier
                val paddingValues = this.capturedC as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Only bits 0 and 4 are tested: changed = 16 masks to 16, so the composer may
                // skip; 17 or 0 mask to something else and the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content.invoke(modifier, paddingValues, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Here capturedA, capturedB and capturedC must be a LoginUiState, a LoginViewModel
                // and a String, or the casts throw.
                val state = this.capturedA as LoginUiState
                val viewModel = this.capturedB as LoginViewModel
                val title = this.capturedC as String
                val composer = composerArg as Composer
                val sheetModifier = m0_2.e(Modifier)
                val colorsLocal = ThemeLocals.colors
                // Consuming the colors local makes this body read the current theme, so a theme
                // change reaches the container color.
                val containerColor = (composer.consume(colorsLocal) as AppColors).backgroundPrimary
                u2_2.a(
                    sheetModifier, null, a1.j_2.c(-1669349543, SheetContentLambda(8, state, viewModel), composer), null, null, 0,
                    containerColor, 0L, null, a1.j_2.c(-1179911773, LoginTitleLambda(title, 0), composer), composer,
                    805306752, 442,
                )
                // loginType is read after the sheet call, so the scrim is emitted after the sheet
                // in the same group.
                val type = state.loginType
                if (!LoginType.isNone(type)) {
                    // Each case opens a replace group under its own key and the shared
                    // endReplaceGroup closes it. This lets the composer tell the scrim case from
                    // the empty case when loginType changes.
                    composer.startReplaceGroup(-1977844983)
                    t0.i_2.a(
                        Modifier.fillMaxSize().background(scrimColor(composer.consume(colorsLocal) as AppColors), androidx.compose.ui.graphics.e_2.a),
                        composer,
                        0,
                    )
                } else {
                    composer.startReplaceGroup(-1978103678)
                }
                composer.endReplaceGroup()
            }
        }
    }
}
