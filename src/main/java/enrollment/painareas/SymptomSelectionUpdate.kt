/*
 * Holds the pain-area step's composables and a state update for picking a symptom. PainAreaBody
 * lays out a title, a subtitle, one row per area and a continue button in a single lazy list. Each
 * row shows its area's chosen symptom, or an error line when the required-field flag is set and
 * none is chosen. SymptomBottomSheet is generic over the item type: it lists choices as one-choice
 * rows, reports a pick and may dismiss itself. SymptomSelectionUpdate is a state-to-state function
 * that records one symptom for one area.
 */
package enrollment.painareas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.dialog.BottomSheet
import app.enrollment.painareas.EnrollmentPainArea
import app.enrollment.painareas.EnrollmentSymptomDescription
import app.enrollment.strings.EnrollmentStringsPresets.LocalEnrollmentStrings
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.question.ChoiceRow

/**
 * Applied as a plain function to a state, it returns a copy in which only selectedPainSymptom
 * differs.
 */
class SymptomSelectionUpdate(
    private val viewModel: PainAreasViewModel,
    private val openPainArea: EnrollmentPainArea,
    private val selectedSymptom: EnrollmentSymptomDescription
) : (PainAreasUiState) -> PainAreasUiState {
    /**
     * Example: the map is {A→s1, B→s2}, the area is A and the symptom is s3; minus A gives {B→s2},
     * then plus gives {B→s2, A→s3}. The starting map is the view model's current
     * selectedPainSymptom; every other field is copied from the argument.
     */
    override fun invoke(state: PainAreasUiState): PainAreasUiState {
        // Replaces any previous symptom of the area with the new one
        return state.copy(
            selectedPainSymptom = viewModel.state.value.selectedPainSymptom - openPainArea +
                (openPainArea to selectedSymptom)
        )
    }
}

@Composable
fun PainAreaBody(
    modifier: Modifier,
    listState: LazyListState,
    isToShowRequiredFieldError: Boolean,
    painAreaList: List<EnrollmentPainArea>,
    selectedPainSymptoms: Map<EnrollmentPainArea, EnrollmentSymptomDescription>,
    onAreaClick: (item: EnrollmentPainArea) -> Unit,
    onClickFooterButton: () -> Unit
) {
    // The item order puts the header at index 0, the subtitle at 1, the areas from 2 and the
    // footer last, so scrolling to item 0 brings the title into view.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.screenHorizontalPadding),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
    ) {
        item { HeaderTitle() }
        item { SubtitleText() }
        // Each row looks up its symptom by map equality on the area object, so a choice shows only
        // when its key equals the list element.
        items(painAreaList) { painArea ->
            PainAreaItem(
                painArea = painArea,
                selectedSymptom = selectedPainSymptoms[painArea],
                isToShowRequiredFieldError = isToShowRequiredFieldError,
                onClick = { onAreaClick(painArea) }
            )
        }
        item { FooterButton(onClick = onClickFooterButton) }
    }
}

@Composable
fun HeaderTitle() {
    // The resource id comes from the LocalEnrollmentStrings composition local, so the text depends
    // on which string presets are provided above.
    Text(
        text = stringResource(LocalEnrollmentStrings.current.titleWhereDoYouFeelPain),
        color = LocalColors.current.textPrimary,
        style = LocalTitleTypography.current.titleLarge
    )
}

@Composable
fun SubtitleText() {
    // Like the title, this reads its resource id from LocalEnrollmentStrings.
    Text(
        text = stringResource(LocalEnrollmentStrings.current.descriptionWhereDoYouFeelPain),
        color = LocalColors.current.textPrimary,
        style = LocalBodyTypography.current.bodyMedium
    )
}

@Composable
fun <T> SymptomBottomSheet(
    symptomDescriptions: List<T>?,
    selectedSymptom: T?,
    itemLabel: (T) -> String,
    isVisible: Boolean,
    onSymptomSelected: (T) -> Unit,
    isEnabled: Boolean = true,
    isToCloseBottomSheet: (T) -> Boolean,
    onDismissRequest: () -> Unit
) {
    // The sheet lists the symptoms as one-choice rows; a pick is reported, and closes the sheet when
    // isToCloseBottomSheet says so.
    BottomSheet(expandOnly = isVisible, onDismiss = onDismissRequest) {
        Column(modifier = Modifier.padding(Dimens.screenHorizontalPadding)) {
            // A null list yields no rows. A row is marked as chosen by equality with
            // selectedSymptom, so a null selection marks none.
            symptomDescriptions.orEmpty().forEach { symptom ->
                ChoiceRow(itemLabel(symptom), symptom == selectedSymptom) {
                    // When isEnabled is false, a tap neither reports a pick nor dismisses the
                    // sheet; the screen relies on the default of true.
                    if (isEnabled) {
                        onSymptomSelected(symptom)
                        // The pick is reported before any dismissal, so the selection update is
                        // requested first.
                        if (isToCloseBottomSheet(symptom)) onDismissRequest()
                    }
                }
            }
        }
    }
}

/** One pain area: its name, and under it the symptom picked for it (or, while one is required, that it is). */
@Composable
fun PainAreaItem(
    painArea: EnrollmentPainArea,
    selectedSymptom: EnrollmentSymptomDescription?,
    isToShowRequiredFieldError: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the vertical padding is part of the tap area.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = Dimens.spacingSmall)) {
        Text(text = painArea.text, color = LocalColors.current.textPrimary, style = LocalBodyTypography.current.bodyLarge)
        // A chosen symptom takes precedence, so the error line disappears for that row even while
        // the flag stays set.
        if (selectedSymptom != null) {
            Text(text = selectedSymptom.text, color = LocalColors.current.textSecondary, style = LocalBodyTypography.current.bodyMedium)
        } else if (isToShowRequiredFieldError) {
            Text(
                text = stringResource(R.string.form_common_empty_error),
                color = LocalColors.current.error,
                style = LocalBodyTypography.current.bodyMedium
            )
        }
    }
}

@Composable
fun FooterButton(onClick: () -> Unit) {
    // Its onClick is passed straight through, so all checks on an empty selection happen in the
    // caller.
    PrimaryButton(text = stringResource(R.string.enrollmentstep_button_continue), onClick = onClick)
}
