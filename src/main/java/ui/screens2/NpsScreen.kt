/*
 * Builds a survey screen where the user first taps a level from 10 down to 0, and then a text
 * form, a consent checkbox and a send button appear below. NpsScreen connects the view model to
 * the UI. It registers the navigator on the view model's direction, finishes the hosting Activity
 * once submittedData turns true, sends back presses to onClose, and hands the current state and
 * update callbacks to NpsScreenContent. NpsScreenContent works out whether a level is chosen and
 * whether it is low, then scrolls to the form and shows it. User input reaches the view model only
 * through these callbacks.
 */
package ui.screens2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypographyMedium
import app.compose.screen.ThemeLocals.LocalTypographyRegular
import app.compose.screen.ThemeLocals.LocalTypographySemiBold
import app.compose.screen.ThemeLocals
import app.environment2.ProgramStringsDefaults
import app.navigation18.ActivityNavigationObserver
import app.nps.NpsUiState
import app.nps.NpsViewModel
import app.textfield.TextFieldCore
import app.textfield.rememberFieldState
import app.ui.animation.animateColor
import app.ui.composables.CustomCheckBox
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.keyboard.rememberKeyboardVisibleState
import app.ui.modifier.clearFocusOnTap
import androidx.compose.foundation.layout.imePadding
import extensions.orFalse
import androidx.compose.runtime.livedata.observeAsState

@Composable
fun NpsScreen(
    navigator: ActivityNavigationObserver,
    viewModel: NpsViewModel = hiltViewModel<NpsViewModel>().also { screenViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model instance, so the navigator is registered as an observer of
        // direction once per view model and not on every recomposition. Because it observes with
        // the current lifecycle owner, LiveData drops the observer when that owner is destroyed.
        LaunchedEffect(screenViewModel) {
            screenViewModel.direction.observe(lifecycleOwner, navigator)
        }
    }
) {
    val scrollState = rememberLazyListState()
    val context = LocalContext.current
    // observeAsState yields null before submittedData first emits, and orFalse turns that into
    // "stay open".
    val shouldClose = viewModel.submittedData.observeAsState().value.orFalse()

    // Reruns only when shouldClose changes. The context must be an Activity for finish to happen;
    // any other context is silently ignored.
    LaunchedEffect(shouldClose) {
        if (shouldClose) {
            (context as? Activity)?.finish()
        }
    }

    // Back does not leave the screen directly. It calls onClose, and any exit has to come back
    // through the view model's direction or submittedData.
    BackHandler {
        viewModel.onClose()
    }

    // The Scaffold's content padding is ignored. Status and navigation bar insets are applied
    // through the modifier instead.
    Scaffold(
        modifier = Modifier
            .background(ThemeLocals.current.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        containerColor = ThemeLocals.current.background,
    ) { _ ->
        val uiState = viewModel.state.value

        // Method references pass each UI change straight to the view model, which produces the
        // next uiState.
        NpsScreenContent(
            uiState = uiState,
            scrollState = scrollState,
            onRecommendationLevelChanged = viewModel::updateRecommendationLevel,
            onDescriptionTextChanged = viewModel::updateNpsExperience,
            onAllowFeedbackUseChanged = viewModel::updateAllowFeedbackUse,
            onSubmit = viewModel::sendData,
        )
    }
}

@Composable
fun NpsScreenContent(
    uiState: NpsUiState,
    scrollState: LazyListState,
    onRecommendationLevelChanged: (Int) -> Unit,
    onDescriptionTextChanged: (String) -> Unit,
    onAllowFeedbackUseChanged: (Boolean) -> Unit,
    onSubmit: () -> Unit
) {
    val selectedRecommendationLevel = uiState.recommendationLevel
    val focusManager = LocalFocusManager.current

    // Any negative level means nothing has been chosen yet. Levels 0 to 8 are low and switch the
    // form to the methodist body text, while 9 and 10 are not low. For example, 8 gives low and
    // selected, 9 gives selected only, and -1 gives neither.
    val isLowRating = selectedRecommendationLevel in 0..8
    val isRecommendationSelected = selectedRecommendationLevel >= 0

    // Desplazar hasta el formulario cuando se elige un nivel
    LaunchedEffect(selectedRecommendationLevel) {
        // Index 1 is the DescriptionForm item, because item 0 holds the whole level list. Since
        // the effect is keyed on the level, every new choice scrolls to the form again.
        if (isRecommendationSelected) {
            scrollState.animateScrollToItem(1)
        }
    }

    // imePadding shrinks the list while the keyboard is up so the text field can stay in view. A
    // tap outside a field clears focus through clearFocusOnTap.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .clearFocusOnTap(focusManager)
            .imePadding(),
        state = scrollState,
        contentPadding = PaddingValues(Dimens.spacingMedium),
    ) {
        // Sección de nivel de recomendación
        item {
            NpsRecommendationLevels(
                selectedRecommendationLevel = selectedRecommendationLevel,
                isLevelSelected = isRecommendationSelected,
                onSelectNumber = onRecommendationLevelChanged,
            )
        }
        // The form and the send button join the list only after a level is chosen. Before that,
        // the header question is shown under the levels instead.
        if (isRecommendationSelected) {
            item {
                DescriptionForm(
                    descriptionText = uiState.descriptionText,
                    allowFeedbackUse = uiState.allowsFeedbackUse,
                    isMethodist = isLowRating,
                    focusManager = focusManager,
                    onExperienceTextChanged = onDescriptionTextChanged,
                    onCheckboxCheckedChanged = onAllowFeedbackUseChanged,
                )
            }
            item {
                // Sending calls sendData without any check here, so an empty description can be
                // submitted.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubmit,
                ) {
                    Text(text = stringResource(R.string.send_button))
                }
            }
        }
    }
}

