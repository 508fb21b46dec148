/*
 * Renders the delivery status screen: BelreVelScreen reads the status and member unit type from
 * its view model's state and lays out a scaffold with a scroll-linked top bar and divider, a
 * bottom bar, and a scrolling DeliveryStatusCard. The card turns the order status string into a
 * header, a progress value and a three-step timeline, then shows the patient's name and address.
 * System back, the top bar's back action and the bottom bar's done action all call the same view
 * model method. Nothing is drawn in the body until the state holds a status.
 */
package app.belrevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import app.booking.slot.DateUtils2
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.orders.status.InfoText
import app.orders.status.ItemLabel
import app.orders.status.showStatRow
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import com.talratix.guarda.common.ui.navigation.ext.hiltViewModelWithNavigation
import kit.delivery2.BelreVelStatus

/**
 * Takes the observer so that the default view model is created with its navigation wired to it; a
 * caller may pass its own view model instead.
 */
@Composable
fun BelreVelScreen(
    navigationObserver: ActivityNavigationObserver,
    // Forwards the view model's navigation events to the activity's observer
    viewModel: BelreVelViewModel = hiltViewModelWithNavigation(navigationObserver)
) {
    // The cast assumes the view model's state is always a BelreVelStatusUiState; any other
    // UiState type here throws ClassCastException.
    val belreVel = viewModel.state.value as BelreVelStatusUiState

    // One scroll state is shared by the top bar, the divider and the card's verticalScroll, so the
    // bars can respond to how far the body has been scrolled.
    val scrollState = rememberScrollState()
    // System back goes through the same view model method as the top bar's back and the bottom
    // bar's done button, which navigates with NavDirection.FinishActivity.
    BackHandler(
        onBack = remember(viewModel) {
            // Remembered so BackHandler gets the same callback instance on every recomposition
            // rather than a new bound reference.
            viewModel::onBackButtonClick
        }
    )
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column {
                // The back arrow is bound directly rather than through the remembered reference,
                // but it also ends in onBackButtonClick.
                MemberIcConiferTopBar(
                    scrollState = scrollState,
                    onNavigateBack = viewModel::onBackButtonClick
                )
                // Empty PaddingValues gives the divider no extra padding; it takes the same scroll
                // state as the top bar.
                DividerDivideBoth(
                    scrollState = scrollState,
                    paddingValues = PaddingValues()
                )
            }
        },
        bottomBar = {
            BelreVelBottomBar(
                memberUnitType = belreVel.memberUnitType,
                onDoneClick = viewModel::onBackButtonClick
            )
        },
        containerColor = ThemeLocals.current.backgroundColor
    ) { innerPadding ->
        if (belreVel.belreVelStatus != null) {
            // Inner padding is both applied and consumed, so the card's children do not pad again
            // for the same window insets; when belreVelStatus is null the body stays empty while
            // both bars still show.
            DeliveryStatusCard(
                modifier = Modifier
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                status = belreVel.belreVelStatus
            )
        }
    }
}

/**
 * Lays out a header, a progress item with a three-step timeline, and the patient info in one
 * padded column with even spacing between rows.
 */
