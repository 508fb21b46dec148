/*
 * Gets a Drawable for a fixed resource id, turns it into a Bitmap through a helper and scales it
 * to the packed size. It then hands that bitmap, the draw block and the offset to a
 * BitmapBehindDrawer, wrapped and returned through the scope's b. If any step yields null, the
 * bitmap stays null and the drawer skips its bitmap branch.
 */
package app.effects2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class DrawWithBitmapCache(
    private val context: Context,
    private val size: Long,
    private val drawBlock: Function1<Any?, Any?>,
    private val offset: Float
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val cacheDrawScope = arg as k1.g_2
        var drawable: Drawable? = EE.g_2.b(context, 2131231835)
        var bitmap: n1.n_2? = null
        if (drawable != null) {
            val alpha = v2.b_2.b(7, drawable)
            // The float width and height are truncated to whole pixels, so 120.7 becomes 120.
            if (alpha != null) {
                // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
                val target = Bitmap.createScaledBitmap(
                    alpha,
                    Float.fromBits((size shr 32).toInt()).toInt(),
                    Float.fromBits((size and 4294967295L).toInt()).toInt(),
                    true
                )
                if (target != null) {
                    bitmap = n1.n_2(target)
                }
            }
        }
        val targetBitmap = bitmap
        val behindDrawer = BitmapBehindDrawer(
            drawBlock,
            targetBitmap,
            offset,
            size
        )
        return cacheDrawScope.b(k1.f_2(behindDrawer))
    }
}
