/*
 * Composable lambda that runs the constructor's iconRes through J1.d_2.a, then passes that result,
 * an empty string, a size(size) modifier and the tint from color.a to L0_2.a.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.timer2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.L0_2
class ResourceIcon(
    val size: Float,
    val iconRes: Int
) : Function3<Color, Composer, Int, Unit> {
    override fun invoke(color: Color, composer: Composer, changedFlags: Int) {
        val tint = color.a
        var changed = changedFlags
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(tint)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val iconModifier = Modifier.size(size)
            // The tint's flag slot moves from bits 1–3 to bits 10–12. For example, changed 4
            // becomes 4 shl 9 = 2048, stays inside 0x1c00, and after or 0x30 it is 0x830.
            L0_2.a(
                J1.d_2.a(
                    iconRes,
                    composer,
                    0
                ), "",
                iconModifier,
                tint,
                composer,
                changed shl 9 and 0x1c00 or 0x30,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
