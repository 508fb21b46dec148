/*
 * Composable body that renders MotivationContent from the captured state and its two callbacks,
 * passing them unchanged. When composer.shouldExecute returns false it skips its group instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package motivation

import androidx.compose.runtime.Composer

/**
 * Content of a ColumnWithStickyFooter showing the motivation screen.
 */
class StickyFooterLambda(
  val state: MotivationState,
  val onOptionSelected: (Any?) -> Any?,
  val onTextChanged: (Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // p1 is never read. The caller supplies the Composer in p2 and the changed mask in p3.
    val composer = p2 as Composer
    val changed = p3 as Int
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      MotivationContent(state, onOptionSelected, onTextChanged, composer, 0)
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
