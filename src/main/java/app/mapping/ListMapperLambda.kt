/*
 * Groups unrelated one-argument transformations behind one function type, chosen by the kind fixed
 * at construction: UI state copies that change one field, restoring saved annotated-string ranges,
 * in-place builder setup, and building a ViewModel or details object. Each branch casts its
 * argument unchecked, so a kind paired with the wrong argument type throws ClassCastException.
 */
package app.mapping

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.E_2
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.LokiOverlayUiState
import app.content.ContentUiState
import app.goals.GetStartedDetails
import app.input.KeyEvent2
import app.intro.IntroViewModel
import ui.screens.ComposableSingletons
import app.loki.LokiOrbState
import app.rive.runtime.kotlin.RiveAnimationView
import chat.ui.ChatUiState
import io.ktor.client.plugins.api.ClientPluginBuilder
import kotlinx.serialization.json.JsonBuilder
import zI.`D_2$a`
import zI.a0_2

class ListMapperLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> {
            val list = p1 as List<Any?>
            // Sized to the input, so the output keeps input order and length with one range per
            // saved element.
            val ranges = ArrayList<AnnotatedString.Range<*>>(list.size)
            for (index in 0 until list.size) {
                val item = list[index]
                val saver = E_2.c
                // A saved `false` stands for a missing range
                var range: AnnotatedString.Range<*>? = null
                if (item != false && item != null) {
                    // Only items that are neither null nor false go through the function held in
                    // saver.b, and its result is cast to a Range.
                    range = (saver.b as (Any?) -> Any?).invoke(item) as AnnotatedString.Range<*>
                }
                ranges.add(range!!)
            }
            ranges
        }

        1 -> (p1 as ContentUiState).copy(isLoading = true)
        4 -> (p1 as ChatUiState).copy(isToScrollToBottom = false)
        8 -> {
            p1 as KeyEvent2
            Unit
        }
        // Adds one item, whose content is the shared composable lambda, to the scope in place.
        5 -> {
            (p1 as LazyListScope).item(content = ComposableSingletons.composableLambda)
            Unit
        }
        2 -> {
            p1 as RiveAnimationView
            Unit
        }
        9 -> true
        6 -> {
            val builder = p1 as JsonBuilder
            builder.e = false
            builder.a = true
            Unit
        }
        7 -> IntroViewModel((p1 as CreationExtras).createSavedStateHandle())

        0 -> GetStartedDetails((p1 as ChatViewModel).title)

        10 -> (p1 as LokiOverlayUiState).copy(orbSpeechState = LokiOrbState.Idle)
        else -> {
            // Every kind not listed above, negative ones included, registers a handler on the Ktor
            // plugin builder through on and returns Unit.
            val builder = p1 as ClientPluginBuilder<*>
            builder.on(a0_2.a, `D_2$a`(builder, null))
            Unit
        }
    }
}
