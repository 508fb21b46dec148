/*
 * Draws one onboarding question as a column: an optional one-line centered description, then one
 * entry per option. Plain options render as selectable entries that report clicks back with the
 * option. Free-text options render as an input field whose edits and focus changes go out through
 * the callbacks. Selection state is only read here from each option's isSelected, so the caller
 * must update the question for a click to show. For multiple-choice questions, the selection count
 * and the validation maximum decide whether an empty free-text field can still be used.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.extensions.highlight
import app.onboarding.options.QuestionFreeTextOption
import app.onboarding.options.QuestionOption
import app.onboarding7.Option
import app.onboarding7.Question
import app.theme.themeColors
import app.ui.dimens11.Dimens
import app.ui.textfield.FreeTextFieldColors
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType

/**
 * Renders a question's description followed by its options
 */
@Composable
fun renderQuestion(
    modifier: Modifier = Modifier,
    question: Question,
    onOptionClicked: (Option) -> Unit,
    onFreeTextValueChanged: (String) -> Unit,
    onFreeTextFocused: (Float) -> Unit
) {
    // A question with null options still renders its description and shows no entries.
    val options = question.options ?: emptyList()

    // Counts every option flagged isSelected, including free-text entries if they carry the flag.
    val totalSelections = options.count { it.isSelected }
    // Null means no upper limit on selections.
    val maxSelections = question.validation?.max

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
    ) {
        // Question description if available
        question.description?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.descriptionText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.body
            )
        }

        options.forEach { option ->
            if (option.isFreeText) {
                val freeTextValue = option.freeTextValue
                // Only multiple-choice questions restrict the free-text field; every other type
                // leaves it enabled.
                val isEnabled = when(question.type) {
                    QuestionType.MULTIPLE_CHOICE -> {
                        // With no limit, or with text already typed, the field stays usable so an
                        // existing answer can still be edited or cleared. Otherwise an empty field
                        // is enabled only while there is room: with a max of 3, two selections
                        // give 2 < 3 and enable it, while three selections disable it.
                        if (maxSelections == null) {
                            true
                        } else if (!freeTextValue.isNullOrEmpty()) {
                            true
                        } else totalSelections < maxSelections
                    }
                    else -> true
                }

                val colors = themeColors()
                // The indicator colors match the container color, so no underline shows in any
                // state, and disabled text uses the same color as enabled text; null label and
                // value become empty strings.
                QuestionFreeTextOption(
                    modifier = Modifier.fillMaxWidth(),
                    label = option.label ?: "",
                    value = freeTextValue ?: "",
                    colors = FreeTextFieldColors(
                        colors.inputText,
                        colors.inputText,
                        colors.inputHint,
                        colors.inputText,
                        colors.inputText,
                        colors.inputBackground,
                        colors.inputText,
                        colors.inputText,
                        colors.inputHint,
                        colors.accent,
                        colors.selectionBackground,
                        colors.inputText,
                        colors.highlight,
                        TextFieldDefaults.colors(
                            focusedTextColor = colors.inputText,
                            unfocusedTextColor = colors.inputText,
                            disabledTextColor = colors.inputText,
                            focusedContainerColor = colors.inputBackground,
                            unfocusedContainerColor = colors.inputBackground,
                            disabledContainerColor = colors.inputBackground,
                            cursorColor = colors.inputText,
                            selectionColors = TextSelectionColors(
                                handleColor = colors.accent,
                                backgroundColor = colors.selectionBackground
                            ),
                            focusedIndicatorColor = colors.inputBackground,
                            unfocusedIndicatorColor = colors.inputBackground,
                            disabledIndicatorColor = colors.inputBackground
                        )
                    ),
                    enabled = isEnabled,
                    onValueChanged = onFreeTextValueChanged,
                    onFocused = onFreeTextFocused
                )
            } else {
                // A click passes this option back unchanged; selected mirrors option.isSelected,
                // and the highlight and optionText colors are passed positionally.
                QuestionOption(
                    modifier = Modifier.fillMaxWidth(),
                    label = option.label ?: "",
                    selected = option.isSelected,
                    LocalColors.current.highlight,
                    LocalColors.current.optionText,
                    onClick = { onOptionClicked(option) }
                )
            }
        }
    }
}
