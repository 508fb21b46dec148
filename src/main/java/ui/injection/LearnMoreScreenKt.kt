/*
 * Renders the learn more screen from a LearnMoreUiState held by the view model. LearnMoreScreen
 * reads the state and shows a shimmer skeleton while loading, or the main body otherwise; the
 * underage bottom sheet is composed next to either one. The body places the header image under a
 * back toolbar, then shows either an error pane with a retry action or the scrollable content
 * followed by one action button. The button's label, test tag and callback are picked from state
 * flags, and the view model's methods are passed down as the callbacks.
 */
package ui.injection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.dialog.ShowUnderageBottomSheet as UnderageBottomSheet
import app.learnmore.LearnMoreContent
import app.learnmore.learnMoreItems
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.feedback.MessagePane
import app.ui.image.AsyncImageWithPlaceholder
import shimmer.ShimmerBox as ShimmerItem
import app.ui.util.testTagged
import app.ui.screens3.Toolbar
import com.talratix.guarda.R
import ui.learnmore.ComponentSizes

/**
 * Header image with the back button drawn over it.
 */
@Composable
fun NavigationIconButton(onCloseClick: () -> Unit, image: String?) {
  // Box stacks its children, so the Toolbar composed second is drawn over the image; when image is
  // null, only the toolbar is shown.
  Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
    image?.let {
      PaddedIcon(
        image = it,
        height = ComponentSizes.iconSize,
      )
    }
    // Only the toolbar gets the status bar inset; the image behind it gets no such padding.
    Toolbar(
      modifier = Modifier.statusBarsPadding(),
      iconRes = R.drawable.ic_arrow_back,
      navigationIcon = onCloseClick,
    )
  }
}
    
/**
 * Shimmer placeholder shown while the content loads.
 */
@Composable
fun SpacedLayout() {
  // This shimmer uses the same iconSize height as the header image in NavigationIconButton.
  ShimmerItem(height = ComponentSizes.iconSize)
  Column(
    modifier = Modifier
      .padding(start = Dimens.sizeSixteen, top = Dimens.spacingTinyAlias, end = Dimens.sizeSixteen),
  ) {
    // weight(1f) gives this group the outer column's remaining height, so the trailing shimmer
    // block comes after it.
    Column(
      modifier = Modifier.fillMaxSize().weight(1f),
    ) {
      val size = ComponentSizes.shimmerHeightSmall
      ShimmerItem(height = size)
      Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
      ShimmerItem(height = ComponentSizes.shimmerHeightMedium)
      Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
      ShimmerItem(height = size)
      Spacer(modifier = Modifier.height(Dimens.sizeEight))
      // Three medium rows, each followed by a spacingMedium gap.
      repeat(3) {
        ShimmerItem(height = ComponentSizes.shimmerHeightMedium)
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
      }
      Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
      ShimmerItem(height = ComponentSizes.shimmerHeightLarge)
    }
    Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
    ShimmerItem(height = ComponentSizes.shimmerHeightMedium)
    Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
  }
}
    
/**
 * Content body title text.
 */
@Composable
fun TitleText(title: String) {
  Text(
    text = title,
    style = LocalTitleTypography.current.bodyMedium,
    color = LocalAppColors.current.textPrimary,
  )
}
    
/**
 * Content body paragraph text.
 */
@Composable
fun BodyText(bodyText: String) {
  Text(
    text = bodyText,
    style = LocalBodyTypography.current.labelLarge,
    color = LocalAppColors.current.textPrimary,
  )
}
    
/**
 * Learn more content with its action button, or an error pane when the content failed to load.
 */
