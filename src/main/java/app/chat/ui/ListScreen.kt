/*
 * Composes the list screen. Content records which of its ten inputs changed and chooses either the
 * header strings and icon pair or the default strings. It keeps a remembered ListContent across
 * recompositions and passes it, with the LazyListState and a fillMaxSize modifier, to v0.e_2.b.
 * Since ListContent creates the item classes, replacing the remembered instance is what rebuilds
 * them. Afterwards ListScreenRecompose is attached with the original arguments so the scope can
 * rerun.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import programs.ProgramItem
import summary.SummaryItem
import app.program.wizard.QuaviTixStringResources
import app.program.wizard.SyraLiaStrings

object ListScreen {

    @JvmStatic
    fun Content(
        lazyListState: LazyListState,
        title: String?,
        options: List<ProgramItem>?,
        onItemClick: List<SummaryItem>?,
        descriptions: Boolean,
        checked: Boolean,
        slots: Boolean,
        isSelected: Boolean,
        header: Boolean,
        onNextButtonClick: Function0<Unit>,
        modifier: Composer,
        changed: Int,
    ) {
        val p = modifier.startRestartGroup(-961766556)
        // Change flags of each parameter, used to skip recomposition
        val i1 = changed or (
                if (p.changedInstance(lazyListState)) 4 else 2) or (
                if (p.changedInstance(title)) 32 else 16) or (
                if (p.changed(options)) 256 else 128) or (
                if (p.changed(onItemClick)) 2048 else 1024) or (
                if (p.changed(descriptions)) 16384 else 8192) or (
                if (p.changed(checked)) 131072 else 65536) or (
                if (p.changed(slots)) 1048576 else 524288) or (
                if (p.changed(isSelected)) 8388608 else 4194304) or (
                if (p.changed(header)) 67108864 else 33554432) or (
                if (p.changed(onNextButtonClick)) 536870912 else 268435456)
        // The mask keeps bit 0 and the Same bit of all ten three-bit slots. The body is skipped
        // only when all ten report Same and bit 0 is clear. For example, a changed
        // onNextButtonClick sets bit 29 instead of bit 28, which forces a run.
        if (p.shouldExecute((i1 and 0x12492493) != 306783378, i1 and 1)) {
            // With header true, textAlign and icon take the pair's values; otherwise both are null
            // and reach LabelItem as null.
            val first2 = if (header) {
                Pair(X1.g_2(3), 2131231872)
            } else {
                Pair(null, null)
            }
            val textAlign: X1.g_2? = first2.first
            val icon: Int? = first2.second
            val triple: Triple<Int, Int, Int>
            if (header) {
                // The two branches open replace groups with different keys, so the strings read in
                // each branch keep separate slots.
                p.startReplaceGroup(-839668323)
                val strings = SyraLiaStrings.Local
                triple = Triple(
                    (p.consume(strings) as QuaviTixStringResources).recommendedTitle,
                    (p.consume(strings) as QuaviTixStringResources).recommendedSubtitle,
                    (p.consume(strings) as QuaviTixStringResources).recommendedDescription
                )
                p.X(false)
            } else {
                p.startReplaceGroup(-839657174)
                val strings = SyraLiaStrings.Local
                triple = Triple(
                    (p.consume(strings) as QuaviTixStringResources).defaultTitle,
                    (p.consume(strings) as QuaviTixStringResources).defaultSubtitle,
                    (p.consume(strings) as QuaviTixStringResources).defaultDescription
                )
                p.X(false)
            }
            val first = triple.first
            val second = triple.second
            val last = triple.third
            val element = Modifier.fillMaxSize()
            val element2 = app.ui.components4.E0_2.a(p)
            // Derived values are compared directly, and the arguments are checked through their
            // slot bits in i1. For example, (i1 and 0x1c00000) == 8388608 tests isSelected's
            // Different bit. lazyListState and header are not tested; header matters only through
            // the triple and pair it selects.
            val invalid = p.changed(last) or p.changed(first) or p.changed(second) or p.changedInstance(icon) or p.changedInstance(textAlign) or
                    ((i1 and 0x1c00000) == 8388608) or p.changed(options) or
                    ((i1 and 0x70000) == 131072) or ((i1 and 0x380000) == 1048576) or
                    ((i1 and 0x70) == 32) or p.changed(onItemClick) or ((i1 and 0xe000) == 16384) or
                    ((i1 and 0x70000000) == 536870912)
            // The stored ListContent is reused unless an input changed or the stored value is
            // Composer.Empty. In that case a new one is built and stored.
            var content: Any? = p.rememberedValue()
            if (invalid || content == Composer.Empty) {
                // Arguments are positional: the third string goes to topPadding, the first to
                // sideMargin, the second to bottomPadding, and isSelected to isLoading.
                val listContent = ListContent(
                    last,
                    first,
                    second,
                    icon,
                    textAlign,
                    isSelected,
                    options,
                    checked,
                    slots,
                    title,
                    onItemClick,
                    descriptions,
                    onNextButtonClick
                )
                p.updateRememberedValue(listContent)
                content = listContent
            }
            // The flag moves lazyListState's slot from bits 1 to 3 into bits 4 to 6 and adds 6.
            // For example, a changed state gives 4, shifted to 32, plus 6 is 38.
            @Suppress("UNCHECKED_CAST")
            v0.e_2.b(
                element,
                lazyListState,
                null,
                false,
                element2,
                null,
                null,
                false,
                null,
                content as Function1<Any?, Any?>,
                p,
                ((i1 shl 3) and 0x70) or 6,
                492
            )
        } else {
            p.skipToGroupEnd()
        }
        val scope = p.Z()
        if (scope != null) {
            // The caller's changed value is passed on rather than i1, so each rerun recomputes the
            // slot bits from fresh comparisons.
            scope.d = ListScreenRecompose(
                lazyListState,
                title,
                options,
                onItemClick,
                descriptions,
                checked,
                slots,
                isSelected,
                header,
                onNextButtonClick,
                changed
            )
        }
    }
}
