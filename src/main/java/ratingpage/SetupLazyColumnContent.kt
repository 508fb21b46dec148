/*
 * Fills a lazy list with the rating questionnaire: a header with a quality rating, an optional
 * chip list, an optional free-text area, and a footer with status text and a Done button. Handlers
 * are built inside remember, keyed on the values they capture, so a new handler is made only when
 * one of those changes. Every item reads from the setupState and uiState snapshots passed at
 * construction.
 */
package ratingpage

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.chip.QuestionnaireChipToggle
import app.ui.dimens11.Dimens
import kotlinx.coroutines.CoroutineScope
import label.Label
import lazylist.itemIfAny
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation
import app.compose.widgets.QualityRating
import app.questionnaire2.QuestionnaireUiState
import milelor.QuestionnaireConfig
import app.setup.ui2.SetupScreens
import sheet.BottomSheetState
import status.StatusText

internal class SetupLazyColumnContent(
  private val items: List<QuestionnaireChipToggle>,
  private val state: QuestionnaireUiState,
  private val setupState: QuestionnaireData,
  private val callbacks: QuestionnaireConfig,
  private val uiState: QuestionnaireValidation,
  private val onBack: (() -> Unit)?,
  private val onAnswer: (QuestionnaireData) -> Unit,
  private val onSkip: (QuestionnaireValidation) -> Unit,
  private val scrollState: BottomSheetState,
  private val onDone: () -> Unit,
  private val scope: CoroutineScope,
  private val onSubmit: (Any) -> Unit,
): (LazyListScope) -> Unit {
  override fun invoke(lazyColumn: LazyListScope) {
    lazyColumn.item {
      Spacer(modifier = Modifier.height((SetupScreens.spacingSmall)))

      Label(
          textRes = R.string.sign_up_quality_of_Physical_activity_sensor_data
      )

      Spacer(modifier = Modifier.height((Dimens.spacingTiny)))

      QualityRating(
        rating = setupState.qualityRating0to4,
        onRate = remember(onBack, onAnswer, setupState, items, onSkip, uiState) {
          RatingChangeHandler(onAnswer, onSkip, setupState, uiState, items, onBack)
        },
        labels = callbacks.options,
        showSmiley = uiState.sensorConnected
      )


      Spacer(modifier = Modifier.height((Dimens.spacingTiny)))
    }

    // The chip list is gated on items being non-empty.
    lazyColumn.itemIfAny(items.isNotEmpty()) {
      ChatListContent(onAnswer, onSkip, setupState, uiState, items, onBack)
    }

    // The free-text area depends on state.isFreeTextFieldVisible, not on any answer.
    lazyColumn.itemIfAny(state.isFreeTextFieldVisible) {
      ChatHeaderContent(scrollState,  setupState, uiState, onAnswer, onSkip)
    }

    lazyColumn.item {
      StatusText(Modifier.height(Dimens.statusTextHeight), uiState.statusText)

      Spacer(modifier = Modifier.height((Dimens.spacingRegular)))

      OutlinedTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.done),
        onClick = remember(onDone, scope, onSubmit, scrollState) {
          DoneClickHandler(onDone, scope, scrollState, onSubmit)
        }
      )

      Spacer(modifier = Modifier.height((Dimens.spacingTiny)))
    }
  }
}