@Composable
internal fun BottomActionBar(
  modifier: Modifier = Modifier,
  state: LearnMoreUiState,
  onCloseClick: () -> Unit,
  onTryAgainClick: () -> Unit,
  onGetStartedClick: () -> Unit,
  onContinueClick: () -> Unit,
) {
  // These are declared without values, so Kotlin requires every branch of the when to assign all
  // three before use.
  val buttonTag: String
  val textResId: Int
  val onClick: () -> Unit
  // The action button depends on the member's program status.
  when {
    // Branch order sets priority: if hasOnGoingProgramStatus and errorToastVisibility are both
    // true, the continue button wins.
    state.hasOnGoingProgramStatus -> {
      buttonTag = "continue_button"
      textResId = R.string.continue_label
      onClick = onContinueClick
    }

    // Reached only when there is no ongoing program status; the button then shows enroll_today and
    // calls onGetStartedClick.
    state.errorToastVisibility -> {
      buttonTag = "get_started_button"
      textResId = R.string.enroll_today
      onClick = onGetStartedClick
    }

    else -> {
      // The fallback button calls the same onCloseClick as the toolbar's back arrow.
      buttonTag = "close_button"
      textResId = R.string.close
      onClick = onCloseClick
    }
  }
  Column(
    modifier = Modifier.fillMaxSize().navigationBarsPadding(),
  ) {
    // The header is shown in the error state too; with learnMore null, image is null and only the
    // toolbar appears.
    NavigationIconButton(
      onCloseClick = onCloseClick,
      image = state.learnMore?.image,
    )
    // On error, the message pane replaces both the content and the action button, and its retry
    // calls onTryAgainClick.
    if (state.isError) {
      MessagePane(
        title = stringResource(R.string.page_currently_unavailable_title),
        message = stringResource(R.string.page_currently_unavailable_message),
        buttonText = stringResource(R.string.button_try_again),
        onClick = onTryAgainClick,
      )
    } else {
      // The weighted list fills the space between header and button, keeping the button at the
      // bottom of the column.
      OptionalImage(
        modifier = Modifier.fillMaxSize().weight(1f),
        learnMore = state.learnMore,
      )
      Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
      // Only the continue case can show a spinner: for example, ongoing status true and
      // isSubmitting true gives isLoading true, while the other two buttons never load.
      OutlinedTextButton(
        modifier = Modifier.testTagged(buttonTag)
          .fillMaxWidth()
          .padding(horizontal = Dimens.sizeSixteen),
        text = stringResource(textResId),
        onClick = onClick,
        isLoading = state.hasOnGoingProgramStatus && state.isSubmitting,
      )
      Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
    }
  }
}
    
/**
 * Scrollable learn more content; nothing is shown until the content is available.
 */
@Composable
fun OptionalImage(
  modifier: Modifier,
  learnMore: LearnMoreContent?,
) {
  // A null learnMore emits nothing, so no weighted child exists and the spacer and button follow
  // the header directly.
  learnMore?.let {
    val size = Dimens.sizeSixteen
    LazyColumn(
      modifier = modifier,
      contentPadding = PaddingValues(start = size, top = Dimens.spacingTinyAlias, end = size),
    ) {
      // learnMoreItems adds the content's rows to this LazyColumn's list scope.
      learnMoreItems(it)
    }
  }
}
    
/**
 * Header image with rounded bottom corners.
 */
@Composable
fun PaddedIcon(
  image: String,
  height: Dp,
  defaultImage: Int = R.drawable.icon_bg_no_new_content,
  topStartCorner: Dp = Dimens.spacingNone,
  topEndCorner: Dp = Dimens.spacingNone,
) {
  // The background and the clip round the bottom corners with the same radius, so the surface
  // color matches the clipped image shape; the top corners default to spacingNone.
  val size = Dimens.sizeSixteen
  // defaultImage is shown as the placeholder, and Crop scales the image to fill the full width and
  // fixed height.
  AsyncImageWithPlaceholder(
    modifier = Modifier
      .fillMaxWidth()
      .height(height)
      .background(
        color = LocalAppColors.current.surface,
        shape = RoundedCornerShape(
          bottomEnd = size,
          bottomStart = size,
        ),
      )
      .clip(
        RoundedCornerShape(
          topStart = topStartCorner,
          topEnd = topEndCorner,
          bottomEnd = size,
          bottomStart = size,
        ),
      ),
    model = image,
    placeholderIcon = defaultImage,
    contentScale = ContentScale.Crop,
  )
}
    
/**
 * Represents learn more screen.
 */
@Composable
internal fun LearnMoreScreen(viewModel: LearnMoreViewModel, onBackButtonClick: () -> Unit) {
  // The state is read here once, and this one value is passed to every child composable below.
  val state = viewModel.state.value
    
  Column {
    // isLoading is checked before anything else, so the skeleton hides isError and all content
    // while loading.
    if (state.isLoading) {
      SpacedLayout()
    } else {
      // View model methods are passed as references; retry calls loadLearnMoreContent to fetch the
      // content again.
      BottomActionBar(
        state = state,
        onCloseClick = onBackButtonClick,
        onTryAgainClick = viewModel::loadLearnMoreContent,
        onGetStartedClick = viewModel::onGetStartedButtonClick,
        onContinueClick = viewModel::onContinueButtonClick,
      )
    }
  }
  // The sheet sits outside the Column and is composed in every state; showBottomSheet alone
  // decides whether it shows, using the title, description and button resource ids plus the format
  // argument from state.
  UnderageBottomSheet(
    showBottomSheet = state.showBottomSheet,
    title = state.bottomSheetTitleResourceId,
    description = state.bottomSheetDescriptionResourceId,
    confirmLabel = state.bottomSheetButtonResourceId,
    formatArg = state.bottomSheetTitleFormatArg,
    onDismissUnderageBottomSheet = viewModel::onDismissBottomSheet,
  )
}
