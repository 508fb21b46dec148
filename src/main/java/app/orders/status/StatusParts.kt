/*
 * Composables for an order's delivery status: a timeline checkpoint and the recipient block. Both
 * read colours and type from the theme locals and keep no state of their own.
 */
package app.orders.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.belrevel.ui.BelreVelDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import kit.delivery2.Address

/** A timeline step's checkpoint: its [icon] in [color], else a dot, filled once the step [isCompleted]. */
@Composable
fun CheckpointIcon(icon: Int?, color: Color, isCompleted: Boolean) {
    if (icon != null) {
        // The tint comes from the caller; isCompleted matters only for the dot.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(BelreVelDimens.checkpointIconSize), tint = color)
    } else {
        Box(Modifier.size(BelreVelDimens.checkpointIconSize), contentAlignment = Alignment.Center) {
            // The 10 dp dot sits centred in a box the icon's size, so both kinds of checkpoint
            // line up.
            Box(Modifier.size(10.dp).background(if (isCompleted) LocalAppColors.current.successColor else LocalAppColors.current.neutral, CircleShape))
        }
    }
}

/** Who the kit goes to and where: [patientName], then the lines of [patientAddress] that it holds. */
@Composable
fun InfoText(patientName: String?, patientAddress: Address?) {
    // Null parts drop out, and city, state and zip join on one line, e.g. a null city, "CA" and
    // "94000" give "CA 94000"; all three null give no line.
    val lines = listOfNotNull(
        patientName,
        patientAddress?.addressLine1,
        patientAddress?.addressLine2,
        listOfNotNull(patientAddress?.city, patientAddress?.state, patientAddress?.zipCode).joinToString(" ").ifBlank { null },
    )
    Column {
        for (line in lines) {
            Text(line, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body)
        }
    }
}
