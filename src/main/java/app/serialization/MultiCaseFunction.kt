package app.serialization

import androidx.compose.ui.layout.LayoutCoordinates
import android.content.Intent
import gardenex.GardeNexInfoUi
import gardenex.GardeNexUiState
import app.chat2.ChatFragment2
import app.dashboard.sections.GetHomeDashboardUseCase
import app.database.util.GameStateContext
import app.effects.DisposeHandle
import app.effects.EffectOwner
import app.enrollment.preference.EnrollmentGardeNex
import app.enrollment.wearable.QuestionMapper
import app.gamestate.calc.PhaseStats
import app.navigation18.NavDirection
import app.navigation3.navigate
import app.player4.VideoPlayerState
import app.state.EffectScope
import app.state.ObservableValue
import app.triage.model.QuestionAnswer
import app.common.AppUtils
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import kotlin.jvm.internal.P_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Per-id bodies, as in DispatchingFunction. The values z, p and lexer start fresh on every invoke
 * and are used only by ids 6 and 7. Unknown ids take the last branch.
 */
class MultiCaseFunction(val capture: Any?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        var z = false
        var p: P_2? = null
        var lexer: QuestionAnswer? = null
        return when (id) {
            0 -> {
                val a = capture as PolymorphicSerializer<*>
                val c = input as ClassSerialDescriptorBuilder
                // The polymorphic value is described as a "type" string element followed by a
                // "value" element whose descriptor is contextual and named after the base class.
                c.element("type", String.serializer().descriptor)
                c.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${a.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                // kind is always an empty list, so this clears the annotations.
                c.annotations = a.kind
                Unit
            }

            1 -> {
                val fragment = capture as ChatFragment2
                val navigationTarget = input as NavDirection
                // Only activity directions and URLs are handled, and any other direction is
                // ignored.
                when (navigationTarget) {
                    is NavDirection.NavigateToActivityDirection -> {
                        fragment.navigate(navigationTarget)
                    }

                    is NavDirection.NavigateToUrl -> {
                        val context = fragment.requireContext()
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = navigationTarget.uri
                        // The URL is opened in an ACTION_VIEW intent through
                        // AppUtils.startActivitySafely.
                        AppUtils.startActivitySafely(context, intent)
                    }

                    else -> {}
                }
                Unit
            }

            2 -> {
                val r = capture as String
                val i = input as GameStateContext
                PhaseStats.updatePressureState(
                    i.gameState(),
                    PressureState.RELAXED,
                    r
                )
            }

            3 -> {
                val a = capture as Function0<Unit>
                input as Int
                a.invoke()
                Unit
            }

            4 -> {
                val it = capture as GetHomeDashboardUseCase
                input as Int
                it.execute(input, "17")
                Unit
            }

            5 -> {
                val seekToTime = capture as ObservableValue
                input as VideoPlayerState
                // Fails unless the observed value holds a Number, which is then truncated to a
                // Long.
                input.seekTo((seekToTime.value as Number).toLong())
                Unit
            }

            6 -> {
                val viewModel = capture as EnrollmentGardeNex
                val currentState = input as GardeNexUiState
                val callPreferences = viewModel.callPreferences
                // lexer stays null when there are no call preferences or no options.
                lexer = callPreferences?.options?.let {
                    QuestionMapper.mapOptions(
                        it,
                        "",
                        null,
                        viewModel.data?.gardeNex,
                        10
                    )
                }
                val gardeNexInfoUi = GardeNexInfoUi(lexer)
                if (callPreferences != null) {
                    val c = callPreferences.options
                    if (c != null && c.isNotEmpty()) {
                        val iterator = c.iterator()
                        while (iterator.hasNext()) {
                            // z becomes true as soon as any option key equals "skip". Null or
                            // empty options leave it false.
                            if (iterator.next().key == "skip") {
                                z = true
                                break
                            }
                        }
                    }
                }
                GardeNexUiState.copyWith(currentState, false, false, false, false, null, z, gardeNexInfoUi, 30)
            }

            7 -> {
                capture as P_2
                val projection = input as KTypeProjection
                val k = projection.variance
                val type2 = projection.type
                // A null variance marks a star projection, which renders as "*".
                if (k == null) {
                    "*"
                } else {
                    if (type2 is P_2) {
                        p = type2
                    }
                    // P_2 types render through c(true), and all other types use toString.
                    var str = p?.c(true) ?: type2.toString()
                    // For example, OUT over T gives "out T", IN gives "in T", and INVARIANT adds
                    // no prefix.
                    when (k) {
                        KVariance.INVARIANT -> {}
                        KVariance.IN -> str = "in $str"
                        KVariance.OUT -> str = "out $str"
                    }
                    str
                }
            }

            8 -> {
                val a = capture as EffectOwner
                input as EffectScope
                // Returns a fresh DisposeHandle for the captured owner, and the scope is not used.
                DisposeHandle(a)
            }

            else -> {
                val onUpChange = capture as Function1<Int, Unit>
                val offset = input as LayoutCoordinates
                // Only the low 32 bits of the packed offset reach the callback.
                onUpChange.invoke((offset.a() and 0xffffffffL).toInt())
                Unit
            }
        }
    }
}
