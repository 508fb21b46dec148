/*
 * Composables for a dialog that pages through achieved badges and ends in one action button.
 * BadgesDialog builds a PagerState whose page count follows the list size. It feeds that state to
 * BadgesPager, to PagerIndicator when there is more than one page, and to BadgeActionButton, so
 * the current page picks the badge that decides the button labels and the index sent on a primary
 * click. BadgeCard and BadgeCtaButton hand content to SlidingComponentsAnimation, where a selected
 * flag enables the button and shows the texts. BadgeIcon maps a badge key to a drawable, falling
 * back to a generic image.
 */
package app.badges8

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.talratix.guarda.badges.logic.badgeslist.BadgeResources
import app.ui.R
import app.ui.resources.getStringResource
import app.ui.text.buildFormattedText
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.ui.text.AnimatedText
import app.badges.BadgesDimens
import app.badges4.SlidingComponentsAnimation
import app.common.isValidUrl
import app.compose.screen.ThemeLocals
import domain.badges.LastBadgeAchieved

/**
 * Picks labels and callbacks for the dialog's single ActionButton. The voucher label is used only
 * when the badge is non-null, hasVoucher is true and voucherStoreUrl passes isValidUrl; a null
 * badge or a failing URL gives the got-it label.
 */
@Composable
fun BadgeActionButton(
    selectedBadge: LastBadgeAchieved?,
    primaryActionTextId: Int,
    pagerSelected: Boolean,
    onPrimaryButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {


    // When pagerSelected is true, text and next are swapped relative to the else branch, and so
    // are the callbacks: onClick closes and requestFocus runs the primary action.
    if (pagerSelected) {
        ActionButton(
            modifier = Modifier.navigationBarsPadding(),
            text = stringResource(primaryActionTextId),
            next = if (selectedBadge != null && selectedBadge.hasVoucher && selectedBadge.voucherStoreUrl.isValidUrl()) stringResource(
                R.string.profile_tier_explore_benefits_button
            ) else stringResource(R.string.got_it),
            onClick = {
                onCloseButtonClick()
            },
            requestFocus = {
                onPrimaryButtonClick()

            },
        )
    } else {

    // Unselected case: the voucher or got-it label is the main text, and onClick runs the primary
    // action while requestFocus closes.
    ActionButton(
            modifier = Modifier.navigationBarsPadding(),
            text = if (selectedBadge != null && selectedBadge.hasVoucher && selectedBadge.voucherStoreUrl.isValidUrl()) stringResource(
                R.string.profile_tier_explore_benefits_button
            ) else stringResource(R.string.got_it),
            next = stringResource(primaryActionTextId),
            onClick = {
                onPrimaryButtonClick()
            },
            requestFocus = {
                onCloseButtonClick()

            },
        )

    }
}

/**
 * Each page is drawn by BadgePagerPage with its index, the whole list and the shared pagerState.
 * The number of pages comes from pagerState and not from the list.
 */
@Composable
fun BadgesPager(
    modifier: Modifier,
    achievedBadges: List<LastBadgeAchieved>?,
    pagerState: PagerState,
    pagerSelected: Boolean = false,
    onMarkBadgeAsSeen: (id: Int) -> Unit,
    updateBadgeAnimationStatus: (badge: LastBadgeAchieved) -> Unit
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageSpacing = BadgesDimens.pageSpacing,

        pageContent = { page ->
            BadgePagerPage(
                page,
                achievedBadges,
                onMarkBadgeAsSeen,
                pagerState,
                pagerSelected,
                updateBadgeAnimationStatus
            )
        },

    )
}
/**
 * The dot count is read from pagerState.pageCount, so it matches the pager; colours come from the
 * current theme.
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier
) {

    HorizontalPagerIndicator(
        pagerState = pagerState,
        pageCount = pagerState.pageCount,
        modifier = modifier,
        activeColor = ThemeLocals.colors.current.indicatorActive,
        inactiveColor = ThemeLocals.colors.current.indicatorInactive,
        indicatorWidth = BadgesDimens.indicatorSize,

        )
}
@Composable
fun LottieBadgeAnimation(modifier: Modifier, url: String, pagerSelected: Boolean) {
    // The composition is remembered for this URL and loads even when nothing is drawn;
    // composition.value stays null until loading finishes.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.Url(url))

    // The animation is only composed while pagerSelected is true; when it is false this composable
    // draws nothing.
    if(pagerSelected) {
        LottieAnimation(
            composition = composition.value,
            modifier = modifier,
            isPlaying = pagerSelected,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Inside,
        )
    }
}
@Composable
fun BadgeDetails(
    badge: LastBadgeAchieved,
    pagerSelected: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // isBlank treats a whitespace-only name like an empty one, so such a badge shows its
        // translated name resource instead.
        val badgeName = if (badge.name.isBlank()) {
            getStringResource(badge.nameTranslated)
        } else {
            badge.name
        }

        Text(
            text = badgeName,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.colors.current.titleText,
            textAlign = TextAlign.Center,
            style = ThemeLocals.titleTypography.current.labelLarge
        )

        // The description and the spacer above it appear only when the badge is not selected.
        if (!pagerSelected) {
            Spacer(modifier = Modifier.height(Dimens.contentPadding))
            // voucherAmountFormatted is passed to buildFormattedText paired with a bold copy of
            // the emphasis bodySmall style; a null description becomes an empty string.
            Text(
                text = buildFormattedText(
                    text = badge.description.orEmpty(),
                    listOf(
                        Pair(
                            badge.voucherAmountFormatted,
                            ThemeLocals.emphasisTypography.current.bodySmall.copy(fontWeight = FontWeight.Bold)
                        )
                    )
                ),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.colors.current.bodyText,
                textAlign = TextAlign.Center,
                style = ThemeLocals.bodyTypography.current.bodySmall
            )
        }
    }
}


@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun BadgeCard(
    badge: LastBadgeAchieved,
    pagerSelected: Boolean,
    onClick: () -> Unit
) {
    val show = remember { mutableStateOf(false) }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.contentPadding)
    ) {
        // pagerSelected drives both buttonEnabled and textsVisible; the icon goes in the sliding
        // slot and the details in the fading slot.
        SlidingComponentsAnimation(
            modifier = Modifier,

            buttonEnabled = pagerSelected,
            textsVisible = pagerSelected,
            onClick = onClick,
            slideableComponent = {
                BadgeIcon(badge.key)
            },
            fadableComponent = {
                BadgeDetails(badge, pagerSelected)

            }
        )
    }
}

@Composable
fun BadgeIcon(
    badgeKey: String
) {
    // Falls back to the generic badge image when the key is empty or unknown
    val badgeRes = if (badgeKey.isEmpty()) {
        app.ui.R.drawable.badge
    } else {
        // valueOf throws when the key names no BadgeResources constant, for example a mistyped
        // key, and the catch then returns the generic drawable.
        try {
            BadgeResources.valueOf(badgeKey).activeImageResId
        } catch (e: Exception) {
            app.ui.R.drawable.badge
        }
    }

    Image(
        painter = painterResource(badgeRes),
        contentDescription = "",
        modifier = Modifier.size(BadgesDimens.badgeIconSize),
    )
}


/**
 * Fixes the width to ctaButtonWidth and centres the content; the title and subtitle slide, while
 * the icon fades and mirrors buttonEnabled.
 */