@Composable
fun DeliveryStatusCard(
    modifier: Modifier,
    status: BelreVelStatus
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = Dimens.sizeSixteen,
                end = Dimens.sizeSixteen,
                top = Dimens.spacingTinyAlias,
                bottom = Dimens.sizeSixteen
            ),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingTinyAlias)
    ) {
        // The named colors are used as they stand: 'delayed' takes defaultColor (the theme's
        // warning color) and 'failed_delivery' takes accentColor (the theme's error color).
        val accentColor = ThemeLocals.current.errorColor
        val defaultColor = ThemeLocals.current.warningColor
        // Status strings are matched exactly, so a differently cased or unknown status falls to
        // the else branch and gets an empty HeaderConfig(); 'delivered' and 'available_for_pickup'
        // share the success color and icon.
        val statusHeader = when (status.orderStatus) {
            "delayed" -> HeaderConfig(
                text = ScreenHelper.getStringResource(2131962152),
                color = defaultColor,
                icon = 2131231590
            )

            "failed_delivery" -> HeaderConfig(
                text = ScreenHelper.getStringResource(2131962153),
                color = accentColor,
                icon = 2131231590
            )

            "delivered" -> HeaderConfig(
                text = ScreenHelper.getStringResource(2131961719),
                color = ThemeLocals.current.successColor,
                icon = 2131231257
            )

            "available_for_pickup" -> HeaderConfig(
                text = ScreenHelper.getStringResource(2131962156),
                color = ThemeLocals.current.successColor,
                icon = 2131231257
            )

            "new", "created", "shipped" -> {
                // Only used for new, created and shipped orders: the estimate timestamp is passed
                // to be reformatted from an ISO-style pattern, whose trailing quoted Z is matched
                // as a literal character, to a month-name and day pattern.
                val statusSpan = status.estimateDeliveryDate?.let {
                    with(DateUtils2) {
                        it.reformatWithAmPm(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "MMMM dd"
                        )
                    }
                }
                // With no estimate date, formatted stays null and the header is built with null
                // text; otherwise the reformatted date is passed as the single format argument of
                // the string resource.
                val formatted = statusSpan?.let {
                    ScreenHelper.formatString(
                        2131962155,
                        arrayOf(statusSpan)
                    )
                }
                // No icon is set for these statuses, unlike the four statuses above.
                HeaderConfig(
                    text = formatted,
                    color = ThemeLocals.current.textSecondary
                )
            }

            else -> HeaderConfig()
        }

        // The header row is shown for every status, including the empty config from the else
        // branch.
        showStatRow(
            config = statusHeader
        )
        // How far along the timeline the order is: 1 to 3 steps reached
        val progressStep = when (status.orderStatus) {
            "failed_delivery", "available_for_pickup", "delayed", "shipped" -> 2
            "delivered" -> 3
            else -> 1
        }
        // Timeline order is created, then shipped, then delivered. On 'failed_delivery', shipped
        // becomes a failure step with the error color and icon. On 'available_for_pickup',
        // delivered becomes a pickup step with the warning color, whose description is a heading
        // and the pickup address, or a fallback string when the address is null or blank. Each
        // step is completed once progressStep reaches its position.
        ItemLabel(
            label = status.productImageUrl.orEmpty(),
            config = BelreVelStatusConfig(
                status = status.orderStatus,
                progress = when (progressStep) {
                    // Progress value per step: for example, 'shipped' gives step 2 and 0.9f, while
                    // 'new' gives step 1 and 0.5f; since progressStep is never below 1, the
                    // created step is always marked completed.
                    2 -> 0.9f
                    3 -> 1f
                    else -> 0.5f
                },
                timelineSteps = listOf(
                    BelreVelStatusConfig.TimelineStep(
                        DateResolver.resolveDisplayDate(status, "created", status.createdAt),
                        isCompleted = progressStep >= 1,
                        titleColor = ThemeLocals.current.textSecondary,
                        titleRes = 2131961716
                    ),

                    when (status.orderStatus) {
                        "failed_delivery" -> BelreVelStatusConfig.TimelineStep(
                            date = DateResolver.resolveDisplayDate(status, "shipped", status.trackingNumber),
                            isCompleted = progressStep >= 2,
                            titleColor = ThemeLocals.current.errorColor,
                            titleRes = 2131961730,
                            checkpointIcon = 2131231590,
                            description = status.trackingLink?.takeIf { it.isNotBlank() }
                                ?.let {
                                    // A non-blank tracking link selects one description resource;
                                    // a null or blank link falls back to the other.
                                    ScreenHelper.getStringResource(2131961731)
                                } ?: ScreenHelper.getStringResource(2131962158)
                        )

                        else -> BelreVelStatusConfig.TimelineStep(
                            DateResolver.resolveDisplayDate(status, "shipped", status.trackingNumber),
                            isCompleted = progressStep >= 2,
                            titleColor = ThemeLocals.current.textSecondary,
                            titleRes = 2131961730
                        )
                    },

                    when (status.orderStatus) {
                        "available_for_pickup" -> BelreVelStatusConfig.TimelineStep(
                            date = DateResolver.resolveDisplayDate(status, "available_for_pickup", status.deliveredDate),
                            isCompleted = progressStep >= 3,
                            titleColor = ThemeLocals.current.warningColor,
                            titleRes = 2131962156,
                            checkpointIcon = 2131231273,
                            description = status.pickupAddress?.takeIf { it.isNotBlank() }?.let {
                                "${ScreenHelper.getStringResource(2131962157)}\n" +
                                        "$it\n"
                            } ?: ScreenHelper.getStringResource(2131961706)
                        )

                        else -> BelreVelStatusConfig.TimelineStep(
                            DateResolver.resolveDisplayDate(status, "delivered", status.deliveredDate),
                            isCompleted = progressStep >= 3,
                            titleColor = ThemeLocals.current.textSecondary,
                            titleRes = 2131961719
                        )
                    }
                )
            )
        )
        // The patient's name and address close the column below the timeline.
        InfoText(
            patientName = status.patientName,
            patientAddress = status.patientAddress
        )
    }
}
