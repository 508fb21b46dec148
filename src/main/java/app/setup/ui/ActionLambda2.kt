/*
 * Implements a one-argument function whose behaviour is chosen by the constructor's kind value.
 * Each call casts its argument to the type its branch expects. The branch then either returns a
 * computed value or changes that argument in place and returns Unit. Kinds 0, 2 and 3 compute
 * values, while 1, 4 and the fallback configure a builder or client. Any kind outside 0–4 takes
 * the HttpClient branch.
 */
package app.setup.ui

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.G_2
import androidx.compose.ui.text.style.TextMotion
import androidx.navigation.NavOptionsBuilder
import app.navigation.compose2.IntroWearOsRoute
import app.network.transform.PlatformResponseParseInterceptor
import app.network.transform.RequestRenderInterceptor
import app.network.transform.ResponseParseInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponsePipeline
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

/** Several single-argument lambdas, selected by [kind]. */
class ActionLambda2(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            0 -> return (p1 as Int) / 2
            1 -> {
                val builder = p1 as Constraint.ConstraintBuilder
                builder.windowSize = 15
                return Unit
            }
            2 -> {
                // Restores a saved [linearity, subpixelTextPositioning] list.
                val list = p1 as List<Any?>
                val linearityValue = list[0]
                // A saved false or null in the first slot means no linearity; any other value goes
                // through the restore function and is cast to TextMotion.Linearity.
                val linearity = if (linearityValue == false || linearityValue == null) {
                    null
                } else {
                    (G_2.e.restore as (Any) -> Any?).invoke(linearityValue) as TextMotion.Linearity
                }
                // Both values must be present when the TextMotion is built.
                val subpixelTextPositioning = list[1] as Boolean?
                return TextMotion(linearity!!, subpixelTextPositioning!!)
            }
            3 -> {
                val offset = p1 as Offset
                // Copies the offset's coordinates directly, so Offset(3f, 4f) becomes the vector
                // (3f, 4f).
                return AnimationVector2D(offset.x, offset.y)
            }
            4 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                // With inclusive set, the IntroWearOsRoute entry itself is popped along with
                // everything above it, and launchSingleTop avoids stacking a second copy of the
                // destination.
                builder.popUpTo<IntroWearOsRoute> { inclusive = true }
                return Unit
            }
            else -> {
                val client = p1 as HttpClient
                client.requestPipeline.intercept(HttpRequestPipeline.Phases.Render, RequestRenderInterceptor(3, null))
                val responsePipeline = client.responsePipeline
                val parsePhase = HttpResponsePipeline.Phases.Parse
                // Both parse interceptors join the same Parse phase, and Ktor runs interceptors of
                // one phase in the order they were added, so this one sees the response before the
                // platform one.
                responsePipeline.intercept(parsePhase, ResponseParseInterceptor(client, null))
                responsePipeline.intercept(parsePhase, PlatformResponseParseInterceptor(3, null))
                return Unit
            }
        }
    }
}
