/*
 * Renders a weekly plan preview screen in Jetpack Compose. PlanPreviewContent reads one state
 * snapshot from the view model and hands its fields down. ExpandableList puts a summary block at
 * the top of a lazy list, then one card per week day plan, then, while collapsed, a tap-to-expand
 * description. The summary's four numbers travel positionally through SummaryBlock into two stat
 * cards. Each day card is stacked from DateHeader, one MessageItem per activity and PlanDetails,
 * whose rounded top and bottom corners close the card, while ActionButton floats over the list's
 * bottom edge.
 */
package app.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.booking.slot.DateUtils2
import app.designsystem.IconBadge
import app.designsystem.LoadingPlaceholder
import app.designsystem.PrimaryButton
import app.designsystem.StatCard
import app.designsystem.loadingPlaceholder
import app.schedule.DayPlan
import app.schedule.MoveActivity
import app.schedule.WeekDayPlan
import app.theme.Corners
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import app.compose.screen.ThemeLocals.LocalTypography
import java.util.Date

/**
 * Shows the subtitle, then two stat cards side by side. The first and second numbers go to
 * CountRow and the third and fourth to StatRow. When enabled is true, the subtitle and cards show
 * their loading look and a skeleton block of SheetHeight is added at the end.
 */
@Composable
fun SummaryBlock(enabled: Boolean, subtitle: String, firstToPrint: Int, secondToPrint: Int, thirdToPrint: Int, fourthToPrint: Int) {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            subtitle,
            modifier = Modifier.loadingPlaceholder(enabled),
            color = LocalAppColors.current.textPrimary,
            style = LocalHeadingTypography.current.subtitle
        )
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        // The intrinsic height fixes the row height from the cards' minimum intrinsic heights, so
        // a card that fills the height can match its neighbour.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            // Both cards carry weight 1f, so they split the width left after the spacer equally.
            CountRow(
                modifier = Modifier.weight(1f),
                enabled = enabled,
                firstToPrint = firstToPrint,
                secondToPrint = secondToPrint
            )
            Spacer(modifier = Modifier.width(Dimens.contentPadding))
            StatRow(
                modifier = Modifier.weight(1f),
                enabled = enabled,
                firstToPrint = thirdToPrint,
                secondToPrint = fourthToPrint
            )
        }
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.DailyMessage),
                color = LocalAppColors.current.textTertiary,
                style = LocalTypography.current.subtitle
            )
        }
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // Loading skeleton shown below the summary
        if (enabled) LoadingPlaceholder(height = SheetHeight)
    }
}


/**
 * Builds the whole scrollable screen as one LazyColumn. The four Int parameters play no part in
 * layout here. They are forwarded in order to SummaryBlock as its first to fourth printed numbers,
 * so swapping two arguments swaps the figures on the cards. Every week plan is listed whatever
 * expanded is.
 */
@Composable
fun ExpandableList(
    modifier: Modifier,
    enabled: Boolean,
    title: String,
    description: String,
    items: List<WeekDayPlan>,
    padding: Int,
    showLessPadding: Int,
    numberInitialItems: Int,
    divider: Int,
    expanded: Boolean,
    onSetExpanded: () -> Unit,
) {
    LazyColumn(modifier = modifier) {
        item {
            SummaryBlock(enabled, title, padding, showLessPadding, numberInitialItems, divider)
        }
        items(items) { weekPlan ->
            PlanSection(weekPlan)
        }
        // While collapsed, the description is the last item and tapping it calls onSetExpanded.
        // Once expanded is true, the row leaves the list.
        if (!expanded) {
            item {
                Text(
                    text = description,
                    modifier = Modifier.clickable(onClick = onSetExpanded)
                )
            }
        }
    }
}

/**
 * Calendar-styled card. Each number is turned into text and paired with an empty string as the
 * value pair given to StatCard.
 */
