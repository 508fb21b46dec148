/*
 * Bundles several zero-argument actions into one class, and kind decides how receiver and argument
 * are cast and used: calling caller-supplied callbacks, passing a stream to a connection,
 * launching with built input, matching a slider option or opening a URL. Every cast is unchecked,
 * so a kind paired with wrongly typed objects fails with ClassCastException only when invoke runs.
 * Kind 0 returns the matched option or null, and every other branch returns Unit.
 */
package app.form

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import com.talratix.guarda.dashboard.home.logic.sections.HomeSection
import intents.buildLaunchInput
import items.Item
import java.io.IOException
import kotlin.math.roundToInt
import links.LinkViewModel
import model.AnswerOption
import model.Question
import navigation.NavigationEvent
import okhttp3.internal.http2.ErrorCode
import util.roundToIntOrZero

public class DispatchCallback(
    val kind: Int,
    val receiver: Any,
    val argument: Any
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val dismiss = receiver as (Boolean) -> Unit
                @Suppress("UNCHECKED_CAST")
                val openExternal = argument as () -> Unit
                dismiss(false)
                openExternal()
            }

            1 -> {
                val connection = receiver as IM.l_2
                val stream = argument as IM.p_2

                // An IOException from the call is logged with the connection's e in the message,
                // and then the stream's c is called with PROTOCOL_ERROR and the same exception.
                // Any other exception type propagates.
                try {
                    connection.a.b(stream)
                } catch (e: IOException) {
                    okhttp3.internal.platform.c_2.a.j(
                        4,
                        "Http2Connection.Listener failure for " + connection.e,
                        e
                    )
                    try {
                        stream.c(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (e2: IOException) {
                        // The stream could not be closed either; nothing left to do
                    }
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val launcher = receiver as i.j_2<Any?>
                val context = argument as Context

                val input = buildLaunchInput(context)
                launcher.a(input, null)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onServiceServiceClick = receiver as (HomeSection) -> Unit
                val serviceServiceIndex = argument as HomeSection
                onServiceServiceClick(serviceServiceIndex)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = receiver as (Item) -> Unit
                val model = argument as Item
                callback(model)
            }

            // Each option value is parsed as Double and passed to roundToIntOrZero, and the result
            // must equal the slider value rounded to the nearest Int. For example, 2.6 rounds to
            // 3. A null slider value matches nothing, so null is returned.
            0 -> {
                val state = receiver as Question.Choice
                @Suppress("UNCHECKED_CAST")
                val field = argument as State<Float?>

                // Option whose rounded value matches the current slider position
                return state.options.firstOrNull { answer: AnswerOption ->
                    val currentValue = field.value
                    currentValue != null &&
                        roundToIntOrZero(answer.value.toDoubleOrNull()) == currentValue.roundToInt()
                }
            }

            else -> {
                // Any kind not listed above, including negatives and values over 5, is treated as
                // a URL string wrapped in an OpenUrl event.
                val viewModel = receiver as LinkViewModel
                val url = argument as String

                viewModel.dispatch(NavigationEvent.OpenUrl(Uri.parse(url)))
            }
        }
        return Unit
    }
}
