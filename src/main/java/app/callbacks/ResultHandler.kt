/*
 * Applies one of twelve one-argument callbacks, chosen by `kind`, to `target` and the argument
 * passed to `invoke`. Both are cast per branch. Most branches return `Unit`. Kind 0 returns
 * whether a toggle state was set, and kind 7 returns a new `EditProfileUiState`. The secondary
 * constructor fixes kind 11 for a `SyncCallback`. `ToggleableSwitchNode` uses kind 0 with a
 * semantics scope as the target. Kind 11 and any unmatched kind share the `else` branch.
 */
package app.callbacks

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import accessibility.SemanticsKeys
import accessibility.SemanticsScope
import actions.SwitchToggled
import android.content.Context
import androidx.compose.ui.state.ToggleableState
import app.callbacks3.SyncCallback
import app.trainer.model.TrainerProfile
import autofill.BooleanState
import channels.ChannelKeys
import com.talratix.guarda.R
import com.talratix.guarda.dashboard.ui.DashboardActivity
import deeplink.DeepLinkBuilder
import drawscope.CanvasScope
import graphics.LayerProperties
import layers.LayerDrawing
import navigation.buildRouteTemplate
import profile.EditProfileUiState
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import runtime.MutableIntValue
import runtime.ReadableState
import scaling.ScaledContent
import sync.SyncTask
import viewmodel.SwitchViewModel

class ResultHandler(val target: Any?, val kind: Int): Function1<Any?, Any?> {

    // The task is not kept.
    constructor(target: SyncCallback, task: SyncTask) : this(target, 11)

    override operator fun invoke(args: Any?): Any? {
        when (kind) {
            0 -> {
                val semantics = target as SemanticsScope
                val value: BooleanState = args as BooleanState
                // A null result from `toggleValue` leaves the semantics unchanged and returns
                // false. True maps to On, false to Off.
                val toggled = value.toggleValue()
                if (toggled != null) {
                    val state = if (toggled) ToggleableState.On else ToggleableState.Off
                    semantics.set(SemanticsKeys.toggleableState, state)
                    return true
                }
                return false
            }
            1 -> {
                val context = target as Context
                val builder = args as DeepLinkBuilder
                // The pattern is built from the `workoutSummary` string and the nine argument
                // names, in the listed order.
                builder.uriPattern = buildRouteTemplate(
                    context,
                    R.string.workoutSummary,
                    null,
                    listOf(
                        "workout_id", "is_new", "rate", "workout_type", "session_type",
                        "activity_uuid", "is_demo", "activity_type", "is_favorite"
                    ),
                    12,
                )
                return Unit
            }
            2 -> {
                val activity = target as DashboardActivity
                val isChatEnabled = args as Boolean
                // The same flag is applied to both the "chat" and "sword_chat" menu items.
                activity.updateMenuItemIcon("chat", isChatEnabled)
                activity.updateMenuItemIcon("sword_chat", isChatEnabled)
                return Unit
            }
            3 -> {
                val onResultCallback = target as Function0<*>
                // The argument is ignored; only the stored callback runs.
                onResultCallback()
                return Unit
            }
            4 -> {
                val executionDirection = target as ExecutionDirection
                val romAnalyser = args as RomAnalyser
                romAnalyser.storeParameters(executionDirection)
                return Unit
            }
            5 -> {
                val height = target as MutableIntValue
                val coordinates = args as LayoutCoordinates
                height.setIntValue(coordinates.a().toInt())
                return Unit
            }
            6 -> {
                val viewModel = target as SwitchViewModel
                // The Boolean argument is wrapped in a `SwitchToggled` action. A non-Boolean
                // argument throws at the cast.
                viewModel.onAction(SwitchToggled(args as Boolean))
                return Unit
            }
            7 -> {
                val profile = target as TrainerProfile?
                val state = args as EditProfileUiState
                // A null profile, or a null photo or first name, becomes an empty string. Every
                // other field of the state is kept.
                return state.copy(
                    trainerProfilePhoto = profile?.photo ?: "",
                    trainerProfileName = profile?.firstName ?: "",
                )
            }
            8 -> {
                val scaler = target as ScaledContent
                val drawScope = args as CanvasScope
                LayerDrawing.drawLayer(drawScope, scaler.layer)
                return Unit
            }
            9 -> {
                val placeable = target as Placeable
                Placeable.PlacementScope.D(args as Placeable.PlacementScope, placeable, 0, 0)
                return Unit
            }
            10 -> {
                val alpha = target as ReadableState<*>
                val layerScope = args as LayerProperties
                // The value is cast through `Number`, so an Int or Double state both work. A
                // non-numeric value throws.
                layerScope.setAlpha((alpha.value as Number).toFloat())
                return Unit
            }
            else /*11*/ -> {
                val callback = target as SyncCallback
                val error = args as Throwable?
                if (error != null) {
                    callback.statusReporter.report(ChannelKeys.secondary)
                }
                return Unit
            }
        }
    }
}
