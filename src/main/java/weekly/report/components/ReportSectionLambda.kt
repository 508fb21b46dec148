/*
 * Small report composables for column, lazy-item and row scopes: a compact card for the first
 * goal, an equipment list, and a cancel icon that calls the view model. Colours and typography
 * come from composition locals.
 */
package weekly.report.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.model3.Equipment
import app.report.weekly.SyteNixPersonalGoal
import icons.IconDimens
import modifiers.clickableAction
import wearable.fitbit.setup.SetupFitbitViewModel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import androidx.compose.material3.Icon as Material3Icon

/**
 * Only the first goal is shown, and the rest of the list is ignored.
 */
@Composable
private fun ColumnScope.FirstPersonalGoalCard(goals: List<SyteNixPersonalGoal>) {
    // first() throws NoSuchElementException on an empty list, so callers must pass at least one
    // goal.
    PersonalGoalCardCompact(
        modifier = Modifier.fillMaxWidth(),
        content = goals.first(),
    )
}

@Composable
private fun LazyItemScope.EquipmentSection(equipmentList: List<Equipment>) {
    // Spacing between items comes from spacedBy, so the title and each equipment row are separated
    // without explicit spacers.
    Column(
        Modifier.padding(
            start = Dimens.sizeSixteen,
            top = Dimens.sizeThirtyTwo,
            end = Dimens.sizeSixteen,
        ),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // The section title is loaded from a numeric string resource id.
        Text(
            text = stringResource(2131964173),
            style = LocalTitleTypography.current.body,
            color = LocalAppColors.current.textPrimary,
        )
        // Each equipment entry gets one row, and an empty list leaves only the title.
        equipmentList.forEach { equipment ->
            Row {
                // The icon and its trailing spacer appear only when iconResource is non-null.
                // Without an icon, the label starts at the row's edge.
                equipment.iconResource?.let { icon ->
                    Material3Icon(
                        painter = painterResource(icon),
                        contentDescription = "",
                        modifier = Modifier.size(IconDimens.sizeFourteen),
                        tint = LocalAppColors.current.textSecondary,
                    )
                    Spacer(Modifier.width(Dimens.itemSpacing))
                }
                // Falls back to the plain equipment name when there is no label resource.
                val label =
                    equipment.labelResource?.let {
                        stringResource(it)
                    } ?: equipment.name
                // The label uses the secondary text colour, which matches the icon's tint.
                Text(
                    text = label,
                    style = LocalBodyTypography.current.body,
                    color = LocalAppColors.current.textSecondary,
                )
            }
        }
    }
}

@Composable
private fun RowScope.CancelTopBarAction(viewModel: SetupFitbitViewModel) {
    // This uses the material Icon, while EquipmentSection uses the Material3 Icon alias. Tapping
    // the 64-size icon calls viewModel.onCancel.
    Icon(
        painter = painterResource(2131231279),
        contentDescription = "",
        modifier = Modifier.size(Dimens.sizeSixtyFour).clickableAction(onClick = viewModel::onCancel),
        tint = LocalAppColors.current.textPrimary,
    )
}
