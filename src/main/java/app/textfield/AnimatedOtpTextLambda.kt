/*
 * Animated-content lambda that passes each string, with the stored textColor and textStyle, to
 * androidx.compose.material.n3_2.b. The changed value is shifted right three bits and masked with
 * 0xe, so only the string's bits are forwarded.
 */
package app.textfield

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle


public class AnimatedOtpTextLambda(
    public val textColor: Long,
    public val textStyle: TextStyle,
) : Function4<AnimatedContentScope, String, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, value: String, composer: Composer, changed: Int) {
        androidx.compose.material.n3_2.b(
            value, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, composer, (changed shr 3) and 0xe, 0, 65530,
        )
    }
}
