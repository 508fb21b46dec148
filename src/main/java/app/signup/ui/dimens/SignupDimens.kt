package app.signup.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sign-up screens' own spacings. */
object SignupDimens {
    /** Between the icon and the text of a detail line. */
    val detailSpacing: Dp = 8.dp
}
