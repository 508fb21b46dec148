package app.ui.compose6

import android.content.Context
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import kotlin.jvm.internal.Ref

/**
 * Creates a [RiveAnimationView] from raw .riv bytes, stores it in [viewHolder],
 * registers the optional listener and passes the view to [onLoad].
 *
 * @param fontLoadingEnabled Whether font assets are loaded from raw resources
 * @param fontResourceIds Map of font asset names to raw resource IDs for embedded fonts
 * @param imageResources Map of image asset names to image bytes
 * @param fileAnimationListener Listener for Rive animation events
 * @param autoplay Whether animation starts playing automatically
 * @param fit How the animation fits the view bounds
 * @param alignment Alignment within the view bounds
 * @param loop Loop behavior
 * @param pointerJustifyPassThrough If true, touch events pass through to views below
 * @param onLoad Callback with the created view
 */
class RiveBytesViewFactory(
    private val viewHolder: Ref.ObjectRef<RiveAnimationView?>,
    private val fileAnimationListener: RiveListenerAdapter?,
    private val onLoad: (RiveAnimationView?) -> Unit,
    private val fontLoadingEnabled: Boolean,
    private val fontResourceIds: Map<String, Int>?,
    private val imageResources: Map<String, ByteArray>?,
    private val riveBytes: ByteArray,
    private val autoplay: Boolean,
    private val autoBind: Boolean,
    private val fit: Fit,
    private val alignment: Alignment,
    private val loop: Loop,
    private val pointerJustifyPassThrough: Boolean
) : Function1<Context, RiveAnimationView> {
    /**
     * The loader is attached before the bytes are set so that image and font lookups during load
     * go through it.
     */
    override fun invoke(context: Context): RiveAnimationView {
        val riveAnimationView = RiveAnimationView(context)
        // Unlike the resource factory, both font loading and embedded images are left to the
        // caller here.
        riveAnimationView.setAssetLoader(RiveAssetLoader(context, fontLoadingEnabled, fontResourceIds, imageResources))
        // autoBind is passed through here instead of being fixed to false.
        riveAnimationView.setRiveBytes(
            riveBytes,
            null,
            null,
            null,
            autoplay,
            autoBind,
            fit,
            alignment,
            loop
        )
        riveAnimationView.touchPassThrough = pointerJustifyPassThrough
        // The holder is set before the listener is registered and before onLoad, so both see the
        // same view.
        viewHolder.element = riveAnimationView
        fileAnimationListener?.let { riveAnimationView.registerListener(it) }
        onLoad(viewHolder.element)
        // Returns whatever is in the holder after onLoad, which may differ from the view built
        // above.
        return viewHolder.element!!
    }
}
