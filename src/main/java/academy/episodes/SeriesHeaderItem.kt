/*
 * Lazy-list header item that passes the series title, description, click callback and academy-home
 * flag to ErrorState when the composer says the call must run, and otherwise skips its group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.episodes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

internal class SeriesHeaderItem(
    private val fromAcademyHome: Boolean,
    private val seriesTitle: String,
    private val seriesDescription: String,
    private val onClick: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
            ErrorState(0, p2, seriesTitle, seriesDescription, onClick, fromAcademyHome)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
