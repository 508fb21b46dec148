/*
 * Builds a four-page intro screen in Compose. MindProgramEntry owns the pager state, the vertical
 * scroll state and a coroutine scope, and passes them down. A scrolling column stacks a header
 * image above a horizontal pager, and StepContent picks one of four sections by page index. While
 * not expanded, a footer moves the pages forward and reports each page change to the view model.
 * On the last page the footer calls goToMindProgram, and so does the toggle button drawn on top of
 * everything.
 */
package app.mind.screens

import app.ui.button.PrimaryButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import bullets.BulletText
import buttons.RoundIconButton
import cards.InfoCard
import app.cbt.CbtIntroViewModel
import app.ui.dimens11.Dimens
import app.ui.image.RemoteImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import modifiers.buttonClickable
import app.navigation18.ActivityNavigationObserver
import pager.PagerIndicator
import scaffold.ScreenScaffold
import sizes.IntroDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalEmphasisTextStyles
import app.compose.screen.ThemeLocals.LocalTextStyles

/**
 * Shows the page indicator and the main button. It works only if the caller passes the same pager
 * state, scroll state and scope that drive the visible pager and its enclosing column.
 */
@Composable
fun PagerFooter(
    pagerState: PagerState,
    buttonText: String,
    scope: CoroutineScope,
    scrollState: ScrollState,
    onFinish: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PagerIndicator(pagerState = pagerState)
        Spacer(Modifier.height(Dimens.sectionSpacing))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
            text = buttonText,
            onClick = {
                // Advance to the next page, or leave the intro on the last one
                if (pagerState.canScrollForward) {
                    // Both animations run in order inside one coroutine. The column is scrolled to
                    // the top first because all pages share one scroll offset; otherwise the next
                    // page would open at the old page's depth. For example, on page 1
                    // canScrollForward is true, so the column scrolls to 0 and then page 2 is
                    // shown. On page 3 of 4 it is false, so onFinish runs instead.
                    scope.launch {
                        scrollState.animateScrollTo(0)
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                } else {
                    onFinish()
                }
            }
        )
        Spacer(Modifier.height(Dimens.contentPadding))
    }
}

/**
 * A full-width header image at a fixed height, scaled to fill the width. Only its bottom corners
 * are rounded, with a radius equal to the content padding.
 */
@Composable
fun ProgramIcon() {
    val cornerRadius = Dimens.contentPadding
    Image(
        painter = painterResource(2131231030),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .height(IntroDimens.headerImageHeight)
            .clip(RoundedCornerShape(bottomEnd = cornerRadius, bottomStart = cornerRadius)),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * One round icon button. The on flag picks the alignment (start when on, end when off), the icon
 * resource and the icon size. The caller's modifier is applied first, so alignment and z-order set
 * by the parent Box still take effect. Status bar padding keeps the button below the system bar.
 */
@Composable
fun ToggleRow(modifier: Modifier, onClick: () -> Unit, on: Boolean) {
    Row(
        modifier = modifier
            .statusBarsPadding()
            .padding(horizontal = Dimens.smallSpacing, vertical = Dimens.contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = if (on) Arrangement.Start else Arrangement.End
    ) {
        val shape = CircleShape
        RoundIconButton(
            Modifier.clip(shape).buttonClickable(onClick = onClick),
            LocalAppColors.current.buttonBackground,
            shape,
            IntroDimens.iconButtonSize,
            if (on) 2131231198 else 2131231279,
            if (on) Dimens.backIconSize else IntroDimens.iconSize,
            LocalAppColors.current.accent
        )
    }
}

/**
 * Maps a page index to its section. Only pages 2 and 3 use imageUrl, and an index outside 0..3
 * leaves an empty padded column.
 */
@Composable
fun StepContent(step: Int, imageUrl: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding)) {
        when (step) {
            0 -> HeaderSection()
            1 -> IntroSection()
            2 -> DetailsSection(imageUrl = imageUrl)
            3 -> OptionsSection(imageUrl = imageUrl)
        }
    }
}

@Composable
fun IntroPager(modifier: Modifier, pagerState: PagerState, imageUrl: String, scrollEnabled: Boolean) {
    // userScrollEnabled blocks only swipe gestures. The footer's animateScrollToPage can still
    // change pages while swiping is off.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = scrollEnabled
    ) { page ->
        StepContent(page, imageUrl)
    }
}

/**
 * The default viewModel block runs only when the caller passes no view model. It gets the Hilt
 * instance and binds navigation once per instance, through a LaunchedEffect keyed on that
 * instance. midTransition sets the first page shown. expanded hides the footer, turns off swiping,
 * stops page reporting and flips the toggle's layout.
 */
