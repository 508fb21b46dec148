/*
 * Provides a lazy-list item lambda that adds a 16-size horizontal gap.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

object TextLambdaHolder {

    /**
     * Draws no text; its body matches PaddingLambdaHolder.paddingLambda.
     */
    val textLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(Dimens.sizeSixteen))
    }
}
