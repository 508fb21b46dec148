package app.session.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalColorsProvider
import app.compose.screen.ThemeLocals.LocalShapes

/** The size of a date card of the session picker. */
object SessionDateCardDimens {
    val width: Dp = 72.dp
    val height: Dp = 64.dp
}

/** A date card's placeholder while the sessions load: a card-sized plain shape. */
@Composable
fun SessionDateCardSkeleton() {
    Box(
        Modifier
            .size(width = SessionDateCardDimens.width, height = SessionDateCardDimens.height)
            .background(color = LocalColorsProvider.current.surface, shape = LocalShapes.current.medium)
    )
}
