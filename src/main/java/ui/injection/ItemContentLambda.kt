/*
 * Renders one entry of a lazy list by taking the section at the given index and passing it to
 * showSection.
 */
package ui.injection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.learnmore.LearnMoreSection
import treatment.ui.TreatSections.showSection

internal class ItemContentLambda(val items: ArrayList<LearnMoreSection>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the ArrayList lookup throws
        // IndexOutOfBoundsException.
        val item: LearnMoreSection = items[index]
        showSection(section = item)
    }
}
