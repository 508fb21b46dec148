/*
 * Builds the result card body as a lambda on BoxScope. The layout is fixed, and only the two
 * string resource ids change from call to call.
 */
package app.exercise.result

import com.talratix.guarda.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.ResourceIcon
import app.ui.dimens11.Dimens

/**
 * Content of the rounded result card: icon, header and result value stacked vertically.
 */
fun roundedCardContent(valueRes: Int, titleRes: Int): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(Dimens.cardPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is always this one drawable, whatever the arguments are.
        ResourceIcon(R.drawable.onb_morning)
        Spacer(Modifier.height(Dimens.sectionSpacing))
        ResultHeader(null)
        Spacer(Modifier.height(Dimens.itemSpacing))
        // Both resource ids are passed through unchanged. The header above receives nothing from
        // this function's arguments.
        ResultValue(valueRes, titleRes)
        // The trailing spacer leaves sectionSpacing below the value, the same gap as under the
        // icon.
        Spacer(Modifier.height(Dimens.sectionSpacing))
    }
}
