/*
 * One two-argument function object that runs one of several bodies. Three Compose bodies render an
 * activity, a screen state or a themed section container, one runs a captured composable only when
 * the composer allows it, and the last is a delimiter search. Each body casts its inputs, so a
 * mismatched index and target fail with a ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.bloom

import colors.AppColors
import com.talratix.guarda.bloom.ui.BloomActivity
import components.Containers
import compose.Composer
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import recompose.ChangedFlags
import screen.ScreenContent
import screen.ScreenState
import section.SectionState
import sectioncontent.SectionContentLambda
import app.compose.screen.ThemeLocals

/** Several two-argument function bodies sharing one class; [index] picks the body, [target] is its captured value. */
class BloomLambda2(
    @JvmField val target: Any?,
    @JvmField val index: Int
) : (Any?, Any?) -> Any? {

    // The first argument is not used.
    constructor(unused: Int, index: Int, target: Any?) : this(target, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Indices 0 to 3 pick the Compose bodies; every other value, negatives included, runs the
        // delimiter search.
        when (index) {
            0 -> {
                val activity = target as BloomActivity
                val composer = p1 as Composer
                // The cast only checks the flags' type; their value is dropped, and
                // updateChangedFlags(1) is passed on instead.
                p2 as Int
                activity.content(composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val state = target as ScreenState
                val composer = p1 as Composer
                p2 as Int
                ScreenContent.render(state, composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val content = target as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the low two bits of changed equal 2;
                // changed = 2 gives false and 0. When execution is declined, the group is skipped.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val state = target as SectionState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The colors local is read twice, once for the container color and once for
                    // the content color.
                    val colorsLocal = ThemeLocals.LocalColors
                    Containers.container(
                        null, 0, false,
                        (composer.consume(colorsLocal) as AppColors).containerColor,
                        (composer.consume(colorsLocal) as AppColors).contentColor,
                        0L, 0.0f, 0.0f, null, null, null,
                        ComposableLambdas.remember(239997307, SectionContentLambda(state, 3), composer),
                        composer, 805306368, 48, 1511
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Finds the first delimiter occurring at or after the start index and returns its position and length.
                val delimiters = target as List<String>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // A single delimiter uses case-sensitive indexOf; an empty list falls to the scan
                // below and yields null.
                val match: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val found = sequence.indexOf(delimiter, startIndex, false)
                    if (found >= 0) found to delimiter else null
                } else {
                    // The range includes sequence.length, so only an empty delimiter can match at
                    // the end; a negative start is clamped to 0.
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    var result: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (position in indices) {
                            // The earliest position wins, and list order only breaks ties: [",",
                            // ";"] in "a;b,c" from 0 finds ";" at 1.
                            val delimiter = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, position, it.length, false)
                            }
                            if (delimiter != null) {
                                result = position to delimiter
                                break
                            }
                        }
                    } else {
                        for (position in indices) {
                            val delimiter = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, position, it.length, false)
                            }
                            if (delimiter != null) {
                                result = position to delimiter
                                break
                            }
                        }
                    }
                    result
                }
                // Only the delimiter's length is returned, so that example yields (1, 1).
                return match?.let { it.first to it.second.length }
            }
        }
    }
}