@Composable
fun NpsRecommendationLevels(
    selectedRecommendationLevel: Int,
    isLevelSelected: Boolean,
    onSelectNumber: (Int) -> Unit
) {
    // The border of every row animates between textSecondary and border as isLevelSelected flips.
    val borderColor = isLevelSelected.animateColor(
        ThemeLocals.current.textSecondary,
        ThemeLocals.current.border,
    )
    // Número que se está pulsando en este momento
    var pressedNumber by remember { mutableStateOf<Int?>(null) }

    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.levelSpacing)
    ) {
        // Draws eleven rows, with 10 at the top and 0 at the bottom.
        for (number in 10 downTo 0) {
            // Only the two ends get text labels. The rows in between show the bare digit.
            val label = when (number) {
                0 -> stringResource(R.string.nps_level_min_label)
                10 -> stringResource(R.string.nps_level_max_label)
                else -> number.toString()
            }
            // The remember calls here are positional. They stay matched to their rows because the
            // loop always runs the same eleven steps in the same order.
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()

            // pressedNumber is shared by all rows. A press sets it to this row's number, and a
            // release sets it back to null.
            LaunchedEffect(isPressed) {
                pressedNumber = if (isPressed) number else null
            }

            // Requiring both the local press and a matching pressedNumber means only the row that
            // last recorded a press shows the pressed colours.
            val textColor = if (isPressed && pressedNumber == number) {
                ThemeLocals.current.surface
            } else {
                ThemeLocals.current.onSurface
            }

            // Priority is pressed first, then the stored selection, then the plain surface. A
            // pressed row that is also selected therefore shows the pressed colour.
            val backColor = if (isPressed && pressedNumber == number) {
                ThemeLocals.current.pressed
            } else if (selectedRecommendationLevel == number) {
                ThemeLocals.current.selected
            } else {
                ThemeLocals.current.surface
            }

            val shape = LocalShapes.current.medium

            // indication is null, so the only touch feedback is the backColor swap driven by the
            // interaction source shared with clickable. Clipping to the shape keeps the touch area
            // inside the rounded outline.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backColor, shape)
                    .clip(shape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onSelectNumber(number) },
                    )
                    .border(BorderStroke(Dimens.borderWidth, borderColor), shape)
            ) {
                Text(
                    text = label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.levelPadding),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = LocalTypographyMedium.current.bodyMedium,
                )
            }
        }
        // The question header appears under the levels only until a level is chosen. After that,
        // the form takes its place.
        if (!isLevelSelected) {
            NpsHeader()
        }
    }
}

