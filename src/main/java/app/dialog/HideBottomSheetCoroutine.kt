/*
 * Suspends until the given sheet state's hide completes; BottomSheetExpandCoroutine awaits it
 * before dropping the sheet.
 */
package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class HideBottomSheetCoroutine(
    private val sheetState: SheetState
) {
    suspend operator fun invoke() {
      sheetState.hide()
    }
}
