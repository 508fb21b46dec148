/*
 * Builds a delivery-kit tracking card for a Compose screen from a BelreVel record, along with the
 * small text, row and section pieces the card is made of. OrderStatusCard turns the kit's
 * orderStatus string into a three-step list (ordered, shipped, arrived) and hands it to Stepper.
 * Stepper draws each step through KeyValueRow, which greys out steps that are not yet completed.
 * Around the stepper the card adds a header with an optional support button, a status note, a
 * pickup subtitle, an expected-delivery line, the address section and a tracking link, each gated
 * by status or flags. All colours, shapes and typography are read from ThemeLocals composition
 * locals.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import dates.formatDate
import app.order.ui.BelreVelDefaults
import app.ui.dimens11.Dimens
import kit.delivery.BelreVel
import kit.delivery.PatientAddress
import app.kit.delivery2.BelreVelStepResource
import modifiers.appClickable
import modifiers.withTag
import resources.stringResourceByKey
import shimmer.ShimmerPlaceholder
import app.ui.member.Step
import stepper.StepNote
import stepper.Stepper
import app.compose.screen.ThemeLocals

@Composable
fun TextLinkButton(onClick: () -> Unit) {
    // The prompt and its call-to-action are built as one annotated string with only the second
    // part bold, while the style underlines all of it, so the whole text reads as a single link
    // and the whole Text is the click area.
    val text = buildAnnotatedString {
        append(stringResource(R.string.home_dashboard_delivery_track_your_kit))
        append(" ")
        withStyle(
            SpanStyle(fontWeight = FontWeight.Bold)
        ) {
            append(stringResource(R.string.home_dashboard_delivery_track_your_kit_button))
        }
    }
    Text(
        text = text,
        modifier = Modifier
            .clickable { onClick() },
        style = ThemeLocals.LocalPrimaryTypography.current.body.copy(
            color = ThemeLocals.LocalColors.current.textPrimary,
            textDecoration = TextDecoration.Underline
        )
    )
}

/**
 * Only ContactSupportButton receives onClick; the row itself, including the chevron, has no click
 * handling of its own.
 */
@Composable
fun ActionRow(
    text: String,
    onClick: () -> Unit,
    isSupportVisible: Boolean
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column {
            // isSupportVisible also picks the title's top padding: tight when the support button
            // follows, loose when the title stands alone.
            IndentedText(text, isSupportVisible)
            if (isSupportVisible) {
                Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                ContactSupportButton(onClick)
            }
        }
        // The chevron is aligned to the Box's centre end, so it is overlaid on the column rather
        // than laid out beside it.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}

@Composable
fun ContentSection(
    title: String,
    textColor: Color,
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    // The outer column paints the shaped background and the inner column applies the padding, so
    // the padding lies inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, ThemeLocals.LocalShapes.current.shapeSmall)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.paddingCard)
        ) {
            ColoredText(title, textColor)
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            content()
        }
    }
}

/**
 * Only null is skipped; an empty string still emits an empty Text that takes up a line of height.
 */
@Composable
fun NullableText(text: String?) {
    if (text != null) {
        Text(
            text = text,
            color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalPrimaryTypography.current.body
        )
    }
}

@Composable
fun ColoredText(text: String, color: Color) {
    Text(
        text = text,
        color = color,
        style = ThemeLocals.LocalTertiaryTypography.current.heading
    )
}

@Composable
fun StringResourceText(resId: Int) {
    Text(
        text = stringResource(resId),
        modifier = Modifier
            .padding(
                start = BelreVelDefaults.stepTextIndent,
                end = Dimens.paddingCard,
                bottom = Dimens.spacingMedium
            ),
        color = ThemeLocals.LocalColors.current.textPrimary,
        style = ThemeLocals.LocalPrimaryTypography.current.body
    )
}

@Composable
fun MultiLineText(text: String) {
    // Splitting keeps empty segments, so "a\n\nb" yields three lines with a blank NullableText
    // between them.
    val lines = text.split('\n')
    Column(modifier = Modifier.fillMaxWidth()) {
        lines.forEach { line ->
            NullableText(line)
        }
    }
}

@Composable
fun AddressBlock(address: PatientAddress) {
    Column(modifier = Modifier.fillMaxWidth()) {
        NullableText(address.fullName)
        NullableText(address.addressLine)
        // Empty parts are dropped before joining so no stray commas appear: city "Lyon", region
        // null and postalCode "69001" give "Lyon, 69001". If all three are missing, the join is ""
        // and NullableText still emits an empty line.
        val line2 = listOf(
            address.city.orEmpty(),
            address.region.orEmpty(),
            address.postalCode.orEmpty()
        ).filter { it.isNotEmpty() }
        NullableText(line2.joinToString(", "))
        NullableText(address.country)
    }
}

/**
 * Renders a shimmer placeholder of loading height; OrderStatusCard shows it in place of the whole
 * card when isErrorVisible is set.
 */