/**
 * Shows the rating question as an icon and text in the secondary colour, indented by small
 * spacers. The icon has an empty contentDescription.
 */
@Composable
fun NpsHeader() {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
        Icon(
            painter = painterResource(R.drawable.rating_question_icon),
            contentDescription = "",
            tint = ThemeLocals.current.textSecondary,
        )
        Spacer(modifier = Modifier.width(Dimens.spacingXSmall))
        Text(
            text = stringResource(R.string.nps_rating_question),
            color = ThemeLocals.current.textSecondary,
            style = LocalTypographySemiBold.current.bodySmall,
        )
    }
}

@Composable
fun DescriptionForm(
    descriptionText: String,
    allowFeedbackUse: Boolean,
    isMethodist: Boolean,
    focusManager: FocusManager,
    onExperienceTextChanged: (String) -> Unit,
    onCheckboxCheckedChanged: (Boolean) -> Unit
) {
    // Recordar el estado del campo de texto
    val state = rememberFieldState(descriptionText)
    // The caret starts at the end of the initial text. For "Good", TextRange(4) places it after
    // the final d.
    var selection by remember { mutableStateOf(TextRange(descriptionText.length)) }

    // isMethodist is true for levels 0 to 8, so low ratings get a different prompt text.
    val bodyText = if (isMethodist) R.string.nps_body_text_methodist else R.string.nps_body_text
    val isKeyboardVisible = rememberKeyboardVisibleState()

    // Quitar el foco cuando se oculta el teclado
    LaunchedEffect(isKeyboardVisible.value) {
        // When the keyboard hides by any route, such as a system back that only dismisses it,
        // focus is dropped without forcing so the field does not stay focused.
        if (!isKeyboardVisible.value) {
            focusManager.clearFocus(false)
        }
    }

    // Stacks the prompt, the text field and the consent checkbox. The checkbox label inserts the
    // program name taken from LocalProgramStrings. Toggling the checkbox clears focus first, so
    // the keyboard closes before the change is reported.
    Column {
        // Título del formulario
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
        Text(
            text = stringResource(id = bodyText),
            color = ThemeLocals.current.textPrimary,
            style = LocalTypographyRegular.current.bodyMedium,
        )

        // Campo de texto para describir la experiencia
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        // The TextFieldValue is rebuilt on each recomposition from the local text and selection.
        // On each change, the selection and text are stored locally before the view model is told,
        // which keeps the caret where the user put it. The field is multiline, but the Done action
        // clears focus instead of adding a new line.
        TextFieldCore(
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            label = "",
            textFieldValue = TextFieldValue(state.text, selection),
            placeholder = stringResource(R.string.nps_description_placeholder),
            onTextFieldValueChange = {
                selection = it.selection
                state.text = it.text
                onExperienceTextChanged(it.text)
            },
            colors = FormTextFieldDefaults.defaultColors(),
            isValid = true,
            isEditable = true,
            singleLine = false,
            interactionSource = remember { MutableInteractionSource() },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            visualTransformation = VisualTransformation.None,
            maxLines = Int.MAX_VALUE,
            topSpacing = Dimens.spacingNone,
            labelSpacing = Dimens.spacingNone,
            bringIntoViewRequester = null,
            minHeight = Dimens.textFieldMinHeight,
        )

        // Checkbox para permitir el uso de feedback
        CustomCheckBox(
            text = stringResource(R.string.allow_use_feedback, stringResource(ProgramStringsDefaults.LocalProgramStrings.current.programName)),
            textStyle = LocalTypographyMedium.current.bodyMedium,
            checkedState = allowFeedbackUse,
            onCheckedChange = {
                focusManager.clearFocus()
                onCheckboxCheckedChanged(it)
            },
            textSpacing = Dimens.checkboxSpacing,
        )
    }
}
