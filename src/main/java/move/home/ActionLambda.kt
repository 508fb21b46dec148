/*
 * Packs several unrelated one-argument callbacks into one function object, with `variant` choosing
 * the branch, `first` and `second` holding the captured values, and the invoke argument giving the
 * per-call input. The branches update the home UI state with referral data, shut down a
 * Recomposer, set Rive text runs, store a measured text height, register a navigation destination,
 * and insert a star entity through a DAO. Each branch casts the fields to the types it expects, so
 * a variant must be built with matching captured values or a ClassCastException follows. Branches
 * that only cause side effects return Unit.
 */
package move.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.sqlite.SQLiteConnection
import app.rive.runtime.kotlin.RiveAnimationView
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity
import java.util.concurrent.CancellationException
import kickoff.WorkoutKickOffContentLambda
import app.navigation18.ActivityNavigationObserver
import recoverpassword.RecoverPasswordHelpers
import referral2.ReferralInformation
import app.referral.ui.ReferralComposeUtils
import app.login.fragments.ViewHelpers
import app.navigation15.NoOpReceiverAction
import app.navigation15.WorkoutKickOffRoute
import app.workout.session2.ExerciseStarDaoImpl

/**
 * Variants 0 to 4 have their own branches, and any other value, including a negative one, reaches
 * the DAO insert branch.
 */
class ActionLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                // Variant 0 is a state reducer: it receives the old MoveHomeUiState and returns a
                // copy with the referral data replaced.
                val referralInformation = first as ReferralInformation?
                val referrals = second as List<*>?
                val oldState = argument as MoveHomeUiState
                // A null referral list becomes emptyList, so referralItems is never null after
                // this branch; a non-null list is passed through toStableList.
                val list = if (referrals != null) {
                    ReferralComposeUtils.toStableList(referrals)
                } else {
                    null
                }
                return oldState.copy(
                    referralInformation = referralInformation,
                    referralItems = list ?: emptyList(),
                )
            }

            // Variant 1 sets the recomposer's close cause and marks it shut down, both under
            // stateLock so that readers see the two changes together.
            1 -> {
                val recomposer = first as Recomposer
                val throwable = second as Throwable?
                val runnerJobCause = argument as Throwable?
                synchronized(recomposer.stateLock) {
                    // The close cause is the captured throwable, and the runner job's cause is
                    // attached to it as suppressed unless it is a cancellation; when throwable is
                    // null, closeCause becomes null and the runner cause is dropped.
                    recomposer.closeCause = throwable?.apply {
                        runnerJobCause?.let {
                            if (it !is CancellationException) {
                                addSuppressed(it)
                            }
                        }
                    }
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                return Unit
            }

            // Variant 2 writes the title and subtitle into the text runs named exactly Title and
            // Subtitle on the given Rive view.
            2 -> {
                val title = first as String?
                val subtitle = second as String?
                val view = argument as RiveAnimationView
                ViewHelpers.setTextRunValue(view, "Title", title)
                ViewHelpers.setTextRunValue(view, "Subtitle", subtitle)
                return Unit
            }

            3 -> {
                val heightState = first as MutableState<Dp>
                val density = second as Density
                val result = argument as TextLayoutResult
                // The layout size is in pixels and is turned into Dp with the captured density;
                // for example, 300 px at density 2.0 gives 150 dp.
                val height = with(density) { result.size.height.toDp() }
                heightState.value = height
                return Unit
            }

            // Variant 4 registers the WorkoutKickOffRoute destination on the graph builder with
            // one deep link, whose base path is a string read through the captured context.
            4 -> {
                val context = first as Context
                val navigator = second as ActivityNavigationObserver
                val navGraphBuilder = argument as NavGraphBuilder
                val basePath = RecoverPasswordHelpers.getString(context, 2131960284)
                val deepLinks = listOf(
                    navDeepLink(
                        WorkoutKickOffRoute::class,
                        basePath,
                        WorkoutKickOffRoute.typeMap,
                        NoOpReceiverAction,
                    ),
                )
                // The composable block forwards its scope, the back stack entry and the current
                // composer to this content lambda.
                val content = WorkoutKickOffContentLambda(navigator, 1)
                navGraphBuilder.composable(WorkoutKickOffRoute::class, emptyMap(), deepLinks) { entry ->
                    content(this, entry, currentComposer, 0)
                }
                return Unit
            }

            else -> {
                // The else branch inserts the captured entity on the given connection through the
                // DAO's insert adapter, and conflict handling is left to that adapter.
                val dao = first as ExerciseStarDaoImpl
                val entity = second as WorkoutSessionExerciseStarEntity
                val connection = argument as SQLiteConnection
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
        }
    }
}
