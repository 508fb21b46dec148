/*
 * Holds one shared header item for the pain-area list: a subtitle and a title separated by
 * spacers.
 */
package enrollment.painareas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import spacing.Spacing

internal object PainAreasSingletons {
    /**
     * Kept as a single value, so the list passes the same lambda to item on every rebuild.
     */
    val painAreasComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Spacing.spacingMedium))
        SubtitleText()
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        HeaderTitle()
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
    }
}
