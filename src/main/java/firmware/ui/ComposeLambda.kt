package firmware.ui

import com.talratix.guarda.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.navigation18.NavDirection
import app.pair.onClick
import app.ui.dimens11.Dimens
import app.ui.resources.IconPainterHelper

// Top bar actions: a close icon, shown only once loading has finished.
internal fun closeAction(
    uiState: FirmwareUpgradeUiState,
    viewModel: FirmwareUpgradeViewModel,
): @Composable RowScope.() -> Unit = {
    if (!uiState.isLoading) {
        // isLoading turns false only on Completed, so the icon appears after a successful update.
        // Tapping it finishes the whole activity.
        Icon(
            modifier = Modifier.size(Dimens.sizeSixteenThree).onClick { viewModel.navigateTo(NavDirection.FinishActivity) },
            painter = IconPainterHelper.painter(R.drawable.d5),
            contentDescription = "",
            tint = ThemeLocals.current.iconTint
        )
    }
}

// Lazy list item that renders the given content for a single value.
internal fun <T> itemContent(
    content: @Composable (T) -> Unit,
    value: T,
): @Composable LazyItemScope.() -> Unit = {
    content(value)
}
