/*
 * Renders one page of a horizontal pager built from `FormState`. It looks up the page at the given
 * index and draws nothing when the index has no page. For a real page it remembers a coroutine
 * scope, then builds a scroll-reset action and two effects, rebuilding each only when its inputs
 * change. The first effect is keyed on `scrollRequested` and runs the reset in that scope. The
 * second is keyed on the form's current page and reports visibility. All remembered values are
 * read by position, so the order of the `rememberedValue` calls has to stay the same on every
 * composition.
 */
package app.form

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.form.state.FormState
import kotlinx.coroutines.CoroutineScope

class HorizontalPagerContent(
    @JvmField val pageSource: FormState,
    @JvmField val scrollRequested: Boolean,
    @JvmField val onScrollHandled: Function1<*, *>,
    @JvmField val onPageVisible: Function0<*>,
    @JvmField val enabled: Boolean,
    @JvmField val title: String,
    @JvmField val layoutOptions: PaddingValues,
    @JvmField val colors: FocusManager,
    @JvmField val onRetry: Function0<*>,
    @JvmField val onAnswer: Function1<*, *>,
    @JvmField val onChoiceSelected: Function2<*, *, *>,
    @JvmField val onChoiceToggled: Function2<*, *, *>,
    @JvmField val onTextChanged: Function2<*, *, *>,
    @JvmField val onValueChanged: Function2<*, *, *>,
    @JvmField val onGridAnswer: Function4<*, *, *, *, *>,
    @JvmField val onScaleAnswer: Function3<*, *, *, *>,
    @JvmField val onExtraAnswer: Function2<*, *, *>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * `getOrNull` turns an out-of-range index into null, so with three pages an index of 5 renders
     * the empty group instead of throwing.
     */
    override fun invoke(scope: PagerScope, pageIndex: Int, composer: Composer, changed: Int) {
        val form = pageSource
        val page = form.pages.getOrNull(pageIndex)
        if (page == null) {
            // The two branches use different group keys, so switching between a missing page and a
            // real page replaces the slots rather than reusing them.
            composer.startReplaceGroup(2109725453)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2109725454)
            val listState = v0.J_2.a(0, composer, 3)

            // Coroutine scope bound to this composition
            var scopeHolder: Any? = composer.rememberedValue()
            // Created only on the first composition of this group and then reused, so the same
            // scope instance survives recompositions.
            if (scopeHolder == Composer.Empty) {
                val rememberedScope = S0.b1_2(composer.applyCoroutineContext)
                composer.updateRememberedValue(rememberedScope)
                scopeHolder = rememberedScope
            }
            val coroutineScope = scopeHolder as CoroutineScope

            val resetChanged = composer.changed(page) or composer.changed(listState)
            var resetAction: Any? = composer.rememberedValue()
            // The reset action is rebuilt when `page` or `listState` changes, which keeps it
            // pointing at the current list.
            if (resetChanged || resetAction == Composer.Empty) {
                resetAction = PageScrollReset(page, listState, null)
                composer.updateRememberedValue(resetAction)
            }
            val scrollAction = resetAction as Function1<*, *>

            val requested = scrollRequested
            val requestKey: Boolean = requested
            val requestChanged = composer.changed(requested) or
                composer.changedInstance(coroutineScope) or
                composer.changedInstance(scrollAction) or
                composer.changed(onScrollHandled)
            var requestEffect: Any? = composer.rememberedValue()
            // Rebuilt when the request flag, the scope instance, the reset action instance or
            // `onScrollHandled` changes.
            if (requestChanged || requestEffect == Composer.Empty) {
                val effect = ScrollRequestEffect(requested, coroutineScope, onScrollHandled, scrollAction, null)
                composer.updateRememberedValue(effect)
                requestEffect = effect
            }
            S0.X_2.d(composer, requestEffect as Function2<*, *, *>, requestKey)

            val currentPage = form.currentPage
            val pageChanged = composer.changed(form) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.changed(pageIndex)) || (changed and 0x30) == 32)
            val shownChanged = pageChanged or composer.changed(onPageVisible) or composer.changed(listState)
            var shownEffect: Any? = composer.rememberedValue()
            // The visibility effect captures the form, index, callback and list state, and it is
            // rebuilt when any of these change.
            if (shownChanged || shownEffect == Composer.Empty) {
                val effect = PageShownEffect(form, pageIndex, onPageVisible, listState, null)
                composer.updateRememberedValue(effect)
                shownEffect = effect
            }
            S0.X_2.d(composer, shownEffect as Function2<*, *, *>, currentPage)

            val questions = page.questions
            // Forwards all callbacks unchanged, with a null modifier and changed flags of 0.
            PagerScreen(
                null,
                listState,
                enabled,
                page,
                title,
                questions,
                layoutOptions,
                colors,
                onRetry,
                onAnswer,
                onChoiceSelected,
                onChoiceToggled,
                onTextChanged,
                onValueChanged,
                onGridAnswer,
                onScaleAnswer,
                onExtraAnswer,
                composer,
                0
            )
            // Closes the group opened with the key 2109725454. Start and end must stay paired on
            // the non-null path.
            composer.endReplaceGroup()
        }
    }
}