@Composable
fun Divider() {
    ShimmerPlaceholder(
        modifier = Modifier.padding(horizontal = Dimens.paddingCard),
        height = BelreVelDefaults.loadingHeight,
        shape = ThemeLocals.LocalShapes.current.shapeLarge
    )
}

@Composable
fun DateText(date: String?) {
    // Parses a UTC timestamp with milliseconds and a literal Z, then reformats it as the full
    // month name and a two-digit day, which is inserted into the expected-delivery sentence.
    // Nothing is drawn when date is null.
    val formattedDate = date?.let {
        formatDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd")
    }
    if (formattedDate != null) {
        Text(
            text = stringResource(R.string.home_dashboard_delivery_expected_delivery, formattedDate),
            modifier = Modifier
                .padding(start = BelreVelDefaults.stepTextIndent, end = Dimens.paddingCard),
            color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalPrimaryTypography.current.body
        )
    }
}

@Composable
fun KeyValueRow(
    step: BelreVelStepResource,
    isPast: Boolean
) {
    // isPast receives the step's isCompleted, so completed titles use the primary text colour and
    // pending ones the disabled colour; the date always uses the secondary colour.
    val color = if (isPast) {
        ThemeLocals.LocalColors.current.textPrimary
    } else {
        ThemeLocals.LocalColors.current.textDisabled
    }
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The title takes weight 1f, which pushes the date to the right edge at its own width.
            // A step with no title shows only its date.
            step.title?.let { title ->
                Text(
                    text = stringResource(title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Dimens.paddingCard),
                    color = color,
                    style = ThemeLocals.LocalTertiaryTypography.current.heading
                )
            }
            // The date uses the same input and output patterns as DateText and is omitted when
            // step.date is null.
            step.date?.let { date ->
                Text(
                    text = formatDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd"),
                    color = ThemeLocals.LocalColors.current.textSecondary,
                    style = ThemeLocals.LocalSecondaryTypography.current.body
                )
            }
        }
    }
}

@Composable
fun IndentedText(text: String, isNested: Boolean) {
    Text(
        text = text,
        modifier = Modifier
            .padding(top = if (isNested) Dimens.paddingTight else Dimens.paddingLoose),
        color = ThemeLocals.LocalColors.current.textPrimary,
        style = ThemeLocals.LocalSecondaryTypography.current.heading
    )
}

@Composable
fun ContactSupportButton(onClick: () -> Unit) {
    // The click handler sits on the Row, so tapping either the label or the icon triggers onClick.
    Row(modifier = Modifier.appClickable(onClick = { onClick() })) {
        Text(
            text = stringResource(2131961727),
            color = ThemeLocals.LocalColors.current.accent,
            style = ThemeLocals.LocalSecondaryTypography.current.body
        )
        Image(
            painter = painterResource(R.drawable.ic_support_orange),
            contentDescription = "",
            modifier = Modifier.padding(start = Dimens.spacingMedium)
        )
    }
}

/**
 * summaryText is a string resource id used as the first step's title. textColor and
 * backgroundColor style only the address section, and onActionClicked serves only the tracking
 * link.
 */
