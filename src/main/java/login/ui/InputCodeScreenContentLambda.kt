/*
 * Composable content that takes the sheet's padding. It fills the screen, adds the padding plus
 * fixed bottom and horizontal insets, and clears focus on taps tied to the bottom-sheet state. It
 * then renders InviteCodeContent with the code state, flags and callback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package login.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.codeinput.InputCodeText
import app.pair.clearFocusOnTap
import app.ui.dimens11.Dimens
import ui.sheet.BottomSheetState

class InputCodeScreenContentLambda(
  private val modifier: BottomSheetState,
  private val state: InputCodeText,
  private val enabled: Boolean,
  private val isLoading: Boolean,
  private val onContentReady: (Any?) -> Unit
): Function3<PaddingValues, Composer, Int, Unit> {
  override fun invoke(
    paddingValues: PaddingValues,
    composer: Composer,
    changed: Int
  ) {
    var changed = changed
    // When the padding's change bits are unset, they are filled in: 4 if the composer sees a
    // change, 2 if not.
    if ((changed and 6) == 0) changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
    // With changed at 0 and the padding unchanged, the mask is 2, and 2 and 19 is 2, not 18, so
    // the content still runs.
    if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
      InviteCodeContent(
        clearFocusOnTap(
          Modifier.fillMaxSize()
            .padding(paddingValues)
            .padding(bottom = Dimens.sizeForty)
            .padding(horizontal = Dimens.sizeSixteen),
          modifier
        ),
        state,
        enabled,
        isLoading,
        onContentReady,
        composer,
        0
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
