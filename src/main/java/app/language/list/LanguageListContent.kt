package app.language.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.language.picker.LanguageItem
import app.language.picker.LanguagePickerViewModel

/** The picker's list: one row for each of the state's locales. */
internal class LanguageListContent(
    private val viewModel: LanguagePickerViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(viewModel.state.value.appLocales) { locale -> LanguageItem(locale, viewModel) }
    }
}
