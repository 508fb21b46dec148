package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/**
 * A scrolling column with its button kept at the bottom of the screen: the content gets the
 * footer's height (none here, as the footer sits under the content rather than over it).
 */
@Composable
fun ColumnWithAnimatedStickyFooter(
    navigationObserver: ActivityNavigationObserver,
    onFooterClick: () -> Unit,
    content: @Composable ColumnScope.(Dp) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            content(0.dp)
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(Dimens.sizeSixteen),
            text = stringResource(R.string.streaks_intro_button),
            onClick = onFooterClick,
        )
    }
}
