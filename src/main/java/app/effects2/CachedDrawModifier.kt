/*
 * Builds a modifier backed by a DrawWithBitmapCache made from the current Context, size, block and
 * radius. The instance is kept across compositions and rebuilt only when an input changed or none
 * is stored. The modifier and that instance go to k1.l_2.b, whose result is returned.
 */
package app.effects2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import android.content.Context
import androidx.compose.ui.platform.LocalContext

class CachedDrawModifier(
    private val radius: Float,
    private val size: Long,
    private val block: Function1<Any?, Any?>
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        val tempComposer = composer
        tempComposer.P(-1719884750)
        val context = tempComposer.N(LocalContext) as Context
        // Plain or, not ||, so all four checks run on every call.
        val invalid = tempComposer.C(context) or
            tempComposer.f(size) or
            tempComposer.O(block) or
            tempComposer.d(radius)
        var cacheObserver = tempComposer.z()
        // Rebuild the cached draw block when an input changed or nothing is remembered yet.
        if (invalid || cacheObserver == Composer.Empty) {
            // radius becomes the cache's offset argument.
            cacheObserver = DrawWithBitmapCache(context, size, block, radius)
            tempComposer.s(cacheObserver)
        }
        @Suppress("UNCHECKED_CAST")
        val result = k1.l_2.b(modifier, cacheObserver as Function1<Any?, Any?>)
        tempComposer.I()
        return result
    }
}
