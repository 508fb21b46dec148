/*
 * Composes the care-journey header, laying the phase content over a background bitmap whose height
 * follows the content and whose alpha follows the scroll. The remembered objects form a chain.
 * LayoutOffsetUpdater writes the measured height into `offsetY` after layout, HeaderFadeFraction
 * derives a fraction from `offsetY` and the bitmap overflow, and GraphicsAlphaUpdater turns that
 * fraction and the scroll position into layer alpha. `contentSize` must already hold a measured
 * size, because the bitmap height is scaled from its width.
 */
package app.screens4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import com.talratix.guarda.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.care.model.Milestones
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import app.ui.dimens11.Dimens

/**
 * Header content of the care journey: the phase content on top of a background
 * bitmap whose height and alpha follow the content size and the scroll position.
 */
class DraraRoImageContent(
    private val contentSize: MutableState<IntSize>,
    private val milestone: Milestones?,
    private val imageRes: Int?,
    private val phase: DraraRoPhase,
    private val onAction: (Any?) -> Unit,
    private val onEvent: (Any?) -> Unit,
    private val scrollState: ScrollState,
    private val paddingBottom: MutableState<Offset>,
    private val anchorOffset: MutableState<Offset>
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(comp: Composer, i2: Int) {
        // The body runs unless Compose reports the parameters unchanged and skipping is allowed;
        // otherwise the whole group is skipped at the else branch.
        if (comp.shouldExecute((i2 and 3) != 2, i2 and 1)) {
            val context = comp.consume(LocalContext)
            val densityLocal = LocalDensity
            val density = comp.consume(densityLocal)
            // Each rememberedValue call reads the next slot in sequence, so the remember blocks
            // must keep the same order on every composition; inserting or reordering one would
            // hand back another block's value.
            var offsetValue = comp.rememberedValue()
            if (offsetValue === Composer.Empty) {
                // Starts at zero height until the first layout callback writes a measured value.
                offsetValue = mutableStateOf(Dimens.spacingNone)
                comp.updateRememberedValue(offsetValue)
            }
            val offsetY = offsetValue as MutableState<Dp>
            var bitmapValue = comp.rememberedValue()
            if (bitmapValue === Composer.Empty) {
                // The bitmap is decoded only when the slot is empty, so recomposition reuses it;
                // the `!!` below requires this resource to decode.
                bitmapValue = BitmapFactory.decodeResource(context.resources, R.drawable.a_bg)
                comp.updateRememberedValue(bitmapValue)
            }
            val bitmap = bitmapValue as Bitmap?
            val withDensity = density.toDp(contentSize.value.height)
            val width = contentSize.value.width
            // Height of the bitmap scaled to the content width, minus the content height
            val asDp2 = comp.consume(densityLocal)
                .toDp(width * (bitmap!!.height.toFloat() / bitmap.width)) - withDensity
            // The derived fade state is rebuilt whenever the measured offset or the overflow
            // changes, so it never computes from stale captured values.
            val overflowChanged = comp.changed(offsetY.value.value) or comp.changed(asDp2.value)
            var fadeValue = comp.rememberedValue()
            if (overflowChanged || fadeValue === Composer.Empty) {
                fadeValue = derivedStateOf(HeaderFadeFraction(offsetY, asDp2))
                comp.updateRememberedValue(fadeValue)
            }
            val offsetY2 = fadeValue as State<Float>
            val modifier = Modifier
            val contentModifier = Ml.s_2.d(modifier, 1.0f)
            val densityChanged = comp.changed(density) or comp.changed(withDensity.value)
            var positionedValue = comp.rememberedValue()
            // The layout callback captures density and content height, so it is recreated when
            // either changes.
            if (densityChanged || positionedValue === Composer.Empty) {
                positionedValue = LayoutOffsetUpdater(offsetY, density, paddingBottom, withDensity.value)
                comp.updateRememberedValue(positionedValue)
            }
            val positionedModifier =
                contentModifier.onGloballyPositioned(positionedValue as (LayoutCoordinates) -> Unit)
            var anchorValue = comp.rememberedValue()
            // Remembered without keys, so the header receives the same callback instance across
            // recompositions.
            if (anchorValue === Composer.Empty) {
                anchorValue = ActionHandler(anchorOffset, 0)
                comp.updateRememberedValue(anchorValue)
            }
            val onAnchorChanged = anchorValue as (Any?) -> Any?
            DraraRoHeaderContent(
                positionedModifier,
                milestone,
                imageRes,
                phase,
                onAction,
                onAnchorChanged,
                onEvent,
                comp,
                0x30000
            )
            // A fade fraction of exactly 0 pins the image height to offset plus content height,
            // e.g. 140 dp + 400 dp = 540 dp; otherwise only the width is fixed.
            val imageModifier = (if (offsetY2.value == 0.0f) modifier.height(offsetY.value + withDensity) else modifier).fillMaxWidth(1.0f)
            val scroll = scrollState
            val layerChanged = comp.changed(scroll) or comp.changed(offsetY2)
            var layerValue = comp.rememberedValue()
            // Alpha is computed inside the graphicsLayer block, so scroll changes update the layer
            // without recomposing; the block is rebuilt only when the scroll state or fraction
            // state object changes.
            if (layerChanged || layerValue === Composer.Empty) {
                layerValue = GraphicsAlphaUpdater(0, scroll, offsetY2)
                comp.updateRememberedValue(layerValue)
            }
            val modifier2 = imageModifier.graphicsLayer(layerValue as GraphicsLayerScope.() -> Unit)
            n0.d0_2.b(
                bitmap.asImageBitmap(),
                modifier2,
                androidx.compose.ui.layout.j_2.a_2.d,
                0.0f,
                null,
                comp,
                27696,
                224
            )
        } else {
            // Reuses the previous output for the whole group when nothing changed.
            comp.skipToGroupEnd()
        }
    }
}
