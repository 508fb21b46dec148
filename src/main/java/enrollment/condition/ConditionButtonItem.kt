/*
 * Draws a sizeEight vertical gap as a list item, used through ConditionLambdas as the spacer
 * before the condition rows.
 */
package enrollment.condition

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

@Composable
fun LazyItemScope.ConditionButtonItem() {
    Spacer(modifier = Modifier.height(Dimens.sizeEight))
}