@Composable
fun CountRow(
    modifier: Modifier,
    enabled: Boolean,
    firstToPrint: Int,
    secondToPrint: Int
) {
    StatCard(
        modifier,
        enabled,
        R.drawable.ic_calendar,
        LocalAppColors.current.textPrimary,
        LocalAppColors.current.accentPrimary,
        stringResource(R.string.WeekRanking),
        firstToPrint.toString() to "",
        stringResource(R.string.HowManySlots),
        secondToPrint.toString() to ""
    )
}

/**
 * Hosts the screen. The system back gesture and the top bar arrow both route to the view model's
 * onBack.
 */
@Composable
fun PlanPreviewContent(
    viewModel: WeekPlanViewModel)
{
    // Intercepts system back while this composable is in the composition, so back goes through the
    // view model instead of popping directly.
    BackHandler(onBack = viewModel::onBack)
    // Read once per composition, so every field passed below comes from this same snapshot.
    val state = viewModel.state.value
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = viewModel::onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        backgroundColor = LocalAppColors.current.background
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The argument names do not match the data. weekRanking, slotCount, activeTime and
            // totalTime go in as padding, showLessPadding, numberInitialItems and divider, and end
            // up as the four summary numbers in that order. isLoading becomes enabled, so true
            // shows placeholders.
            ExpandableList(
                modifier = Modifier.fillMaxSize(),
                enabled = state.isLoading,
                title = state.title,
                description = state.description,
                items = state.weekPlans,
                padding = state.weekRanking,
                showLessPadding = state.slotCount,
                numberInitialItems = state.activeTime,
                divider = state.totalTime,
                expanded = state.isExpanded,
                onSetExpanded = viewModel::onExpand
            )
            // Declared after the list in the Box, so it is drawn on top, pinned to the bottom
            // centre. messageSent only switches its label; a click always calls onSendMessage.
            ActionButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                enabled = state.messageSent,
                onClick = viewModel::onSendMessage
            )
        }
    }
}
/**
 * Height of the loading skeleton at the bottom of the summary.
 */
val SheetHeight:Dp = 300.dp
val IconSize:Dp = 24.dp
val SmallSpacing:Dp = 10.dp
val MediumSpacing:Dp = 20.dp
/**
 * Gap between the pieces of a day card, letting the backdrop show through as a thin divider.
 */
val DividerWidth = 2.dp
val MaxWidth = 200.dp
val ImageHeight =  112.dp


/**
 * Activity-styled card with the secondary accent, built the same way as CountRow.
 */
@Composable
fun StatRow(modifier: Modifier, enabled: Boolean, firstToPrint: Int, secondToPrint: Int) {
    StatCard(
        modifier,
        enabled,
        R.drawable.ic_activity,
        LocalAppColors.current.textPrimary,
        LocalAppColors.current.accentSecondary,
        stringResource(R.string.Time),
        firstToPrint.toString() to "",
        stringResource(R.string.TimeCount),
        secondToPrint.toString() to ""
    )
}



/**
 * One activity row inside a day card: a type icon on the left, then the name and a stay-time line
 * filling the remaining width.
 */
@Composable
fun MessageItem(messagem: MoveActivity) {
    Row(
        modifier = Modifier
            .background(LocalAppColors.current.surface)
            .padding(Dimens.contentPadding)
    ) {
        IconBadge(
            backgroundColor = LocalAppColors.current.accentPrimary,
            size = Dimens.iconBadgeSize,
            iconRes = messagem.type.drawableRes,
            iconSize = IconSize,
            tint = LocalAppColors.current.textPrimary
        )
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(start = Dimens.contentPadding)
        ) {
            Text(
                messagem.name,
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.subtitle
            )
            Spacer(modifier = Modifier.height(Dimens.lineSpacing))
            // EffectiveDuration is formatted by DateUtils2.formatDayMonth and inserted into the
            // StayTime string resource.
            Text(
                stringResource(R.string.StayTime, DateUtils2.formatDayMonth(messagem.EffectiveDuration)),
                color = LocalAppColors.current.textSecondary,
                style = LocalTypography.current.caption
            )
        }
    }
}

