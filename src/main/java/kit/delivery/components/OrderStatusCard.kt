/*
 * Renders a kit order's delivery progress as one card column: a title, the member, a status line,
 * one dated line per delivery step and the destination address. Each step line goes through
 * StepDate, which drops any step whose date is null, so a kit that is only ordered shows just its
 * order line. The order status string is turned into a label by statusLabel. Colors, shapes and
 * typography all come from the app's composition locals, so the surrounding theme decides the
 * look.
 */
package kit.delivery.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.kit.delivery.BelreVelStringsHolder.LocalBelreVelStrings
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import kit.delivery.BelreVel

/**
 * The kit order's card on the delivery details: the unit's card title, the member, the order's
 * status with its dates ([titleRes] names the ordered step) and where the kit goes. While
 * [enabled], it asks whether the kit has already arrived; the answer calls [onConfirm].
 */
@Composable
fun OrderStatusCard(
    modifier: Modifier,
    memberUnitType: MemberUnitType,
    memberName: String,
    @StringRes titleRes: Int,
    belreVel: BelreVel,
    enabled: Boolean,
    isMindUnit: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read once here and reused by every Text in the column; StepDate reads the same locals
    // itself.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.cardBackground, LocalAppShapes.current.cardShape)
            .padding(Dimens.sizeSixteen),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingTinyAlias),
    ) {
        // The title resource comes from LocalBelreVelStrings, so whatever provides that local
        // above this card picks the wording.
        Text(text = stringResource(LocalBelreVelStrings.current.kitStatusCardTitle), style = typography.bodyLarge, color = colors.textPrimary)
        // An empty name leaves out the member line instead of showing a blank row.
        if (memberName.isNotEmpty()) {
            Text(text = memberName, style = typography.bodyMedium, color = colors.textSecondary)
        }
        // The status label is resolved first and then passed as the format argument of
        // kit_delivery_status.
        Text(text = stringResource(R.string.kit_delivery_status, stringResource(statusLabel(belreVel.orderStatus))), style = typography.bodyMedium, color = colors.textPrimary)
        // Steps appear in the order created, shipped, delivered; only the first takes its label
        // from the caller's titleRes.
        StepDate(titleRes, belreVel.createdAt)
        StepDate(R.string.kit_delivery_shipped_on, belreVel.shippedAt)
        StepDate(R.string.kit_delivery_delivered_on, belreVel.deliveredDate)
        // The expected date shows only before delivery; once deliveredDate is set, the estimate is
        // hidden.
        if (belreVel.deliveredDate == null) {
            StepDate(R.string.kit_delivery_expected_on, belreVel.estimateDeliveryDate)
        }
        // A pickup point's address is shown instead of the member's own.
        val address = belreVel.pickupAddress ?: belreVel.patientAddress?.let {
            // Null parts are skipped, so parts A, null, C, null, E join as "A, C, E".
            listOfNotNull(it.addressLine1, it.addressLine2, it.city, it.state, it.zipCode).joinToString(", ")
        }
        // Covers a missing address and a patient address whose parts were all null, since an empty
        // list joins to an empty string.
        if (!address.isNullOrEmpty()) {
            Text(text = address, style = typography.bodyMedium, color = colors.textSecondary)
        }
        // When not enabled, the card offers no way to confirm the delivery.
        if (enabled) {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.kit_delivery_already_delivered), color = colors.accent)
            }
        }
    }
}

/**
 * One labelled date line, or nothing when the date is null.
 */
@Composable
private fun StepDate(@StringRes label: Int, date: String?) {
    if (date != null) {
        // Everything from the first 'T' on is dropped, keeping only the date part; a string
        // without a 'T' is shown whole.
        Text(
            text = "${stringResource(label)}: ${date.substringBefore('T')}",
            style = LocalAppTypography.current.bodySmall,
            color = LocalAppColors.current.textSecondary,
        )
    }
}

/** The label of an order status; one the app does not know reads as in progress. */
@StringRes
private fun statusLabel(orderStatus: String): Int = when (orderStatus) {
    "delivered" -> R.string.kit_delivery_status_delivered
    "shipped" -> R.string.kit_delivery_status_shipped
    "delayed" -> R.string.kit_delivery_status_delayed
    "failed_delivery" -> R.string.kit_delivery_status_failed
    "available_for_pickup" -> R.string.kit_delivery_status_pickup
    else -> R.string.kit_delivery_status_ordered
}
