/*
 * Builds the list body for ListScreen. invoke casts p1 to LazyListScope and makes four
 * LazyListScope.a calls in fixed order: label, slot count, status and next button. Each call wraps
 * an item class that captures only the fields it needs in a ComposableLambda with its own key.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import programs.ProgramItem
import summary.SummaryItem

/**
 * ListScreen fills these fields by position from its own arguments. For example, isLoading
 * receives ListScreen's isSelected, items receives its options, and showBadge receives its
 * descriptions flag.
 */
class ListContent(
    @JvmField val topPadding: Int,
    @JvmField val sideMargin: Int,
    @JvmField val bottomPadding: Int,
    @JvmField val iconRes: Int?,
    @JvmField val iconTint: X1.g_2?,
    @JvmField val isLoading: Boolean,
    @JvmField val items: List<ProgramItem>?,
    @JvmField val isEnabled: Boolean,
    @JvmField val isSelected: Boolean,
    @JvmField val title: String?,
    @JvmField val options: List<SummaryItem>?,
    @JvmField val showBadge: Boolean,
    @JvmField val onNextClick: Function0<Unit>,
) : Function1<Any?, Any?> {

    override fun invoke(
        p1: Any?,
    ): Any? {
        val scope = p1 as LazyListScope
        LazyListScope.a(
            scope,
            null,
            ComposableLambda(
                1023738745,
                LabelItem(topPadding, sideMargin, bottomPadding, iconRes, iconTint),
                true
            ),
            3
        )
        LazyListScope.a(
            scope,
            null,
            ComposableLambda(
                164575600,
                SlotCountItem(items, isLoading, isEnabled),
                true
            ),
            3
        )
        LazyListScope.a(
            scope,
            null,
            ComposableLambda(
                -1991551823,
                StatusItem(isLoading, isSelected, title, items, options),
                true
            ),
            3
        )
        // The button item takes showBadge as its isEnabled value, so the next button's enabled
        // state follows that flag.
        LazyListScope.a(scope, null, ComposableLambda(147288050, ButtonItem(onNextClick, showBadge), true), 3)
        return Unit
    }
}
