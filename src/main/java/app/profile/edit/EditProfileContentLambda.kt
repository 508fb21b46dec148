/*
 * Packs four unrelated pieces of edit-profile UI into one three-argument function object. The
 * constructor stores three captured values and a kind number, and invoke casts those captures and
 * its own arguments to the types the chosen branch needs. Kind 0 forwards three picked wheel
 * values and then closes the sheet. Kind 1 draws the insurance screen, kind 2 draws an expanded
 * form field, and any other kind draws a round image and title above localized text. A capture of
 * the wrong type for its kind fails with a cast exception only when invoked.
 */
package app.profile.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import app.ui.dimens11.Dimens
import fieldstate.FieldState
import fieldviews.ExpandedSection
import formmodel.FormModel
import images.RemoteImage
import signup.compose.HealthInsuranceViewModel
import insurancebar.InsuranceTopBarActions
import localization.localizedString
import scaffold.ScreenScaffold
import scaffold.topBarElevation
import selectorwheel.SelectorWheelSheetState
import sheetcomponents.InsuranceContent
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyStyles
import app.compose.screen.ThemeLocals.LocalHeadingStyles
import topbar.AppTopBar

/**
 * Content lambdas of the edit profile screens; [kind] selects which one runs.
 */
class EditProfileContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Used for the insurance screen. It reorders its arguments so the view model lands in second
     * and onBack in third, matching the casts in branch 1, and fixes kind to 1.
     */
    constructor(
        listState: LazyListState,
        onBack: () -> Unit,
        insuranceViewModel: HealthInsuranceViewModel,
    ) : this(listState, insuranceViewModel, onBack, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // In kind 0, first receives the picked values, second supplies the sheet id, and
                // third closes the sheet.
                val onValuesSet = first as (SelectorWheelBottomSheetIds, List<String>) -> Unit
                val selectorState = second as SelectorWheelSheetState
                val onDismiss = third as () -> Unit
                val firstValue = p1 as String
                val secondValue = p2 as String
                val thirdValue = p3 as String
                // The values keep argument order, so p1 "a", p2 "b" and p3 "c" become ["a", "b",
                // "c"] tagged with the sheet's id. The sheet is dismissed only after the values
                // are handed over.
                onValuesSet(selectorState.id, listOf(firstValue, secondValue, thirdValue))
                onDismiss()
            }

            1 -> {
                val listState = first as LazyListState
                val insuranceViewModel = second as HealthInsuranceViewModel
                val onBack = third as () -> Unit
                // Only p1 is read here, as the padding supplied by the enclosing scaffold; p2 and
                // p3 are ignored.
                val paddingValues = p1 as PaddingValues
                val modifier = Modifier.padding(paddingValues)
                val title = stringResource(2131960059)
                // The top bar's elevation follows the list's scroll state, and the bar actions and
                // content share the same view model.
                ScreenScaffold(
                    modifier = modifier,
                    topBar = AppTopBar.Standard(
                        false,
                        0L,
                        null,
                        true,
                        listState.topBarElevation(),
                        title,
                        onBack,
                        InsuranceTopBarActions(insuranceViewModel, 1),
                    ),
                    content = InsuranceContent(4, listState, insuranceViewModel),
                )
            }

            // This branch ignores all three call arguments and renders only from its captures.
            2 -> {
                val fieldState = first as FieldState
                val formModel = second as FormModel
                val onChange = third as (String) -> Unit
                ExpandedSection(fieldState, formModel, onChange)
            }

            else -> {
                // Every kind other than 0, 1 or 2 lands here, and the call arguments are ignored.
                val textKey = first as String
                val imageUrl = second as String
                val formatArg = third as String
                Column(
                    modifier = Modifier.padding(
                        start = Dimens.medium,
                        top = Dimens.large,
                        end = Dimens.medium,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.small),
                ) {
                    // The image and title sit on one vertically centred line, with the image sized
                    // to the large dimension and clipped to a circle.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dimens.small),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RemoteImage(Modifier.size(Dimens.large).clip(CircleShape), imageUrl)
                        // formatArg fills the format slot of the title string resource.
                        Text(
                            text = stringResource(2131964181, formatArg),
                            color = LocalAppColors.current.primaryText,
                            style = LocalHeadingStyles.current.regular,
                        )
                    }
                    // textKey goes through localizedString rather than being used as a resource
                    // id.
                    Text(
                        text = localizedString(textKey),
                        color = LocalAppColors.current.secondaryText,
                        style = LocalBodyStyles.current.regular,
                    )
                }
            }
        }
        // Every branch falls through to here, so the result is always Unit.
        return Unit
    }
}
