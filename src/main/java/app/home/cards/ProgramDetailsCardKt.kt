/*
 * Shows a program details section: a secondary-coloured label above a ContentItem carrying the
 * title and goal type. The single enabled flag drives both the label's shimmer modifier and the
 * ContentItem. A null title is passed on as empty text, while a null eventType goes through
 * unchanged.
 */
package app.home.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.dimens.Dimens
import app.ui.card.CardPadding
import app.ui.card.ContentItem
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTextStyles
import goal.ProgramGoal
import shimmer.shimmer

@Composable
fun ProgramDetailsCard(
  enabled: Boolean,
  title: String?,
  eventType: ProgramGoal?,
  onProgramDetailsClick: () -> Unit
) {
  Column {
    ProgramDetailsLabel(enabled = enabled)
    Spacer(Modifier.height(Dimens.sizeSixteen))
    // The item is inset by CardPadding.horizontal while the label uses Dimens.sizeSixteen, so
    // their left edges line up only while those two values match.
    ContentItem(
      modifier = Modifier.padding(horizontal = CardPadding.horizontal),
      title = title ?: "",
      eventType = eventType,
      enabled = enabled,
      onClick = onProgramDetailsClick
    )
  }
}

@Composable
fun ProgramDetailsLabel(enabled: Boolean) {
  // Padding is applied before shimmer, so the shimmer with the card shape covers only the inset
  // text area and not the sixteen-unit margins.
  val p = Modifier
    .padding(horizontal = Dimens.sizeSixteen)
    .shimmer(enabled, LocalAppShapes.current.cardShape)
  val text = stringResource(R.string.launch__trips)
  Text(
    text = text,
    modifier = p,
    color = LocalAppColors.current.textSecondary,
    style = LocalAppTextStyles.current.label
  )
}
