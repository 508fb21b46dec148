package welsaro

import com.talratix.guarda.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals

object WelsaRoComposables {
    /**
     * Title item for a lazy list. Colour and style are read from theme locals, so the title
     * follows the current theme.
     */
    val welsaRoTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.today_session_warm_up),
            color = ThemeLocals.LocalAppColors.current.titleColor,
            style = ThemeLocals.LocalTypography.current.bodyLarge,
        )
    }
}
