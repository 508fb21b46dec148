/*
 * Keeps composable lambdas as fields of a singleton: a themed section title for use as a lazy list
 * item, and a column block that shows the shared daily-progress content inside AnimatedVisibility
 * with a fade-in.
 */
package app.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dailyprogress.DailyProgressSingletons
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Each lambda is built once with the object and shared by every caller. In dailyProgress, visible
 * is fixed to true, so this wrapper never hides its content.
 */
internal object ProgressContentLambda {
    // Full-width title shown as a list item.
    val header: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(2131965374),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.headerText,
            style = LocalAppTypography.current.sectionTitle
        )
    }

    // Content of CircularDailyProgress: fades the inner content in.
    val dailyProgress: @Composable ColumnScope.() -> Unit = {
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            content = DailyProgressSingletons.progressContent
        )
    }
}
