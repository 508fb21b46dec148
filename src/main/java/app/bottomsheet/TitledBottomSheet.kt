/*
 * Places DraraRoPhaseSection inside a BottomSheet and passes the caller's arguments straight
 * through. Defaults supply the label, an empty subtitle and a four-item button list, all taken
 * from MemberUnitPermissionsContent.titleSpec.current.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.BottomSheet
import app.screens4.DraraRoPhaseSection
import strings.StringResWithOptionalArguments
import app.ui.dimens11.MemberUnitPermissionsContent

/**
 * Thin wrapper around DraraRoPhaseSection. onClosingBottomSheet serves as both the sheet's
 * dismissal and the section's close action. Callers get the same callback either way.
 */
@Composable
fun showTitledSheet(
    isTileSheetVisible: Boolean,
    numberText: String = stringResource(MemberUnitPermissionsContent.titleSpec.current.titledSheetTitle),
    subTitle: String = "",
    numbers: Int?,
    buttonResId: List<StringResWithOptionalArguments> = listOf(
        MemberUnitPermissionsContent.titleSpec.current.titledSheetFirstItem,
        MemberUnitPermissionsContent.titleSpec.current.titledSheetSecondItem,
        MemberUnitPermissionsContent.titleSpec.current.titledSheetThirdItem,
        MemberUnitPermissionsContent.titleSpec.current.titledSheetFourthItem
    ),
    onClosingBottomSheet: () -> Unit,
    openReportTab: (() -> Unit)? = null
) {
    BottomSheet(
        visible = isTileSheetVisible,
        onDismiss = onClosingBottomSheet
    ) {
        // numberText becomes the section's label, subTitle its description and openReportTab its
        // onBeta callback. With the default null openReportTab, the section receives no onBeta
        // action. numbers may be null and is forwarded as it is.
        DraraRoPhaseSection(label = numberText, number = numbers, buttonResId = buttonResId, description = subTitle, modifier = Modifier.fillMaxWidth(1f), onBeta = openReportTab, onClose = onClosingBottomSheet)
    }
}
