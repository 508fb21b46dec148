/*
 * Fills a lazy list with two items in order: first the pager section, built by PagerItemContent
 * from the values held at construction, then the caller's content composable beneath it.
 */
package app.therapist.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import therapist.PhysicalTherapistOption

/**
 * Because it is a (LazyListScope) -> Unit, an instance can be passed directly as a lazy list's
 * content lambda, and each invocation adds both items again.
 */
class LazyColumnContent(
    private val state: PaddingValues, private val itemCount: Int,
    private val selectedIndex: Int?, private val colors: PagerState,
    private val items: List<PhysicalTherapistOption>, private val initialPage: Int,
    private val onPageChange: (Int) -> Unit, private val onClick: () -> Unit,
    private val content: @Composable () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.item {
            PagerItemContent(
                state,
                itemCount,
                selectedIndex,
                colors,
                items,
                initialPage,
                onPageChange,
                onClick
            )
        }


        scope.item {
            content()
        }
    }
}
