/*
 * Lays out a screen with a header on top and content below it. The header holds an optional
 * centred title and a close icon at the end that calls onClose. The caller's content is centred
 * vertically in the space that is left. The outer Column pins itself to the top centre with box
 * alignment and pads for the status bar, so the header sits below the system bar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog2

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.pair.clickableIf
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

object CloseHeader {
    @Composable
    fun Header(
        title: String?,
        onClose: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // The header is aligned as a box child although it is not wrapped in a Box here
        with(BoxScopeInstance) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding()
                    .padding(horizontal = Dimens.spacingTiny).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(Dimens.sizeSixteenAlias)
                ) {
                    // With a null title, only the close icon is drawn.
                    if (title != null) {
                        Text(
                            text = title,
                            modifier = Modifier.align(Alignment.Center),
                            style = ThemeLocals.LocalHeaderTypography.current.bodyMedium,
                            color = ThemeLocals.LocalColors.current.onSurface
                        )
                    }
                    // The icon has an empty content description and a sizeSixtyFour size, and it
                    // is aligned to the end edge of the header box.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        "",
                        modifier = Modifier.align(Alignment.CenterEnd).size(Dimens.sizeSixtyFour)
                            .clickableIf(onClick = onClose)
                    )
                }
                // fillMaxSize here fills only the height the header leaves, so Arrangement.Center
                // centres the content in that remaining space rather than on the whole screen.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center
                ) {
                    content()
                }
            }
        }
    }
}