@Composable
fun OrderStatusCard(
    modifier: Modifier = Modifier,
    memberUnitType: MemberUnitType,
    titleText: String,
    summaryText: Int,
    textColor: Color = ThemeLocals.LocalColors.current.textPrimary,
    backgroundColor: Color = ThemeLocals.LocalColors.current.surfaceSecondary,
    kit: BelreVel?,
    isSupportVisible: Boolean,
    isErrorVisible: Boolean = false,
    showActionRow: Boolean = true,
    onSupportClicked: () -> Unit,
    onActionClicked: () -> Unit = {}
) {
    Column {
        // isErrorVisible takes precedence over kit, so a kit is ignored while the error
        // placeholder is shown; with no error and a null kit, the Column stays empty.
        if (isErrorVisible) {
            Divider()
        } else if (kit != null) {
            val statusMessage = kit.statusMessage
            val deliveryMethod = kit.deliveryMethod
            val orderStatus = kit.orderStatus
            val createdAt = kit.createdAt
            val deliveredAt = kit.deliveredAt ?: ""
            val shippedAt = kit.shippedAt ?: ""
            // hasAlert marks the in-progress step as having children: the shipped step for shipped
            // and delayed, and the arrived step for the three terminal statuses. statusMessage is
            // attached as a step message only for shipped and delayed. Any unlisted status yields
            // an empty step list.
            val hasAlert = kit.hasAlert
            // Ordered / shipped / arrived steps, completed up to the current order status
            val items = when (orderStatus) {
                "new", "created" -> listOf(
                    Step(
                        isCompleted = true,
                        belreVel = BelreVelStepResource(
                            title = summaryText,
                            date = createdAt
                        )
                    ),
                    Step(
                        isCompleted = false,
                        belreVel = BelreVelStepResource(
                            title = R.string.home_dashboard_delivery_kit_status_shipped
                        )
                    ),
                    Step(
                        isCompleted = false,
                        belreVel = BelreVelStepResource(
                            title = R.string.home_dashboard_delivery_kit_status_arrived
                        )
                    )
                )

                "shipped", "delayed" -> listOf(
                    Step(
                        isCompleted = true,
                        belreVel = BelreVelStepResource(
                            title = summaryText,
                            date = createdAt
                        )
                    ),
                    Step(
                        isCompleted = true,
                        hasChildren = hasAlert,
                        message = statusMessage,
                        belreVel = BelreVelStepResource(
                            title = R.string.home_dashboard_delivery_kit_status_shipped,
                            date = shippedAt
                        )
                    ),
                    Step(
                        isCompleted = false,
                        belreVel = BelreVelStepResource(
                            title = R.string.home_dashboard_delivery_kit_status_arrived
                        )
                    )
                )

                "delivered", "failed_delivery", "available_for_pickup" -> listOf(
                    Step(
                        isCompleted = true,
                        belreVel = BelreVelStepResource(
                            title = summaryText,
                            date = createdAt
                        )
                    ),
                    Step(
                        isCompleted = true,
                        belreVel = BelreVelStepResource(
                            title = R.string.home_dashboard_delivery_kit_status_shipped,
                            date = shippedAt
                        )
                    ),
                    Step(
                        isCompleted = true,
                        hasChildren = hasAlert,
                        belreVel = BelreVelStepResource(
                            title = R.string.home_dashboard_delivery_kit_status_arrived,
                            date = deliveredAt,
                            subtitle = if (deliveryMethod == "pickup") R.string.home_dashboard_delivery_kit_status_dropped_off_message else null
                        )
                    )
                )

                else -> emptyList()
            }
            // The caller's modifier is extended here, so it affects only the card and never the
            // error placeholder.
            Column(
                modifier = modifier
                    .withTag("home_card_delivery_kit_status")
                    .background(
                        ThemeLocals.LocalColors.current.cardBackground,
                        ThemeLocals.LocalShapes.current.shapeLarge
                    )
                    .padding(Dimens.paddingCard)
            ) {
                ActionRow(
                    text = titleText,
                    onClick = onSupportClicked,
                    isSupportVisible = isSupportVisible
                )
                Spacer(modifier = Modifier.height(Dimens.spacingSection))
                // Each step is drawn by KeyValueRow, with isCompleted deciding the title colour.
                Stepper(memberUnitType, items, false, 0f) { item ->
                    KeyValueRow(item.belreVel, item.isCompleted)
                }
                // For delivered, failed_delivery and available_for_pickup, statusMessage is shown
                // as a note below the stepper instead of on a step; it is treated as a resource
                // key and resolved through stringResourceByKey.
                if (statusMessage != null &&
                    (orderStatus == "delivered" || orderStatus == "failed_delivery" || orderStatus == "available_for_pickup")
                ) {
                    StepNote(
                        modifier = Modifier.padding(
                            start = BelreVelDefaults.stepTextIndent,
                            end = Dimens.paddingCard,
                            bottom = Dimens.spacingMedium
                        ),
                        text = stringResourceByKey(statusMessage)
                    )
                }
                // Only the arrived step of a terminal status with deliveryMethod "pickup" carries
                // a subtitle. lastOrNull returns null for the empty list of an unknown status, so
                // nothing is drawn in that case.
                val subtitle = items.lastOrNull()?.belreVel?.subtitle
                if (subtitle != null) {
                    StringResourceText(subtitle)
                }
                // The expected delivery line appears whenever the kit has a date, regardless of
                // orderStatus.
                val estimatedDeliveryDate = kit.estimatedDeliveryDate
                if (estimatedDeliveryDate != null) {
                    DateText(estimatedDeliveryDate)
                }
                Spacer(modifier = Modifier.height(Dimens.spacingSection))
                // The section title depends only on whether deliveryMethod equals "pickup"; any
                // other value, including null, selects the second string.
                ContentSection(
                    title = if (deliveryMethod == "pickup") stringResource(2131961729) else stringResource(2131961720),
                    textColor = textColor,
                    backgroundColor = backgroundColor
                ) {
                    AddressBlock(kit.address)
                }
                // The tracking link appears for shipped, delayed, failed_delivery and
                // available_for_pickup but not for new, created or delivered, and showActionRow
                // can suppress it in every case. Its spacer is added only together with the link.
                if ((orderStatus == "shipped" || orderStatus == "delayed" ||
                        orderStatus == "failed_delivery" || orderStatus == "available_for_pickup") && showActionRow
                ) {
                    Spacer(modifier = Modifier.height(Dimens.paddingCard))
                    TextLinkButton(onActionClicked)
                }
            }
        }
    }
}
