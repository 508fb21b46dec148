/*
 * Renders one lazy-list item, switching on kind. Kind 0 shows a language row for a locale. Any
 * other kind shows a summary card for an activity, with its duration in minutes and an icon. The
 * items list and owner are cast for each kind, so the caller must pair a locale list with a
 * LanguagePickerViewModel, or an activity list with a DemoSessionViewModel; a mismatch throws
 * ClassCastException.
 */
package app.language.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.activities.AccumulatedValue
import app.cards.ShowSummaryCard
import app.demo.session.DemoActivitySelectionAction
import app.demo.session.DemoSessionViewModel
import app.booking.slot.DateUtils2
import com.talratix.guarda.R
import com.talratix.guarda.locale.AppLocale

/** List item content: a language row (kind 0) or an activity card (any other kind). */
internal class LanguageItemLambda(
    private val items: List<*>,
    private val owner: Any,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> LanguageItem(items[index] as AppLocale, owner as LanguagePickerViewModel)

            else -> {
                val item = items[index]
                val activity = item as AccumulatedValue
                val vm = owner as DemoSessionViewModel
                val time = DateUtils2.secondsToMinutes(activity.duration.seconds).toString()
                val min = stringResource(R.string.programme_duration, time)
                val icon = activity.type.getDrawableRes()
                // Keyed on vm and activity, so the click action is rebuilt only when either
                // changes, not on every recomposition.
                val onClick = remember(vm, activity) { DemoActivitySelectionAction(vm, activity) }
                ShowSummaryCard(
                    title = activity.name,
                    subtitle = min,
                    icon = icon,
                    onCardClick = onClick,
                )
            }
        }
    }
}
