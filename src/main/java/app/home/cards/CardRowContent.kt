/*
 * Returns a ColumnScope content lambda instead of drawing directly, so a caller can place it
 * inside its own card column. The lambda lays out a full-width column padded by sixteen units,
 * holding the gradient header, a gap, then the detail row.
 */
package app.home.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dimens.Dimens

/** Content shown inside a rounded-corner card: the gradient header followed by the card's details. */
fun cardRowContent(
  gradientStartColor: Long,
  gradientEndColor: Long,
  title: String,
  subtitle: String,
  iconResId: Int,
  buttonLabelResId: Int
): @Composable ColumnScope.() -> Unit = {
  val origin = Dimens.sizeSixteen
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(origin)
  ) {
    CardGradientHeader(gradientStartColor, gradientEndColor)
    // The same origin value is used for the outer padding and for this gap, so changing it moves
    // both together.
    Spacer(modifier = Modifier.height(origin))
    CardRowDetails(title, subtitle, iconResId, buttonLabelResId)
  }
}
