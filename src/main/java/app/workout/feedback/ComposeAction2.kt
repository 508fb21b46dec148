/*
 * Runs one two-argument callback, choosing what to do by the case index fixed at construction and
 * casting each argument to the type that case needs. Most cases take a ComposeScope and change
 * flags and then draw UI or skip it. Case 4 returns an angle from a motion packet and body side.
 * Case 7 copies the saved values of state registries into a map. The default case turns a
 * ValidatedInputState into a name-to-value map. If the arguments don't match the case, the casts
 * throw ClassCastException.
 */
package app.workout.feedback

import app.about.AboutSections
import colors.AppColors
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import composeflags.ChangedFlags
import help.HelpScreen
import home.HomeScreen
import inputfield.ValidatedInputState
import layout.PaddingHelper
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom.Unit as VisionRomUnit
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import runtime.ComposeScope
import saveable.Inner
import saveable.StateHolder
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

class ComposeAction2(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is ignored; only caseIndex is kept.
     */
    constructor(unused: Int, caseIndex: Int) : this(caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {

            0 -> {
                val composer = p1 as ComposeScope
                val flags = p2 as Int
                // The first argument is false only when the two low flag bits are exactly 2 (flags
                // 2 or 6, for example); when shouldExecute returns false, the group is skipped and
                // nothing is drawn.
                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    val theme = composer.consume(ThemeLocals.LocalColors)
                    val colors = theme as AppColors
                    val color = colors.backgroundColor
                    val paddingLeft = PaddingHelper.paddingValues(2, Dimens.horizontalPadding, 0f)
                    // The content slot gets ComposableLambdas.primaryLambda, so the block that
                    // wraps this case draws the primary block inside it.
                    androidx.compose.material.B_2.b(
                        null,
                        color,
                        0L,
                        Dimens.elevation,
                        paddingLeft,
                        ComposableLambdas.primaryLambda,
                        composer,
                        196608
                    )
                }
                return Unit
            }

            1 -> {
                val composer = p1 as ComposeScope
                // Cases 1 to 3 ignore p2 and pass ChangedFlags.update(1) as the flags.
                HomeScreen.HomeContent(composer, ChangedFlags.update(1))
                return Unit
            }

            2 -> {
                val composer = p1 as ComposeScope
                HelpScreen.ShowHeader(composer, ChangedFlags.update(1))
                return Unit
            }

            3 -> {
                val composer = p1 as ComposeScope
                AboutSections.Header(composer, ChangedFlags.update(1))
                return Unit
            }

            4 -> {
                val packet = p1 as VisionMotionPacket
                val side = p2 as BodySide
                // This case returns the computed angle instead of Unit.
                return VisionRomUnit.shoulderUpperLegAngle(packet, side)
            }

            5 -> {
                val composer = p1 as ComposeScope
                val flags = p2 as Int?
                return IntroStep.Content(composer, flags)
            }

            6 -> {
                // Only p2 is read; p1 is ignored.
                return (p2 as androidx.compose.ui.text.V_2).a
            }

            7 -> {
                val current = p2 as StateHolder
                // This map is changed in place and is the one returned below.
                val map = current.savedStates

                // Walks the occupied slots of the registry map and stores each registry's saved values.
                val registries = current.registries
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // last is the last group index visited, so the final metadata word is never read
                // as a group; with 3 words, only groups 0 and 1 are walked.
                val last = metadata.size - 2
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A byte counts as unused when its top bit is set and its lowest bit is
                        // clear; a group is skipped only when all eight of its bytes are unused.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before last and 7 for the group at last,
                            // because (i - last).inv() is negative only when i equals last.
                            val count = 8 - ((i - last).inv() ushr 31)
                            for (k in 0 until count) {
                                // A control byte below 128 marks a slot that holds an entry.
                                if ((word and 0xFFL) < 128L) {
                                    // The slot index is group times 8 plus the byte position; for
                                    // group 2, byte 3, that is 19.
                                    val idx = (i shl 3) + k
                                    val key = keys[idx]
                                    val inner = (values[idx] as Inner).performSave()
                                    // A registry that saves nothing has its key removed, so the
                                    // map only holds registries that have values.
                                    if (inner.isEmpty()) {
                                        map.remove(key)
                                    } else {
                                        map.put(key, inner)
                                    }
                                }
                                // Shifts the next slot's control byte into the low 8 bits.
                                word = word shr 8
                            }
                            // A group with fewer than 8 slots is the last one, so the walk stops
                            // here.
                            if (count != 8) break
                        }
                        if (i == last) break
                        i++
                    }
                }

                // Returns null instead of an empty map.
                return if (map.isEmpty()) null else map
            }

            else -> {
                val state = p2 as ValidatedInputState
                val textState = state.text
                val validationPatternState = state.validationPattern
                val visibleState = state.isVisible
                val allowEmptyState = state.allowEmptyValue
                val errorTypeState = state.errorType
                val maxCharactersState = state.maxCharacters
                // The keys are fixed strings; each value is read from its state once, at call
                // time.
                return mapOf(
                    Pair("text", textState.value),
                    Pair("validationPattern", validationPatternState.value),
                    Pair("isVisible", visibleState.value),
                    Pair("allowEmptyValue", allowEmptyState.value),
                    Pair("errorType", errorTypeState.value),
                    Pair("maxCharacters", maxCharactersState.value)
                )
            }
        }
    }
}
