/*
 * Dispatches on kind to one of six bodies. Each body reads its two captured values and the two
 * call arguments through unchecked casts, so every kind must be created with captures of the
 * matching types. Kinds 1, 3 and 4 are composable bodies that run only when the changed flags
 * require it and otherwise skip their group; kind 5 always composes member content. Kind 2 fills a
 * context-menu builder with classification, fallback and platform items, and any other kind
 * scrolls by the delta since the previous value. Every path returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.program.ui

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.foundation.text.selection.H0_2
import androidx.compose.foundation.text.selection.H_2
import androidx.compose.foundation.text.selection.J_2
import androidx.compose.foundation.text.selection.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import app.compose.flags.ChangedFlags
import app.compose.lambda.ComposableLambdas
import app.compose.lambda.KeyedComposableLambda
import app.feature.FeatureCallback
import app.feature.FeatureContentState
import app.feature.FeatureScreen
import app.feature.FeatureState
import app.member.MemberUnitContent
import app.text.classification.TextClassificationMenuItem
import app.text.menu.ContextMenuBuilder
import app.text.platform.PlatformMenuItems
import app.ui.action.ActionButton
import app.ui.action.ActionLambda
import app.ui.host.ComposeHost
import app.ui.host.HostContentLambda
import app.ui.modifier.ScreenModifiers
import app.ui.scroll.ScrollScopeHolder
import app.ui.theme.AppTheme
import com.talratix.guarda.domain.member.MemberUnitType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Several two-argument lambdas sharing one class; [kind] selects which body runs. */
class SwitchLambda(
    private val kind: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Takes the captures around the kind and forwards them to the primary constructor in
     * kind-first order.
     */
    constructor(firstCapture: Any?, changed: Int, kind: Int, secondCapture: Any?) :
        this(kind, firstCapture, secondCapture)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (kind) {
            1 -> {
                val host = firstCapture as ComposeHost
                val container = secondCapture as ViewGroup
                val composer = firstArg as Composer
                val changed = secondArg as Int
                // The low two bits equal to 2 mean the inputs are unchanged. For example, changed
                // = 6 gives 6 and 3 = 2, so the composer may skip, while changed = 1 gives 1 and
                // the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The themed content is a HostContentLambda built from the captured host and
                    // container, passed through ComposableLambdas.remember with this composer.
                    AppTheme(
                        0,
                        null,
                        ComposableLambdas.remember(1761384811, HostContentLambda(5, host, container), composer),
                        composer,
                        384,
                        3,
                    )
                } else {
                    // Skipping leaves this group's previously composed content in place.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val manager = firstCapture as C0_2
                val coroutineScope = secondCapture as CoroutineScope
                val builder = firstArg as ContextMenuBuilder
                val context = secondArg as Context
                val editable = manager.j()
                var classification: TextClassification? = null
                val text = manager.m()?.text
                val value = manager.x
                // The range is null when x is null, which sends the call down the plain path and
                // skips the platform items.
                val range: TextRange? = if (value != null) {
                    val offsetMapping = manager.b
                    TextRange(offsetMapping.b(value.start), offsetMapping.b(value.end))
                } else {
                    null
                }
                val selectionState = manager.j
                // fallback is invoked exactly once with the builder on every path below.
                val fallback = H0_2(manager, coroutineScope, context, 0)
                J_2.a
                // The classification path needs API level 28 or higher, non-null text and range,
                // and a selection state of type H_2. Anything else takes the plain path.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null &&
                    selectionState != null && selectionState is H_2
                ) {
                    val owner = selectionState.h
                    val mutex = selectionState.e
                    // Reuse the cached classification only when it matches the current text and range.
                    if (mutex.tryLock()) {
                        val cached = selectionState.g.value as o0_2?
                        classification =
                            if (cached != null && range == cached.b && text == cached.a) cached.c else null
                        // tryLock does not wait. If the mutex is already held, the cache is not
                        // read and classification stays null.
                        mutex.unlock(null)
                    }
                    // Classification is null when the lock was busy, nothing was cached, or the
                    // cache did not match. In that case only the fallback items come before the
                    // platform items.
                    if (classification == null) {
                        fallback.invoke(builder)
                    } else {
                        // When actions exist, action 0 goes first. For example, three actions give
                        // action 0, then the fallback items, then actions 1 and 2.
                        if (classification.actions.isNotEmpty()) {
                            builder.items.add(TextClassificationMenuItem(owner, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            // With no actions, one item with index -1 is added only if there is
                            // something to show (an icon or label) and something to run (an intent
                            // or click listener).
                            builder.items.add(TextClassificationMenuItem(owner, classification, -1))
                        }
                        fallback.invoke(builder)
                        val actions = classification.actions
                        val size = actions.size
                        // Index 0 was already added before the fallback, so the loop adds only
                        // indices above 0.
                        for (index in 0 until size) {
                            actions[index]
                            if (index > 0) {
                                builder.items.add(TextClassificationMenuItem(owner, classification, index))
                            }
                        }
                    }
                    // Platform items come last on this path, whether or not a classification was
                    // found.
                    PlatformMenuItems.add(builder, context, editable, text, range)
                } else {
                    fallback.invoke(builder)
                    // On the plain path, platform items are added only when both text and range
                    // exist.
                    if (text != null && range != null) {
                        PlatformMenuItems.add(builder, context, editable, text, range)
                    }
                }
            }
            3 -> {
                val state = firstCapture as FeatureState
                val content = secondCapture as FeatureContentState
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = ScreenModifiers.screen(Modifier)
                    val stateChanged = composer.changedInstance(state)
                    var callback = composer.rememberedValue()
                    // The callback is rebuilt when state is a different instance or the slot is
                    // still empty on first composition. Otherwise FeatureScreen receives the same
                    // remembered lambda.
                    if (stateChanged || callback === Composer.Empty) {
                        callback = FeatureCallback(state, 4)
                        composer.updateRememberedValue(callback)
                    }
                    FeatureScreen(modifier, state, content, callback as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val text = firstCapture as String
                val onClick = secondCapture as () -> Unit
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // changed compares onClick by equality, so an equal but new lambda keeps the
                    // remembered ActionLambda. Any other value, or an empty slot, creates a new
                    // one.
                    val onClickChanged = composer.changed(onClick)
                    var action = composer.rememberedValue()
                    if (onClickChanged || action === Composer.Empty) {
                        action = ActionLambda(1, onClick)
                        composer.updateRememberedValue(action)
                    }
                    ActionButton(null, text, action as () -> Unit, composer, 0, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val type = firstCapture as MemberUnitType
                val content = secondCapture as KeyedComposableLambda
                val composer = firstArg as Composer
                // This body has no skip check and composes on every call with the captured type
                // and content, using flags from ChangedFlags.update(49).
                MemberUnitContent(type, content, composer, ChangedFlags.update(49))
            }
            else -> {
                val previous = firstCapture as Ref.FloatRef
                val holder = secondCapture as ScrollScopeHolder
                val value = firstArg as Float
                // The delta is measured from the accumulated consumed position, not from the
                // previous input.
                val delta = value - previous.element
                val consumed = holder.scrollScope.scrollBy(delta)
                // Only the consumed amount is added, so any unconsumed part carries into the next
                // delta. For example, with previous 10 and value 25, a scroll that consumes 12
                // leaves previous at 22, and the next call with 25 asks for 3.
                previous.element += consumed
            }
        }
        // Every kind produces its effects through the composer, the builder or the scroll, so the
        // call itself only ever returns Unit.
        return Unit
    }
}