@Composable
fun MindProgramEntry(
    navigator: ActivityNavigationObserver,
    expanded: Boolean,
    midTransition: Int,
    viewModel: CbtIntroViewModel = run {
        val vm = hiltViewModel<CbtIntroViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(vm) {
            vm.bindNavigation(lifecycleOwner, navigator)
        }
        vm
    }
) {
    val state = viewModel.state.value
    // The page count of 4 matches the four branches in StepContent.
    val pagerState = rememberPagerState(initialPage = midTransition) { 4 }
    val scope = rememberCoroutineScope()
    // Holds a string resource id, resolved later with stringResource. It is recomputed on
    // recomposition, so the label changes when the last page is reached.
    val buttonText = if (pagerState.canScrollForward) 2131958259 else 2131953360
    val scrollState = rememberScrollState()
    // The effect restarts each time currentPage changes and reports the new index. It exists only
    // while not expanded, so switching back from expanded relaunches it and reports the current
    // page right away.
    if (!expanded) {
        LaunchedEffect(pagerState.currentPage) {
            viewModel.onPageSelected(pagerState.currentPage)
        }
    }
    // The Box lets the toggle overlay the scaffold. A zIndex of 1000 keeps the toggle drawn above
    // the scaffold content even though the toggle is declared first.
    Box(modifier = Modifier.fillMaxSize()) {
        ToggleRow(
            modifier = Modifier.align(Alignment.TopEnd).zIndex(1000f),
            onClick = viewModel::goToMindProgram,
            on = expanded
        )
        ScreenScaffold(
            modifier = Modifier.navigationBarsPadding(),
            bottomBar = {
                if (!expanded) {
                    PagerFooter(
                        pagerState,
                        stringResource(buttonText),
                        scope,
                        scrollState,
                        viewModel::goToMindProgram
                    )
                }
            }
        ) {
            // One vertical scroll wraps both the image and the pager, so they scroll together.
            // This shared offset is why the footer resets it before changing pages.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                ProgramIcon()
                IntroPager(
                    modifier = Modifier.fillMaxWidth(),
                    pagerState = pagerState,
                    imageUrl = state.ptPhotoUrl,
                    scrollEnabled = !expanded
                )
            }
        }
    }
}

/**
 * Turns each string resource id into a composable row for InfoCard. A spacer is added only between
 * rows: with two items lastIndex is 1, so row 0 gets a spacer and row 1 does not. An empty list
 * gives no rows.
 */
@Composable
fun OptionGroup(title: String, items: List<Int>) {
    val rows: List<@Composable () -> Unit> = items.mapIndexed { index, textRes ->
        {
            Text(text = stringResource(textRes), style = LocalTextStyles.current.body)
            if (index < items.lastIndex) Spacer(Modifier.height(Dimens.smallSpacing))
        }
    }
    InfoCard(
        modifier = Modifier.fillMaxWidth(),
        title = title,
        items = rows
    )
}

@Composable
fun HighlightedNote() {
    // Both names are also passed as format arguments, so they appear inside fullText as literal
    // substrings.
    val firstName = stringResource(2131953596)
    val secondName = stringResource(2131953597)
    val fullText = stringResource(2131953568, firstName, secondName)
    // Both names are emphasized inside the combined sentence
    val text = buildAnnotatedString {
        append(fullText)
        // The body style is laid over the text first, and the emphasis spans are added on top of
        // it afterwards.
        addStyle(LocalTextStyles.current.body.toSpanStyle(), 0, fullText.lastIndex)
        // indexOf finds only the first occurrence of each name, and the end index is exclusive.
        // For example, a name of length 5 starting at 10 styles characters 10 through 14.
        addStyle(
            LocalEmphasisTextStyles.current.body.toSpanStyle(),
            fullText.indexOf(firstName),
            fullText.indexOf(firstName) + firstName.length
        )
        addStyle(
            LocalEmphasisTextStyles.current.body.toSpanStyle(),
            fullText.indexOf(secondName),
            fullText.indexOf(secondName) + secondName.length
        )
    }
    Text(
        text = text,
        color = LocalAppColors.current.textPrimary,
        style = LocalTextStyles.current.body
    )
}

/**
 * The same two name resources used in HighlightedNote come back here as bullet headings, each
 * followed by its own body text, in the same order as in the sentence.
 */
