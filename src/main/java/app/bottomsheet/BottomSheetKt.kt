/*
 * Wraps BottomSheetLayout in a BottomSheet with no drag handle that is not full screen and does
 * not skip the partially expanded state. Visibility, title, text, images and click callbacks are
 * passed straight through.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.dialog.BottomSheet
import app.permissions2.LocalPermissionStrings

/**
 * The stringRes default is read from LocalPermissionStrings at the call site and labels the extra
 * button as additionalButtonString.
 */
@Composable
fun ShowBottomSheet(
    showBottomSheet: Boolean,
    title : String,
    annotatedText: AnnotatedString?,
    drawable: Int,
    stringRes: Int = LocalPermissionStrings.current.sheetButton,
    showBottomSheetOption: Boolean = false,
    additionalDrawableRes: Int? = null,
    onActivateClick: (() -> Unit)? = null,
    activityClick: () -> Unit = {},
    onClosingBottomSheet: () -> Unit
) {
    // onClosingBottomSheet goes to both the sheet and the layout, so either way of closing calls
    // the same lambda.
    BottomSheet(
        showBottomSheet = showBottomSheet,
        skipPartiallyExpanded = false,
        isFullScreen = false,
        showDragHandle = false,
        onCloseBottomSheet = onClosingBottomSheet,
    ) {
        // A null annotatedText is forwarded unchanged as text.
        BottomSheetLayout(
            title = title,
            drawable =drawable,
            text = annotatedText,
            showOption = showBottomSheetOption,
            onCloseBottomSheet = onClosingBottomSheet,
            onActivateClick = onActivateClick,
            activityClick = activityClick,
            additionalDrawableRes = additionalDrawableRes,
            additionalButtonString = stringRes,
        )
    }
}
