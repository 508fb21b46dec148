/*
 * Returns a lazy list item lambda that draws the profile header inside a loader box using the
 * current theme colors. Each time the box composes, it recomputes its background change flag from
 * the list scroll state and the spacing. Every other parameter passes straight through to the
 * header, and the item index is not used.
 */
package editprofile

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.ui.components4.BoxLoader
import app.compose.screen.ThemeLocals

fun StickyHeaderLambda(
    listState: LazyListState,
    spacing: Float,
    photoUri: Uri?,
    title: String,
    subtitle: String,
    hint: String,
    helperText: String,
    enabled: Boolean,
    onClick: () -> Unit,
    hasError: Boolean,
    count: Int,
    style: Any,
    formState: Any,
    colors: Any
): @Composable LazyItemScope.(Int) -> Unit = {
    val primaryColor = ThemeLocals.current.colors
    BoxLoader(
        changeBackground = measureTopBarPadding(listState, spacing),
        color = primaryColor
    ) {
        ProfileHeader(
            photoUri,
            title,
            subtitle,
            hint,
            helperText,
            enabled,
            onClick,
            hasError,
            count,
            style,
            formState,
            colors
        )
    }
}