@Composable
fun IntroSection(modifier: Modifier = Modifier) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(2131953567), style = LocalEmphasisTextStyles.current.title)
        Spacer(Modifier.height(Dimens.sectionSpacing))
        HighlightedNote()
        Spacer(Modifier.height(Dimens.sectionSpacing))
        BulletText(
            bulletSize = IntroDimens.bulletSize,
            textRes = 2131953596,
            color = LocalAppColors.current.accent,
            style = LocalEmphasisTextStyles.current.body
        )
        Spacer(Modifier.height(Dimens.smallSpacing))
        Text(text = stringResource(2131953547), style = LocalTextStyles.current.body)
        Spacer(Modifier.height(Dimens.sectionSpacing))
        BulletText(
            bulletSize = IntroDimens.bulletSize,
            textRes = 2131953597,
            color = LocalAppColors.current.accent,
            style = LocalEmphasisTextStyles.current.body
        )
        Spacer(Modifier.height(Dimens.smallSpacing))
        Text(text = stringResource(2131953548), style = LocalTextStyles.current.body)
    }
}

/**
 * A fixed-size circular avatar loaded from the URL and cropped to fill the circle. It sits next to
 * a title, spaced by the content padding and centered vertically.
 */
@Composable
fun LabeledItem(modifier: Modifier = Modifier, imageUrl: String, title: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            modifier = Modifier.size(IntroDimens.avatarSize),
            url = imageUrl,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
            placeholder = {}
        )
        Text(text = title, style = LocalEmphasisTextStyles.current.title)
    }
}

/**
 * The last page. It shows a labeled avatar, then four option cards, then the summary card. Each
 * card title comes from the same format resource filled with two numbers, and each card lists two
 * text items.
 */
@Composable
fun OptionsSection(modifier: Modifier = Modifier, imageUrl: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        LabeledItem(imageUrl = imageUrl, title = stringResource(2131953571))
        Spacer(Modifier.height(Dimens.sectionSpacing))
        // The two numbers are format arguments for the title string; changing them changes only
        // the shown text.
        OptionGroup(stringResource(2131969179, 1, 2), listOf(2131953582, 2131953583))
        Spacer(Modifier.height(Dimens.contentPadding))
        OptionGroup(stringResource(2131969179, 3, 4), listOf(2131953584, 2131953585))
        Spacer(Modifier.height(Dimens.contentPadding))
        OptionGroup(stringResource(2131969179, 5, 6), listOf(2131953586, 2131953587))
        Spacer(Modifier.height(Dimens.contentPadding))
        OptionGroup(stringResource(2131969179, 7, 9), listOf(2131953588, 2131953589))
        Spacer(Modifier.height(Dimens.contentPadding))
        SummarySection()
        Spacer(Modifier.height(Dimens.contentPadding))
    }
}

/**
 * Page 2 shows a labeled avatar above four bullets. The on-screen order of the bullets is set here
 * and does not follow the order of the resource ids.
 */
@Composable
fun DetailsSection(modifier: Modifier = Modifier, imageUrl: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        LabeledItem(imageUrl = imageUrl, title = stringResource(2131953572))
        Spacer(Modifier.height(Dimens.sectionSpacing))
        BulletText(
            bulletSize = IntroDimens.bulletSize,
            textRes = 2131953592,
            style = LocalTextStyles.current.body
        )
        Spacer(Modifier.height(Dimens.contentPadding))
        BulletText(
            bulletSize = IntroDimens.bulletSize,
            textRes = 2131953595,
            style = LocalTextStyles.current.body
        )
        Spacer(Modifier.height(Dimens.contentPadding))
        BulletText(
            bulletSize = IntroDimens.bulletSize,
            textRes = 2131953594,
            style = LocalTextStyles.current.body
        )
        Spacer(Modifier.height(Dimens.contentPadding))
        BulletText(
            bulletSize = IntroDimens.bulletSize,
            textRes = 2131953593,
            style = LocalTextStyles.current.body
        )
    }
}

/**
 * A card that uses the card background color and a fixed icon resource.
 */
@Composable
fun SummarySection() {
    InfoCard(
        backgroundColor = LocalAppColors.current.cardBackground,
        icon = 2131231764,
        items = listOf<@Composable () -> Unit>({})
    )
}

/**
 * Page 0 shows a title in the emphasis style above a body paragraph.
 */
@Composable
fun HeaderSection(modifier: Modifier = Modifier) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(2131953573), style = LocalEmphasisTextStyles.current.title)
        Spacer(Modifier.height(Dimens.sectionSpacing))
        Text(text = stringResource(2131953574), style = LocalTextStyles.current.body)
    }
}
