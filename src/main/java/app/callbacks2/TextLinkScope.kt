/*
 * Prepares an annotated string for interactive links and composes, for each link range, the
 * handling for clicks, hovers and style changes. The init block rewrites every annotation through
 * AnnotationExpander before annotatedText is fixed. composeLinks walks the ranges obtained from
 * annotatedText and gives each non-empty one an interaction source, modifiers and a remembered
 * handler. For styled links it hands a style annotator to composeKeyedLinks, which tracks the
 * interaction flags and styles as keys. callbacks is the shared annotator list that
 * LinkPressCollector removes from, and the companion clips a range to the laid-out text.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.semantics.ClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

internal class TextLinkScope(text: AnnotatedString) {
    val linkState = mutableStateOf<Any?>(null)

    var annotatedText: AnnotatedString

    init {
        // Replaces every annotation of the text with the ranges produced by the expander
        val expander = AnnotationExpander(0)
        val builder = AnnotatedString.Builder(text)
        val annotations = builder.annotations
        // The annotation count is only a capacity hint; the expander may return any number of
        // ranges per annotation.
        val expanded = ArrayList<AnnotatedString.Builder.MutableRange<out Any>>(annotations.size)
        for (index in 0 until annotations.size) {
            // The expander's result is cast to a list of ranges, so it must return a List; each
            // element is copied into a MutableRange that keeps its item, bounds and tag.
            val ranges = expander.invoke(annotations[index].toRange(Int.MIN_VALUE)) as List<AnnotatedString.Range<*>>
            val mutableRanges = ArrayList<AnnotatedString.Builder.MutableRange<out Any>>(ranges.size)
            for (rangeIndex in 0 until ranges.size) {
                val range = ranges[rangeIndex] as AnnotatedString.Range<Any>
                mutableRanges.add(
                    AnnotatedString.Builder.MutableRange(
                        item = range.item,
                        start = range.start,
                        end = range.end,
                        tag = range.tag
                    )
                )
            }
            expanded.addAll(mutableRanges)
        }
        // Every annotation is expanded before the list is cleared, because the loop above reads
        // from it by index.
        annotations.clear()
        annotations.addAll(expanded)
        annotatedText = builder.toAnnotatedString()
    }

    /**
     * Snapshot-backed, so composition observes additions and removals; LinkPressCollector removes
     * its block from here when disposed.
     */
    val callbacks = SnapshotStateList<(TextHolder) -> Unit>()

    fun composeLinks(composer: Composer, changed: Int) {
        val composerLocal = composer.startRestartGroup(1154651354)
        // This bit field is 4 when the composer sees a new instance and 2 when it sees the same
        // one, merged with the caller's flags. On first composition changed(this) reports true,
        // giving 4, so the body runs. On a later pass with the same instance and changed 0 the
        // value is 2, so (2 and 3) == 2 and the composer may skip.
        val previousChanged = (if (composerLocal.changed(this)) 4 else 2) or changed
        if (composerLocal.shouldExecute((previousChanged and 3) != 2, previousChanged and 1)) {
            val localHandler = composerLocal.consume(E1.G0_2.r_3) as E1.B1_2
            val text = annotatedText
            val annotatedLinks = text.a(text.text.length)
            var index = 0
            val size = annotatedLinks.size
            while (index < size) {
                val range = annotatedLinks[index] as AnnotatedString.Range<*>
                val start = range.start
                val link = range.item
                // Ranges whose start equals their end get only a placeholder group under key
                // 716130110, so no modifiers or handlers are created for them.
                if (start != range.end) {
                    composerLocal.startReplaceGroup(725478935)
                    var clickState = composerLocal.rememberedValue()
                    val emptyMarker = Composer.Empty
                    if (clickState == emptyMarker) {
                        clickState = SelectionPresenter.create(composerLocal)
                    }
                    val interactionSource = clickState as MutableInteractionSource

                    val callback = LinkClipBlock(0, this, range)
                    val modifierWithCallback = n1.T_2.a(Modifier, callback)
                    var callbackHolder = composerLocal.rememberedValue()
                    if (callbackHolder == emptyMarker) {
                        callbackHolder = ClickHandler(1)
                        composerLocal.updateRememberedValue(callbackHolder)
                    }

                    val hoverableModifier = n0.Y_2.a(
                        L1.v_2.c(modifierWithCallback, false, callbackHolder as (Any?) -> Any?)
                            .then(LinkRangeElement(LinkRangeProvider(this, range))),
                        interactionSource
                    )
                    val interactiveModifier =
                        Fw.s_2.h(hoverableModifier, androidx.compose.ui.input.pointer.w_2.c)

                    // The handler is rebuilt when this, the range instance or localHandler
                    // changes, so the remembered one always captures the current range and
                    // handler.
                    val shouldUpdateHandler =
                        composerLocal.changed(this) or composerLocal.changedInstance(range) or composerLocal.changed(localHandler)
                    var existingHandler = composerLocal.rememberedValue()
                    if (shouldUpdateHandler || existingHandler == emptyMarker) {
                        existingHandler = LinkDisposable(this, range, localHandler)
                        composerLocal.updateRememberedValue(existingHandler)
                    }
                    t0.i_2.a(
                        n0.B_2.e(interactiveModifier, interactionSource, existingHandler as () -> Unit),
                        composerLocal,
                        0
                    )

                    // The range item must be of this link type; any other item throws
                    // ClassCastException here.
                    val linkAnnotation = link as androidx.compose.ui.text.i_2
                    val linkStyles = linkAnnotation.b()
                    // Styling is set up only when the annotation has styles and at least one of
                    // the four values read from them is non-null. Otherwise the same placeholder
                    // key as for empty ranges is used.
                    if (linkStyles != null && (linkStyles.a != null || linkStyles.b != null || linkStyles.c != null || linkStyles.d != null)) {
                        composerLocal.startReplaceGroup(726303039)
                        var linkStateHolder = composerLocal.rememberedValue()
                        if (linkStateHolder == emptyMarker) {
                            // Created once around the interaction source and then reused, so later
                            // passes read the same holder.
                            linkStateHolder = LinkStateHolder(interactionSource)
                            composerLocal.updateRememberedValue(linkStateHolder)
                        }
                        val stateHolder = linkStateHolder as LinkStateHolder

                        var effectRunnerHolder = composerLocal.rememberedValue()
                        if (effectRunnerHolder == emptyMarker) {
                            // The collecting lambda is remembered, so the same instance is handed
                            // to the effect call on every pass, keyed only by Unit.
                            val collectInteractions: suspend CoroutineScope.() -> Unit = {
                                val interactions = i0.M_2<Any?>(null)
                                stateHolder.interactionSource.c()
                                    .collect(LinkInteractionCollector(interactions, stateHolder))
                            }
                            effectRunnerHolder = collectInteractions
                            composerLocal.updateRememberedValue(effectRunnerHolder)
                        }
                        S0.X_2.d(
                            composerLocal,
                            effectRunnerHolder as suspend CoroutineScope.() -> Unit,
                            Unit
                        )

                        // Bit 2, 1 and 4 of the interaction state track the link's interaction flags
                        val linkStateKey0 = (stateHolder.interactionState.s() and 2) != 0
                        val linkStateKey1 = (stateHolder.interactionState.s() and 1) != 0
                        val linkStateKey2 = (stateHolder.interactionState.s() and 4) != 0
                        val linkStyles1 = linkAnnotation.b()?.a
                        val linkStyles2 = linkAnnotation.b()?.b
                        val linkStyles3 = linkAnnotation.b()?.c
                        val linkStyles4 = linkAnnotation.b()?.d
                        // A change in any of the three flags or the four style values marks the
                        // keys changed in composeKeyedLinks.
                        val stateKeys = arrayOf<Any?>(
                            linkStateKey0,
                            linkStateKey1,
                            linkStateKey2,
                            linkStyles1,
                            linkStyles2,
                            linkStyles3,
                            linkStyles4
                        )
                        // stateHolder is left out of this check because it is remembered once for
                        // the slot.
                        val keyTracker = composerLocal.changed(this) or composerLocal.changedInstance(range)

                        var stateHandler = composerLocal.rememberedValue()
                        if (keyTracker || stateHandler == emptyMarker) {
                            stateHandler = LinkStyleAnnotator(this, range, stateHolder)
                            composerLocal.updateRememberedValue(stateHandler)
                        }

                        // Shifting by 6 moves the bit field for this into the 0x380 slot that
                        // composeKeyedLinks reads. Example: previousChanged 4 gives 256, which is
                        // read there as changed; 2 gives 128, which is read as unchanged.
                        composeKeyedLinks(
                            stateKeys,
                            stateHandler as (TextHolder) -> Unit,
                            composerLocal,
                            (previousChanged shl 6) and 0x380
                        )
                    } else {
                        composerLocal.startReplaceGroup(716130110)
                    }
                    composerLocal.X(false)
                } else {
                    composerLocal.startReplaceGroup(716130110)
                }
                composerLocal.X(false)
                ++index
            }
        } else {
            composerLocal.skipToGroupEnd()
        }

        val scope = composerLocal.Z()
        if (scope != null) {
            val nextChanged = changed
            // The stored lambda reruns composeLinks with the caller's original changed flags, not
            // the locally merged ones.
            scope.d = { nextComposer: Composer, _: Int ->
                this.composeLinks(nextComposer, nextChanged)
            }
        }
    }

    fun composeKeyedLinks(
        stateKeys: Array<Any?>,
        effectRunner: (TextHolder) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val state = composer.startRestartGroup(-2083052099)
        // Bits 0x30 describe effectRunner (32 changed, 16 same), and bits 0x180 describe this (256
        // changed, 128 same). Each is computed here only when the caller left it unset.
        var updatedChanged = if ((changed and 0x30) == 0) {
            (if (state.changed(effectRunner)) 32 else 16) or changed
        } else {
            changed
        }
        if ((changed and 0x180) == 0) {
            updatedChanged = updatedChanged or (if (state.changed(this)) 256 else 128)
        }

        // Each key is compared inside a movable group sized by the key count; a different count or
        // any changed key sets bit 4.
        state.startMovableGroup(-358306546, stateKeys.size)
        val keysChanged = state.changed(stateKeys.size)
        var dirtyBits = updatedChanged or (if (keysChanged) 4 else 0)
        for (key in stateKeys) {
            dirtyBits = dirtyBits or (if (state.changed(key)) 4 else 0)
        }
        state.X(false)

        // When nothing marked the keys, the value 2 records them as unchanged.
        if ((dirtyBits and 0xe) == 0) {
            dirtyBits = dirtyBits or 2
        }

        // 146 is 128 plus 16 plus 2: this, effectRunner and keys all unchanged. Only then, with
        // the lowest bit clear, may the body skip. A changed key, for example, sets 4 instead of
        // 2, so the masked value differs and the body runs.
        if (state.shouldExecute((dirtyBits and 0x93) != 146, dirtyBits and 1)) {
            val keysToTrack = arrayOf<Any?>(effectRunner, *stateKeys)
            // The effect object is rebuilt when this changes or when the effectRunner field reads
            // 32, meaning changed.
            val keysChanged2 = state.changed(this) or ((dirtyBits and 0x70) == 32)

            var effectRunner2 = state.rememberedValue()
            if (keysChanged2 || effectRunner2 == Composer.Empty) {
                effectRunner2 = AnnotatorEffect(0, this, effectRunner)
                state.updateRememberedValue(effectRunner2)
            }
            S0.X_2.c(keysToTrack, effectRunner2 as (Any?) -> Any?, state)
        } else {
            state.skipToGroupEnd()
        }

        val endRestartGroup = state.Z()
        if (endRestartGroup != null) {
            endRestartGroup.d = { nextComposer: Composer, _: Int ->
                this.composeKeyedLinks(stateKeys, effectRunner, nextComposer, changed)
            }
        }
    }

    /**
     * Removes its block from the shared callbacks list when disposed; only the first equal entry
     * is removed.
     */
    class LinkPressCollector(
        val scope: TextLinkScope,
        val block: (TextHolder) -> Unit
    ) : DisposableEffectResult {
        override fun dispose() {
            scope.callbacks.remove(block)
        }
    }

    companion object {
        // Clips the range to the end of the last laid out line, or drops it when it starts after that line
        @JvmStatic
        fun <T> computeWidthWithLetterSpacing(
            range: AnnotatedString.Range<T>,
            layoutResult: TextLayoutResult
        ): AnnotatedString.Range<T>? {
            val multiParagraph = layoutResult.multiParagraph
            // Example: if the last line ends at 20, a range over 15..30 becomes 15..20 and 5..10
            // keeps its bounds. Ranges over 20..30 or 25..30 return null, because the start must
            // be strictly before 20.
            val lastLineEnd = multiParagraph.getLineEnd(multiParagraph.lineCount - 1, false)
            return if (range.start < lastLineEnd) {
                range.copy(end = min(range.end, lastLineEnd))
            } else {
                null
            }
        }
    }
}
