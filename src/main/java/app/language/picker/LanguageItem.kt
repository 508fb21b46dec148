/*
 * Draws one picker row as a labeled switch, checked when this locale is the state's selected one.
 */
package app.language.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.composables.LabeledSwitch
import com.talratix.guarda.locale.AppLocale

/** One language row of the picker (moved from LanguageItemLambda's kind 0). */
@Composable
internal fun LanguageItem(locale: AppLocale, vm: LanguagePickerViewModel) {
                val selected = vm.state.value.selectedLocale == locale
                // Remembered per view model, so the switch gets the same callback object on each
                // recomposition.
                val onClick = remember(vm) { vm::onSelectedLanguage }
                LabeledSwitch(
                    value = locale,
                    text = locale.displayLanguageWithCountry,
                    checked = selected,
                    onChecked = onClick,
                )
}
