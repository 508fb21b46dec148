package app.serialization

import androidx.compose.ui.layout.LayoutCoordinates
import android.net.Uri
import androidx.compose.ui.node.E0_2
import androidx.compose.ui.node.TraversableNode
import app.database.util.GameStateContext
import app.drawing.ContentDrawScope
import app.drawing.DrawScope
import app.gamestate.calc.PhaseStats
import app.graphics.BitmapImage
import app.player4.VideoPlayerState
import app.prefetch.PrefetchState
import app.prefetch.ProgressEffect
import app.sections.WeeklyCalendarResponse
import app.state.StreakStarter
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExercisePhase
import com.talratix.guarda.session.ui.exercisehistory.ExerciseHistoryVideoActivity
import kotlin.jvm.internal.I_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * One Function1 that runs a different body for each id, with capture holding what that body needs.
 * Any id outside 0–7 takes the last branch. A wrong capture or input type fails at its cast.
 */
class DispatchingFunction(val capture: Any?, val id: Int) :
    Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (id) {
            0 -> {
                capture as ContextualSerializerWrapper<*>
                val a = input as ClassSerialDescriptorBuilder
                // Capture is only cast, never used, so a wrong serializer type still fails fast.
                a.annotations = emptyList()
                Unit
            }

            1 -> {
                val r = capture as String
                val i = input as GameStateContext
                PhaseStats.updatePhase(i, ExercisePhase.RELAXING_POSITION, r)
            }

            2 -> {
                val w = capture as WeeklyCalendarResponse?
                input as WeeklyCalendarResponse
                // This maps the captured response, not the input, and returns null when the
                // capture is null.
                w?.let { SectionMappers.toWeeklyCalendar(it) }
            }

            3 -> {
                val k = capture as Function1<Uri?, Unit>
                val uri = input as Uri?
                uri?.let { k.invoke(it) }
                Unit
            }

            4 -> {
                val f = capture as Function0<Unit>
                input as VideoPlayerState
                f.invoke()
                Unit
            }

            5 -> {
                val a0 = capture as BitmapImage
                // A size of 120.7f x 48.2f packs as 120 in the high 32 bits and 48 in the low 32
                // bits, because the fractions are truncated.
                val a = input as ContentDrawScope
                // integer size taken from the scope's packed float size
                DrawScope.drawImage(a, a0, 0L, 0L, 0L,
                    (Float.fromBits((a.size() shr 32).toInt()).toInt().toLong() shl 32)
                        or (Float.fromBits((a.size() and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL),
                    0f, null, null, 0, 0, 1006)
                // The content is drawn after the image, so it lands on top of it.
                a.drawContent()
                Unit
            }

            6 -> {
                val activity = capture as ExerciseHistoryVideoActivity
                input as VideoPlayerState
                // The stored value is written before finish, so it is set by the time the activity
                // closes.
                activity.appSharedPreferences.setStoredValue("")
                activity.finish()
                Unit
            }

            7 -> {
                val s = capture as StreakStarter
                val c = input as LayoutCoordinates
                // Only the high 32 bits of c.a() are passed on.
                s.setValue((c.a() shr 32).toInt())
                Unit
            }

            else -> {
                val lambda = capture as I_2<Any?>
                val node = input as E0_2
                // Throws if the node is not a ProgressEffect.
                val state: PrefetchState = (node as ProgressEffect).prefetchState
                // States are collected into the captured list, which is created on the first
                // match. The subtree is then skipped, so nested nodes are not visited.
                var list = lambda.a as MutableList<Any?>?
                if (list != null) {
                    list.add(state)
                } else {
                    list = mutableListOf(state)
                }
                lambda.a = list
                TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
