/*
 * Shows the player content inside a BottomSheet whose dragging follows offsetY. The swipe values,
 * mode and callbacks pass unchanged into PlayerContentLambda, and dismissing the sheet calls
 * onBottomSheetClosed.
 */
package app.ui.resources

import androidx.compose.runtime.Composable
import app.player2.PlayerContentLambda
import app.dialog.BottomSheet

    @Composable
    public fun ScreenHelper.Companion.showPlayerSheet(
      onswipeup:Int,
      onSwipeDown:Int,
      offsetY: Boolean,
      mode: Long,
      onLeavePlayer: Function1,
      onPlayerMinimized: (() -> Unit)?,
        onBottomSheetClosed: () -> Unit,
    ) {
      // onLeavePlayer and onPlayerMinimized reach only the player content, never the sheet itself.
      BottomSheet(
        isDraggable = offsetY,
        onDismiss = onBottomSheetClosed,
        cb =
          a1.j_2.c(
            485192173,
            PlayerContentLambda(
              onswipeup,
              onSwipeDown,
              onLeavePlayer,
              mode,
              onPlayerMinimized,
            ),
          ),
      )
    }