@Composable
fun BadgeCtaButton(
    modifier: Modifier,
    buttonTitleText: String,
    buttonSubtitleText: String,
    buttonEnabled: Boolean,
    buttonVisible: Boolean,
    onClick: () -> Unit
) {
    SlidingComponentsAnimation(
        modifier = modifier.width(BadgesDimens.ctaButtonWidth),
        contentAlignment = Alignment.Center,

        buttonEnabled = buttonEnabled,
        textsVisible = buttonVisible,
        onClick = onClick,
        slideableComponent = {
            AnimatedText(buttonTitleText)
            AnimatedText(buttonSubtitleText)

        },
        fadableComponent = {
            BadgeCtaIcon(enabled = buttonEnabled)
        }
    )
}

/**
 * Composes the pager, an optional indicator and the action button in a full-size column, with the
 * pager taking all space the others leave.
 */
@Composable
fun BadgesDialog(
    modifier: Modifier,
    achievedBadges: List<LastBadgeAchieved>?,
    selectable: Boolean = false,
    primaryActionTextId: Int = 2131953420,
    onMarkBadgeAsSeen: (id: Int) -> Unit = {},
    updateBadgeAnimationStatus: (badge: LastBadgeAchieved) -> Unit,
    onClose: () -> Unit = {},
    onPrimaryButtonClick: (id: Int) -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // The page count lambda turns a null list into zero pages, so the pager and indicator stay
    // empty instead of failing.
    val pagerState =
        rememberPagerState(pageCount = { achievedBadges?.size ?: 0 })

    // System back calls onClose, which is a separate callback from onCloseButtonClick used by the
    // button.
    BackHandler(onBack = onClose)

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BadgesPager(
            modifier = Modifier.weight(1f),
            achievedBadges = achievedBadges,
            pagerState = pagerState,
            onMarkBadgeAsSeen = onMarkBadgeAsSeen,
            updateBadgeAnimationStatus = updateBadgeAnimationStatus
        )

        val numPages = pagerState.pageCount

        // The indicator and its spacer appear only with two or more pages; a single badge shows no
        // dots.
        if (numPages > 1) {
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
            PagerIndicator(
                pagerState =  pagerState,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(Dimens.contentPadding)
            )
        }

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        // getOrNull gives null when the list is null or currentPage is past its end, for example
        // currentPage 0 with an empty list, which leads to the got-it label.
        val selectedBadge = achievedBadges?.getOrNull(pagerState.currentPage)

        // selectable becomes pagerSelected here. A primary click passes pagerState.currentPage,
        // read at click time, as the id argument.
        BadgeActionButton(
            selectedBadge = selectedBadge,
            primaryActionTextId = primaryActionTextId,
            pagerSelected = selectable,
            onPrimaryButtonClick = {
              onPrimaryButtonClick(pagerState.currentPage)
            },
            onCloseButtonClick = onCloseButtonClick
        )
    }
}
