/*
 * Packs two Compose content lambdas into one Function2 class, where an id fixed by the constructor
 * decides whether invoke draws a BrowserScreen page body or a bottom row of
 * InviteCodeActionButtons. The primary constructor is private, so each id always arrives with the
 * argument types its branch casts first and second back to. ScaffoldContent builds the id-0 form
 * and passes it to TopNavigationHost as content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation5

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.login.ui.InviteCodeActionButtons
import app.member.ui.BrowserScreen
import app.ui.dimens11.Dimens
import app.ui.style.applyLegalPageStyle
import i5.J_2
internal class ContentLambda private constructor(
  private val `$id`: Int,
  private val isEnabled: Boolean,
  private val first: Any,
  private val second: Any,
) : Function2<Composer, Int, Unit> {
  constructor(primary: () -> Unit, secondary: () -> Unit, isEnabled: Boolean) : this(1, isEnabled, primary, secondary)

  /**
   * Id 0 stores isRoot in the isEnabled field, and the body branch reads it back as isRoot; the
   * other constructor gives id 1 and passes isEnabled straight to the buttons.
   */
  constructor(scaffoldState: ScrollState, isRoot: Boolean, navController: J_2) : this(0, isRoot, scaffoldState, navController)

  /**
   * Id 0 draws the page body, any other id the bottom action buttons.
   */
  public override operator fun invoke(p1: Composer, p2: Int) {
    when (`$id`) {
      0 -> {
        val scaffoldState = first as ScrollState
        val navController = second as J_2
        // Passes true when the low two bits of p2 are not 2, so p2 = 0 runs the body, while p2 = 2
        // passes false and lets the composer skip.
        if (p1.shouldExecute(p2 and 0x3 != 2, p2 and 0x1)) {
          val modifier = applyLegalPageStyle(Modifier)
          val isRoot: Boolean = isEnabled
          // The non-short-circuit or calls changed for both inputs every time, so the composer
          // keeps its record of each one current.
          val changed: Boolean = p1.changed(isRoot) or p1.changed(navController)
          var onFinishClicked: Any? = p1.rememberedValue()
          // Recreate the remembered callback when its inputs changed or nothing is stored yet
          if (changed || onFinishClicked === Composer.Empty) {
            onFinishClicked = FinishClickHandler(isRoot, navController)
            p1.updateRememberedValue(onFinishClicked)
          }
          // The remembered value is cast to (String) -> Unit, so a FinishClickHandler must be that
          // function type or this cast throws.
          BrowserScreen(modifier, scaffoldState, null, onFinishClicked as (String) -> Unit, p1, 0)
        } else {
          p1.skipToGroupEnd()
        }
      }
      else -> {
        val primary = first as () -> Unit
        val secondary = second as () -> Unit
        if (p1.shouldExecute(p2 and 0x3 != 2, p2 and 0x1)) {
          val modifier = Modifier.fillMaxWidth(1.0F)
          val padding = Dimens.screenPadding
          InviteCodeActionButtons(
            modifier = modifier.padding(horizontal = padding).padding(bottom = padding),
            isEnabled = isEnabled,
            primary = primary,
            secondary = secondary,
            `$composer` = p1,
            `$changed` = 0,
          )
        } else {
          p1.skipToGroupEnd()
        }
      }
    }
  }
}
