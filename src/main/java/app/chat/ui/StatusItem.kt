/*
 * Lazy-list item that resolves the statusLabel text from QuaviTixStringResources. It passes that
 * text, with the stored flags, value and both lists, to RecommendationPanels.Panel.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.components.RecommendationPanels
import kotlin.jvm.functions.Function3
import programs.ProgramItem
import summary.SummaryItem
import app.program.wizard.QuaviTixStringResources
import app.program.wizard.SyraLiaStrings

/**
 * From ListContent, isActive receives isLoading, label receives isSelected, value receives title,
 * options receives items, and localizedTitle receives options.
 */
class StatusItem(
    @JvmField val isActive: Boolean,
    @JvmField val label: Boolean,
    @JvmField val value: String?,
    @JvmField val options: List<ProgramItem>?,
    @JvmField val localizedTitle: List<SummaryItem>?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val string = J1.g_2.g(
                composer,
                (composer.consume(SyraLiaStrings.Local) as QuaviTixStringResources).statusLabel
            )
            // A fixed false sits between label and value, and flags 0 and 9 are passed as given;
            // the call runs only when shouldExecute allows it.
            RecommendationPanels.Panel(
                null,
                isActive,
                label,
                false,
                value,
                string,
                options,
                localizedTitle,
                composer,
                0,
                9
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
