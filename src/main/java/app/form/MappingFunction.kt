/*
 * Bundles many unrelated single-argument mappings into one Function1 selected by kind. Several are
 * state reducers that return a modified copy of a UI state. Others pull out a field, configure a
 * builder in place, or only check the argument's type and return Unit. The argument is cast to the
 * type its kind expects, so a mismatch throws ClassCastException. Kind 6 alone accepts null.
 */
package app.form

import androidx.compose.ui.layout.Placeable
import app.animation.AnimationParams
import bluetooth.commands.CommandResult
import app.dates.formatWith
import app.game.model.GameUiState
import app.geometry.FloatRect
import app.wearable.data.HeartRateData
import app.links.LinkItem
import app.login.screen.LoginWithEmailUiState
import app.loki.LokiOrbState
import app.compose.LokiOverlayUiState
import app.setup.ui.SetupUiState
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class MappingFunction(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> p1 as String
            1 -> {
                p1 as CommandResult
                // Kinds 1 and 4 and the fallback branch all return Unit.
                Unit
            }

            2 -> {
                val state = p1 as SetupUiState
                state.copy(isOta = false)
            }

            3 -> {
                val linkThumbnail = p1 as LinkItem.LinkThumbnail
                linkThumbnail.link
            }

            4 -> {
                val builder = p1 as Constraint.ConstraintBuilder
                // Changes the builder that was passed in instead of returning a new one.
                builder.priority = 1
                builder.evaluationTiming = EvaluationTiming.INITIAL_ALWAYS
                Unit
            }

            5 -> {
                val rect = p1 as FloatRect
                AnimationParams(rect.left, rect.top, rect.width, rect.height)
            }

            6 -> {
                // A null HeartRateData and a null date both yield an empty string.
                val instance = p1 as HeartRateData?
                instance?.date
                    ?.let { formatWith("yyyy-MM-dd HH:mm:ss", it) }
                    ?: ""
            }

            7 -> {
                val state = p1 as LoginWithEmailUiState
                // Clears both error flags, the brand image, and the dialog and keyboard flags, and
                // resets the last login type to NONE. All other fields keep their values.
                state.copy(
                    reasonSomethingWentWrongError = false,
                    reasonCheckNetworkError = false,
                    brandImageView = null,
                    removeAccountDialogShown = false,
                    isKeyboardOpen = false,
                    lastTypeLoginEvent = LoginType.NONE,
                )
            }

            8 -> {
                val state = p1 as GameUiState
                state.copy(toastData = state.toastData.copy(isVisible = false))
            }

            9 -> {
                val state = p1 as LokiOverlayUiState
                state.copy(orbState = LokiOrbState.Talking)
            }

            else -> {
                // Any kind above 9, or a negative one, lands here; the placement scope is only
                // type-checked.
                p1 as Placeable.PlacementScope
                Unit
            }
        }
}
