package app.navigation5

import S0.o
import app.login.ui.InviteCodeActionButtons
import app.member.ui.BrowserScreen
import app.ui.dimens11.Dimens
import app.ui.style.applyLegalPageStyle
import h1.k_2
import i5.J_2
import n0.H0_2
import t0.E0_2
import t0.q0_2

/**
 * The private constructor pairs first and second with $id. Only the two public constructors reach
 * it, so the casts in invoke always match the id.
 */
internal class ContentLambda private constructor(
  private val `$id`: Int,
  private val isEnabled: Boolean,
  private val first: Any,
  private val second: Any,
) : Function2<o, Int, Unit> {
  constructor(primary: () -> Unit, secondary: () -> Unit, isEnabled: Boolean) : this(1, isEnabled, primary, secondary)

  /**
   * For id 0, isRoot is stored in isEnabled.
   */
  constructor(scaffoldState: H0_2, isRoot: Boolean, navController: J_2) : this(0, isRoot, scaffoldState, navController)

  /**
   * Id 0 draws the page body, any other id the bottom action buttons.
   */
  public override operator fun invoke(p1: o, p2: Int) {
    when (`$id`) {
      0 -> {
        val scaffoldState = first as H0_2
        val navController = second as J_2
        if (p1.r(p2 and 0x1, p2 and 0x3 != 2)) {
          val modifier = applyLegalPageStyle(k_2.a_2.a)
          val isRoot: Boolean = isEnabled
          // A non-short-circuit or, so both c and C run on every pass even when the first returns
          // true.
          val changed: Boolean = p1.c(isRoot) or p1.C(navController)
          var onFinishClicked: Any? = p1.z()
          // Recreate the remembered callback when its inputs changed or nothing is stored yet
          if (changed || onFinishClicked === o.a_2.a) {
            onFinishClicked = FinishClickHandler(isRoot, navController)
            p1.s(onFinishClicked)
          }
          // The stored value is always a FinishClickHandler, which makes the cast to (String) ->
          // Unit hold.
          BrowserScreen(modifier, scaffoldState, null, onFinishClicked as (String) -> Unit, p1, 0)
        } else {
          p1.H()
        }
      }
      else -> {
        // Id 1 holds the two button callbacks in constructor order.
        val primary = first as () -> Unit
        val secondary = second as () -> Unit
        if (p1.r(p2 and 0x1, p2 and 0x3 != 2)) {
          val modifier = E0_2.e(k_2.a_2.a, 1.0F)
          val padding = Dimens.screenPadding
          InviteCodeActionButtons(
            modifier = q0_2.j(q0_2.h(modifier, padding, 0.0F, 2), 0.0F, 0.0F, 0.0F, padding, 7),
            isEnabled = isEnabled,
            primary = primary,
            secondary = secondary,
            `$composer` = p1,
            `$changed` = 0,
          )
        } else {
          p1.H()
        }
      }
    }
  }
}
