/*
 * Produces a lazy list item that shows a section title from a string resource, shimmered while
 * isExpanded is true, followed by a spacer.
 */
package app.session.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens

internal fun SectionItemLambda(isExpanded: Boolean): @Composable LazyItemScope.() -> Unit = {
    showTitleAndSubtitle(
        isExpanded = isExpanded,
        title = stringResource(2131967095)
    )
    Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
}
