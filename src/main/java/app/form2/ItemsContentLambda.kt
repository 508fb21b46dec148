/*
 * A composable with two branches chosen by index. Index 0 draws a row shimmer from
 * ProductSkuUpdater.row with tiny bottom padding and ignores both arguments. Any other index
 * renders BelreVelStep, casting the receiver to BelreVelStepResource and the value to Boolean. It
 * throws ClassCastException if either argument has another type.
 */
package app.form2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kit.delivery.ui.BelreVelStep
import app.kit.delivery2.BelreVelStepResource
import app.skeleton.ProductSkuUpdater
import app.ui.dimens11.Dimens
import app.ui.shimmer.shimmer

internal class ItemsContentLambda(private val index: Int) {
    @Composable
    operator fun invoke(receiver: Any?, value: Any?) {
        when (index) {
            0 -> shimmer(
                modifier = Modifier.padding(bottom = Dimens.spacingTinyAlias),
                content = ProductSkuUpdater.row
            )
            else -> BelreVelStep(
                receiver as BelreVelStepResource,
                value as Boolean,
            )
        }
    }
}
