/*
 * Returns card content that shows the new-level card when the preview carries a new-level message
 * and the regular session card otherwise.
 */
package welsaro

import androidx.compose.runtime.Composable
import app.session7.WelsaRo
import layout.CardScope

fun welsaRoHeaderContent(
    welsaRo: WelsaRo,
    onClick: () -> Unit,
): @Composable CardScope.() -> Unit = {
    if (welsaRo.sessionNewLevelReachedMessage == null) {
        WelsaRoCard(welsaRo)
    } else {
        NewLevelReachedCard(welsaRo, onClick)
    }
}
