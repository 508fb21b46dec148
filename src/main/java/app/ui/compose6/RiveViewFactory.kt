package app.ui.compose6

import android.content.Context
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import kotlin.jvm.internal.Ref

/**
 * Creates a [RiveAnimationView] for a raw .riv resource, stores it in [viewHolder],
 * registers the optional listener and passes the view to [onLoad].
 *
 * @param fontResourceIds Map of font asset names to raw resource IDs for embedded fonts
 * @param fileAnimationListener Listener for Rive animation events
 * @param autoplay Whether animation starts playing automatically
 * @param fit How the animation fits the view bounds
 * @param alignment Alignment within the view bounds
 * @param loop Loop behavior
 * @param pointerJustifyPassThrough If true, touch events pass through to views below
 * @param onLoad Callback with the created view
 */
class RiveViewFactory(
    private val viewHolder: Ref.ObjectRef<RiveAnimationView?>,
    private val fileAnimationListener: RiveListenerAdapter?,
    private val onLoad: (RiveAnimationView?) -> Unit,
    private val fontResourceIds: Map<String, Int>?,
    private val riveResourceId: Int,
    private val autoplay: Boolean,
    private val fit: Fit,
    private val alignment: Alignment,
    private val loop: Loop,
    private val pointerJustifyPassThrough: Boolean
) : Function1<Context, RiveAnimationView> {
    /**
     * The asset loader is set before the file is loaded so that fonts referenced by the file
     * resolve through it.
     */
    override fun invoke(context: Context): RiveAnimationView {
        val riveAnimationView = RiveAnimationView(context)
        // No image map is passed here, so only fonts are resolved, and font loading is always on.
        riveAnimationView.setAssetLoader(RiveAssetLoader(context, true, fontResourceIds, null))
        // The sixth argument, which takes autoBind in the bytes factory, is fixed to false here.
        riveAnimationView.setRiveResource(
            riveResourceId,
            null,
            null,
            null,
            autoplay,
            false,
            fit,
            alignment,
            loop
        )
        riveAnimationView.touchPassThrough = pointerJustifyPassThrough
        riveAnimationView.clipToOutline = false
        // The holder is filled before onLoad runs so that listener removal at dispose time can
        // reach this view.
        viewHolder.element = riveAnimationView
        fileAnimationListener?.let { riveAnimationView.registerListener(it) }
        onLoad(viewHolder.element)
        // The holder's current value is returned, so a view that onLoad swaps in is the one shown.
        return viewHolder.element!!
    }
}
