/*
 * Shows a Material 3 modal bottom sheet whose presence is driven by expandOnly. The sheet state, a
 * visibility flag and a shared coroutine scope are created here and passed to
 * BottomSheetExpandCoroutine, which either shows the sheet at once or animates it hidden before
 * removing it. While the flag is true, the sheet is composed with the app's sheet colour, an
 * optional drag-handle image, and drag and back-press options taken from the parameters.
 * NotHiddenPredicate decides whether the sheet may settle in the hidden state.
 */
package app.dialog

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.SecureFlagPolicy
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    expandOnly: Boolean,
    allowHidden: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    showDragHandle: Boolean = true,
    dismissOnBackPress: Boolean = true,
    shape: Shape = RoundedCornerShape(topStart = Dimens.sheetCornerRadius, topEnd = Dimens.sheetCornerRadius),
    onShow: () -> Unit = { },
    onDismiss: () -> Unit = { },
    onHide: () -> Unit = { },
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    draggable: Boolean = true,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    // The predicate is remembered per allowHidden value, so the same instance is reused across
    // recompositions until that flag changes.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        confirmValueChange = remember(allowHidden) { NotHiddenPredicate(allowHidden) }
    )

    // Seeded from expandOnly only on first composition; later changes arrive through the effect
    // below, so on a false value the sheet leaves composition only after the hide ends.
    val visibleState = remember { mutableStateOf(expandOnly) }

    // Keyed on expandOnly, so each change restarts the effect: true shows the sheet immediately,
    // and false hides it and then calls onHide rather than onDismiss.
    LaunchedEffect(expandOnly) {
      BottomSheetExpandCoroutine(
            expandOnly = expandOnly,
            visibleState = visibleState,
            scope = scope,
            sheetState = sheetState,
            onDismiss = onHide
        )
        .invoke()
    }

    if (visibleState.value) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier.fillMaxWidth(),
            sheetState = sheetState,
            sheetGesturesEnabled = draggable,
            shape = shape,
            containerColor = LocalAppColors.current.sheetBackground,
            dragHandle = {
                if (showDragHandle) {
                    IconContent()
                }
            },
            contentWindowInsets = contentWindowInsets,
            properties = ModalBottomSheetProperties(
                securePolicy = SecureFlagPolicy.Inherit,
                shouldDismissOnBackPress = dismissOnBackPress
            ),
            content = { content() }
        )
        // The Unit key runs this once per entry into composition, so onShow fires again each time
        // visibleState turns true.
        LaunchedEffect(key1 = Unit) {
          BottomSheetDismissCoroutine(onDismiss = onShow).invoke()
        }
    }
}
