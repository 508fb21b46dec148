package app.session.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors

/** What a video card shows while its thumbnail loads or when it has none: the thumbnail's background. */
object VideoThumbnailDefaults {
    val placeholder: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(LocalAppColors.current.thumbnailBackground))
    }
}
