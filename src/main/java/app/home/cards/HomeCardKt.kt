/*
 * Draws the home screen card that shows an avatar, a title, a subtitle and a chat button. While
 * loading, a shimmer skeleton takes the card's place. Otherwise HomeCard builds the row from
 * HomeCardTexts and ChatButton, and hands the chat click through guardedClick together with the
 * loading flag. Colours, shapes and text styles come from theme composition locals, and sizes come
 * from Dimens and HomeDimens.
 */
package app.home.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.ui.dimens11.Dimens
import app.home.HomeDimens
import app.ui.click.guardedClick
import app.ui.image.AsyncImage
import app.ui.modifiers.withTestTag
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTextStyles
import app.compose.screen.ThemeLocals.LocalAppTypography
import shimmer.SkeletonBox as ShimmerPlaceholder

@Composable
fun HomeCard(
  isLoading: Boolean,
  imageUrl: String?,
  subtitle: String,
  isChatActive: Boolean,
  onChatButtonClick: () -> Unit
) {
  Column {
    if (isLoading) {
      Divider()
    } else {
      val padding = Dimens.sizeSixteen
      // Modifier order matters here. The first padding (start sixteen, end cardEndPadding) insets
      // the background from the screen edges. The background is then drawn with the card shape.
      // The second padding spaces the contents sixteen units inside that background.
      Row(
        modifier = Modifier
          .withTestTag("home_card_pt")
          .fillMaxWidth()
          .padding(start = padding, end = HomeDimens.cardEndPadding)
          .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.cardShape)
          .padding(padding),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // placeholderContent is empty, so nothing is drawn in the avatar slot until the image
        // arrives.
        AsyncImage(
          modifier = Modifier.size(HomeDimens.avatarSize),
          model = imageUrl,
          shape = CircleShape,
          contentScale = ContentScale.Crop,
          placeholderContent = {}
        )
        Spacer(Modifier.width(padding))
        // weight(1f) gives the texts all width left after the avatar and spacer, which pushes the
        // chat button to the row's end.
        HomeCardTexts(Modifier.weight(1f), subtitle)
        // isChatActive reaches ChatButton as enabled, where it only picks the icon.
        ChatButton(isChatActive, guardedClick(onChatButtonClick, isLoading))
      }
    }
  }
}

@Composable
fun ChatButton(
  enabled: Boolean,
  onClick: () -> Unit
) {
  // enabled changes only the drawable. The clickable below is set up the same way either way.
  val iconId = if (enabled) R.drawable.icon_home_chat_active else R.drawable.icon_home_chat
  val buttonSize = HomeDimens.chatButtonSize
  // Clip comes before clickable, so the ripple is drawn inside the rounded bounds. A corner radius
  // equal to the full size makes the box fully round.
  Box(
    modifier = Modifier
      .withTestTag("home_card_pt_button")
      .size(buttonSize)
      .clip(RoundedCornerShape(buttonSize))
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(radius = buttonSize),
        onClick = onClick
      ),
    contentAlignment = Alignment.Center
  ) {
    Image(
      painter = painterResource(iconId),
      contentDescription = "",
      modifier = Modifier
        .align(Alignment.Center)
        .size(HomeDimens.chatIconSize)
    )
  }
}

@Composable
fun HomeCardTexts(modifier: Modifier, subtitle: String) {
  Column(modifier = modifier) {
    // The title is a fixed string resource. Only the subtitle comes from the caller.
    Text(
      text = stringResource(2131969969),
      color = LocalAppColors.current.textPrimary,
      textAlign = TextAlign.Start,
      style = LocalAppTypography.current.title
    )
    Spacer(Modifier.height(HomeDimens.textSpacing))
    Text(
      text = subtitle,
      color = LocalAppColors.current.textSecondary,
      textAlign = TextAlign.Start,
      style = LocalAppTextStyles.current.body
    )
  }
}

/**
 * Draws no line. It renders a shimmer skeleton inset sixteen units on each side, and HomeCard
 * shows it as the loading state.
 */
@Composable
fun Divider() {
  val p = Dimens.sizeSixteen
  ShimmerPlaceholder(
    modifier = Modifier.padding(horizontal = p),
    height = HomeDimens.shimmerHeight
  )
}
