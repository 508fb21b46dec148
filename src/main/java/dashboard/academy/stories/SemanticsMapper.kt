/*
 * Applies one of eight stateless one-argument mappings chosen by kind. They range from semantics
 * setup and state copies to a character test, a type filter and registration of HTTP client plugin
 * hooks. Any kind above 6 takes the client plugin branch.
 */
package dashboard.academy.stories

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import app.triage.model.Answer
import chat.ui.ChatUiState
import game.run.GameRunScreenState
import io.ktor.client.plugins.api.ClientPluginBuilder
import kotlinx.coroutines.CoroutineDispatcher

internal class SemanticsMapper(
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p0 as SemanticsPropertyReceiver
                scope[L1.D_2.p] = Unit
                return Unit
            }
            1 -> {
                // Clears the annotated text by replacing it with an empty AnnotatedString, and
                // keeps the rest of the chat state.
                return (p0 as ChatUiState).copy(annotatedText = AnnotatedString(""))
            }
            2 -> {
                val value = p0 as Float
                return X1.a_2(value)
            }
            3 -> {
                val char = p0 as Char
                // A case-insensitive test for the letter T only: 'T' and 't' give true, and every
                // other character gives false.
                val matches = char == 'T' || char == 't'
                return matches
            }
            4 -> {
                // Picks the dispatcher out of a coroutine context element
                return p0 as? CoroutineDispatcher
            }
            5 -> {
                // Marks the game run finished without changing any other field.
                return (p0 as GameRunScreenState).copy(isFinished = true)
            }
            6 -> {
                // Maps an answer to its key alone, dropping the rest of the answer.
                return (p0 as Answer).key
            }
            else -> {
                val builder = p0 as ClientPluginBuilder<*>
                builder.on(zI.d_2.a, zI.e_2.a(3, null))
                builder.on(zI.b_2.a, zI.e_2.b(2, null))
                return Unit
            }
        }
    }
}
