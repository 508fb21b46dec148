/*
 * Provides a lazy-list item lambda that inserts a 16-size horizontal gap between items.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

object PaddingLambdaHolder {
    /**
     * Only width is set, so the Spacer adds horizontal space and no height.
     */
    val paddingLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(Dimens.sizeSixteen))
    }
}
