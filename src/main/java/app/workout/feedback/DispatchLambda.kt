/*
 * Routes one two-argument callback type to a behaviour chosen by the integer kind, and target
 * holds whatever that branch needs. Most kinds treat first as a Composer and emit composable
 * content: top bars, a panel, a padded details container, screen contents or a label. Kind 1
 * appends header values to a RequestBuilder, kind 5 records changed snapshot objects in a
 * Recomposer and wakes it, and kind 7 handles a drag event. Each branch casts target, first and
 * second to the types it expects, so pairing a kind with the wrong target fails with
 * ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.workout.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import colors.AppColors
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.details.DetailsState
import app.details.ui.DetailsContentLambda
import app.http.RequestBuilder
import app.panels.Panel
import app.panels.model.PanelState
import app.screens.ScreenActions
import app.screens.actions.NavigationReference
import app.ui.containers.PaddedContainer
import app.ui.labels.Labels
import app.ui.topbar.AppTopBar
import app.ui.topbar.model.NavigationIcon
import com.talratix.guarda.academy.episodes.ui.emptylist.EmptyEpisodesListFragment
import com.talratix.guarda.profile.ui.editprofile.EditProfileActivity
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction0
import kotlinx.coroutines.CancellableContinuation

/**
 * Two-argument callback whose behaviour is selected by [kind].
 */
class DispatchLambda(val target: Any, val kind: Int) : (Any, Any) -> Unit {

    /**
     * The first parameter is discarded and only kind and target reach the primary constructor, so
     * DispatchLambda(5, 3, x) behaves exactly like DispatchLambda(x, 3).
     */
    constructor(ignoredKind: Int, kind: Int, target: Any) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(first: Any, second: Any) {
        // Kinds 0, 4, 5, 8 and the fallback ignore second. Kinds 2, 3 and 6 read second as the
        // changed flags. Any kind outside 0 to 8 falls to the last branch, which treats target as
        // label text.
        when (kind) {
            0 -> {
                val onBackClick = target as () -> Unit
                val composer = first as Composer
                FeedbackComponents.topBar(onBackClick, composer, updateChangedFlags(1))
            }
            1 -> {
                val request = target as RequestBuilder
                val key = first as String
                val values = second as List<String>
                // first is the header name and second is the list of values added under it.
                request.headers.appendAll(key, values)
            }
            2 -> {
                val screenActions = target as ScreenActions
                val composer = first as Composer
                val changed = second as Int
                // shouldExecute gets false as its first argument only when the two low bits of
                // changed equal 2. For example, changed 2 lets the composer skip to the group end,
                // while 0 or 1 always runs the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val colorsLocal = ThemeLocals.LocalColors
                    val buttonBackground = (composer.consume(colorsLocal) as AppColors).buttonBackground
                    val buttonContent = (composer.consume(colorsLocal) as AppColors).buttonContent
                    // The navigation callback lives in a remembered slot. It is rebuilt on first
                    // composition, while the slot still holds Composer.Empty, or when a different
                    // ScreenActions instance arrives, so the icon keeps the same callback object
                    // across recompositions.
                    val actionsChanged = composer.changedInstance(screenActions)
                    var onNavigationClick = composer.rememberedValue()
                    if (actionsChanged || onNavigationClick === Composer.Empty) {
                        onNavigationClick = NavigationReference(screenActions, 1)
                        composer.updateRememberedValue(onNavigationClick)
                    }
                    AppTopBar.content(
                        null,
                        NavigationIcon.create(
                            false, buttonBackground, null, 0.0f, null, false, buttonContent,
                            onNavigationClick as KFunction0<Unit>, composer, 1021
                        ),
                        null, null, null, null, null, composer, 0, 125
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val panelState = target as PanelState
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    Panel.content(null, panelState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val activity = target as EditProfileActivity
                val composer = first as Composer
                @Suppress("UNUSED_VARIABLE")
                val stability = EditProfileActivity.STABILITY
                activity.Content(composer, updateChangedFlags(1))
            }
            5 -> {
                val recomposer = target as Recomposer
                val changedObjects = first as Set<Any>
                var continuation: CancellableContinuation<Unit>? = null
                synchronized(recomposer.stateLock) {
                    // Changes are recorded only while the recomposer is in Idle or a state ordered
                    // after it. In any state ordered before Idle the changed set is dropped and
                    // nothing is resumed.
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        // Only objects read during composition invalidate it
                        if (changedObjects is ScatterSetWrapper<*>) {
                            (changedObjects as ScatterSetWrapper<Any>).set.forEach { element ->
                                if (element !is StateObjectImpl || element.isReadIn(ReaderKind.Composition)) {
                                    invalidations.add(element)
                                }
                            }
                        } else {
                            // This applies the same filter as the wrapper path. Objects that are
                            // not StateObjectImpl are always added, and state objects are added
                            // only when they were read during composition.
                            for (element in changedObjects) {
                                if (element is StateObjectImpl && !element.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // Called while stateLock is still held. It may return a continuation that
                        // is waiting for work, or null.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                // The continuation is resumed only after the synchronized block has ended, so the
                // waiting coroutine wakes without stateLock held. A null continuation means
                // nothing needs waking.
                continuation?.resume(Unit)
            }
            6 -> {
                val detailsState = target as DetailsState
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // rememberComposableLambda stores the details content under a fixed key, so
                    // this group reuses the same composable lambda across recompositions.
                    PaddedContainer.content(
                        Dimens.large, 0.0f,
                        rememberComposableLambda(476711689, DetailsContentLambda(detailsState), composer),
                        composer, 384, 2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val lastDragAmount = target as Ref.LongRef
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                // The change is marked as consumed, so handlers that check isConsumed pass over
                // it. Then the drag delta's x and y are stored together as one packed Long in the
                // shared ref, replacing the previous value.
                change.consume()
                lastDragAmount.element = dragAmount.packedValue
            }
            8 -> {
                val fragment = target as EmptyEpisodesListFragment
                val composer = first as Composer
                fragment.Content(composer, updateChangedFlags(1))
            }
            else -> {
                val text = target as String
                val composer = first as Composer
                Labels.label(text, composer, updateChangedFlags(1))
            }
        }
    }
}