/**
 * Closes a day card. Only its bottom corners are rounded, so it joins the square-edged rows above
 * it.
 */
@Composable
fun PlanDetails(dayPlan: DayPlan) {
    Row(
        modifier = Modifier
            .background(
                LocalAppColors.current.surface,
                RoundedCornerShape(bottomStart = Corners.cardRadius, bottomEnd = Corners.cardRadius)
            )
            .padding(Dimens.contentPadding)
    ) {
        IconBadge(
            backgroundColor = LocalAppColors.current.background,
            size = Dimens.iconBadgeSize,
            iconRes = R.drawable.ic_activity,
            iconSize = IconSize,
            tint = LocalAppColors.current.textPrimary
        )
        // Bottom alignment lines up the larger label and the smaller step count along their bottom
        // edges.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(start = Dimens.contentPadding),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                stringResource(R.string.Movements),
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.subtitle
            )
            Spacer(modifier = Modifier.width(Dimens.contentPadding))
            Text(
                dayPlan.totals.stepCount.toString(),
                color = LocalAppColors.current.textSecondary,
                style = LocalTypography.current.caption
            )
        }
    }
}

/**
 * Opens a day card with rounded top corners. It shows the formatted date at the start and the day
 * count at the end of the same box.
 */
@Composable
fun DateHeader(dayNumber: Int, date: Date) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                LocalAppColors.current.surface,
                RoundedCornerShape(topStart = Corners.cardRadius, topEnd = Corners.cardRadius)
            )
            .padding(vertical = SmallSpacing)
            .padding(horizontal = MediumSpacing)
    ) {
        // The pattern follows Java date-pattern letters: full weekday name, day of month,
        // abbreviated month.
        Text(
            DateUtils2.formatDateWithPattern("EEEE, d MMM", date),
            modifier = Modifier.align(Alignment.CenterStart),
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.caption
        )
        // The number is prefixed to the localized label with a space.
        Text(
            "$dayNumber ${stringResource(R.string.PlanPreviewSpecialDays)}",
            modifier = Modifier.align(Alignment.CenterEnd),
            color = LocalAppColors.current.textTertiary,
            style = LocalTypography.current.caption
        )
    }
}
/**
 * Draws one day as a card: header, a 2 dp gap, each activity followed by a 2 dp gap, then the
 * details row.
 */
@Composable
fun PlanSection(weekPlan: WeekDayPlan) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding)
    ) {


        // With no day plan, the Column is left empty, so the entry takes only its padding and
        // shows no card.
        val plan =  weekPlan.dayPlan ?: return@Column

        val listMessages = plan.activities
        // The count shown is one more than the number of activities; three activities display 4.
        DateHeader(
            dayNumber = listMessages.size + 1,
            date = weekPlan.date
        )
        Spacer(modifier = Modifier.height(DividerWidth))

        // Lista de mensagens
        listMessages.forEach { messagem ->
            MessageItem(messagem)
            Spacer(modifier = Modifier.height(DividerWidth))
        }

        // Placed last because its rounded bottom corners close the card.
        PlanDetails(plan)
    }
}



/**
 * Full-width button over a vertical gradient from the background colour to backgroundGradientEnd.
 * enabled selects the label between the done text and the send text, and does not block clicks.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The background sits before the two paddings in the chain, so the gradient spans the padded
    // band and the button content sits inside it.
    PrimaryButton(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    0f to LocalAppColors.current.background,
                    1f to LocalAppColors.current.backgroundGradientEnd
                )
            )
            .padding(horizontal = Dimens.sectionSpacing)
            .padding(vertical = Dimens.sectionSpacing),
        text = stringResource(if (enabled) R.string.DoneMessaging else R.string.SendPreviewMessage),
        onClick = onClick
    )
}
