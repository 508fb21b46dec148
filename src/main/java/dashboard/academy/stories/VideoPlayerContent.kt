/*
 * One class backs two composable lambdas, chosen by the private mode that its two public
 * constructors set. The Context constructor gives mode 0, which caches handler wrappers and
 * returns the page's VideoPlayerState. The PickerSelection constructor gives mode 1, which draws
 * an option picker sheet and a spacer and returns Unit. Constructor arguments are rearranged into
 * shared fields, so second holds volumes in mode 0 and settings in mode 1. Each cached wrapper is
 * rebuilt only when its own input changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package dashboard.academy.stories

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import actions.ActionAdapter
import android.content.Context
import app.player4.VideoPlayerStates
import picker.PickerSelection
import picker.PickerSettings
import selection.SelectionHandler
import sheets.OptionPickerSheet
import spacers.Spacers
import spacing.Spacing
import wrappers.ActionWrapper

class VideoPlayerContent private constructor(
    val mode: Int,
    val first: Any?,
    val callback: (Any?) -> Unit,
    val action: () -> Unit,
    val stateCallback: (Any?) -> Unit,
    val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Maps context to first and volumes to second; the three callbacks keep their roles.
     */
    constructor(
        context: Context,
        callback: (Any?) -> Unit,
        action: () -> Unit,
        stateCallback: (Any?) -> Unit,
        volumes: f1.t_2<Int, Float>
    ) : this(0, context, callback, action, stateCallback, volumes)

    /**
     * Maps selection to first and settings to second. Here action comes last in the parameters but
     * is placed before stateCallback in the primary call.
     */
    constructor(
        selection: PickerSelection,
        settings: PickerSettings,
        callback: (Any?) -> Unit,
        stateCallback: (Any?) -> Unit,
        action: () -> Unit
    ) : this(1, selection, callback, action, stateCallback, settings)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                // Remembers the player state of one pager page.
                val context = first as Context
                val volumes = second as f1.t_2<Int, Float>
                val page = p1 as Int
                val composer = p2 as Composer
                val changed = p3 as Int
                // dirty carries the page's change bits, which arrive shifted into 0xe, and it is
                // passed on unchanged to rememberVideoPlayerState.
                val dirty = changed and 0xe
                // Using `or` rather than `||` means composer.changed(context) is always called, even
                // when the left side is already true. For example, dirty = 4 gives 4 xor 6 = 2, so
                // the composer.e check is skipped.
                val invalid = (((dirty xor 6) > 4 && composer.changed(page)) || (changed and 6) == 4) or composer.changed(context)
                // resetAction is rebuilt when page or context changes.
                var resetAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || resetAction === empty) {
                    resetAction = VideoStateReset(volumes, page, context)
                    composer.updateRememberedValue(resetAction)
                }
                val onPlayerEvent = callback
                // Each of the three callbacks is wrapped and cached on its own instance check, so
                // a new lambda from the caller rebuilds only its own wrapper.
                val invalid1 = composer.changedInstance(onPlayerEvent)
                var playerEventHandler = composer.rememberedValue()
                if (invalid1 || playerEventHandler === empty) {
                    playerEventHandler = StateCallbackAdapter(0, onPlayerEvent)
                    composer.updateRememberedValue(playerEventHandler)
                }
                val onAction = action
                val invalid2 = composer.changedInstance(onAction)
                var actionHandler = composer.rememberedValue()
                if (invalid2 || actionHandler === empty) {
                    actionHandler = ActionWrapper(onAction, 1)
                    composer.updateRememberedValue(actionHandler)
                }
                val onState = stateCallback
                val invalid3 = composer.changedInstance(onState)
                var stateHandler = composer.rememberedValue()
                if (invalid3 || stateHandler === empty) {
                    // With mode 0, onState runs only when the player reports a state value of 1.
                    stateHandler = ConditionalCallback(0, onState)
                    composer.updateRememberedValue(stateHandler)
                }
                return VideoPlayerStates.rememberVideoPlayerState(
                    page,
                    false,
                    resetAction as (Any?) -> Unit,
                    playerEventHandler as (Any?) -> Unit,
                    actionHandler as (Any?) -> Unit,
                    null,
                    null,
                    stateHandler as (Any?, Any?) -> Unit,
                    null,
                    composer,
                    dirty,
                    1422
                )
            }
            else -> {
                // Item content of the option picker list.
                val selection = first as PickerSelection
                val settings = second as PickerSettings
                val composer = p2 as Composer
                val changed = p3 as Int
                // (changed and 0x11) != 16 is false for changed = 16 and true for 0 or 17. When
                // shouldExecute returns false, skipToGroupEnd keeps the previously emitted
                // content.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val selected = selection.selected
                    val enabled = settings.enabled
                    val onSelect = callback
                    val invalid = composer.changedInstance(onSelect) or composer.changed(selection)
                    val onChange = stateCallback
                    // selectionHandler depends on both callbacks and both data objects, so a
                    // change to any of them rebuilds it.
                    val invalid1 = invalid or composer.changedInstance(onChange) or composer.changed(settings)
                    var selectionHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (invalid1 || selectionHandler === empty) {
                        selectionHandler = SelectionHandler(onSelect, selection, onChange, settings)
                        composer.updateRememberedValue(selectionHandler)
                    }
                    val onClose = action
                    val invalid2 = composer.changedInstance(onClose)
                    var closeHandler = composer.rememberedValue()
                    if (invalid2 || closeHandler === empty) {
                        closeHandler = ActionAdapter(3, onClose)
                        composer.updateRememberedValue(closeHandler)
                    }
                    // selected comes from the selection and enabled from the settings, both read
                    // on this pass.
                    OptionPickerSheet.render(
                        null, 2131952912, 2131961269, 2131961265, selected, null, 0, null, null, null, enabled, 0, true,
                        selectionHandler as (Any?) -> Unit, closeHandler as () -> Unit, composer, 0, 384, 3041
                    )
                    // A fixed sectionGap spacer always follows the sheet.
                    Spacers.spacer(composer, Modifier.height(Spacing.sectionGap))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
