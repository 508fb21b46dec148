/*
 * Serves as both a two-argument function and a composable, chosen by kind. invoke computes a
 * shoulder-upper-leg angle from a motion packet and body side for kind 3 and returns Unit for
 * every other kind. Content renders a preview, an illustration or nothing, depending on kind.
 */
package app.sessionsetup

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.illustration.Illustration
import app.illustration.IllustrationSource
import app.preview.ContentPreview
import app.sample.SamplePreview
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class MultiFunctionLambda(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored, so MultiFunctionLambda(7, 3) behaves like
     * MultiFunctionLambda(3).
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) { 3 -> return VisionRom.Unit.shoulderUpperLegAngle(p1 as VisionMotionPacket, p2 as BodySide);else -> return Unit }
    }

    /** Content of the composable variants. */
    @Composable
    fun Content() {
        when (kind) {
            0 -> PlacementIndicatorComponents.PlacementIndicatorPreview()
            1 -> Unit
            2 -> ContentPreview()
            3, 5 -> Unit
            // Fills the width at a 0.83 width-to-height ratio, so a 300 px width gives about 361
            // px of height.
            4 -> Illustration(Modifier.fillMaxWidth().aspectRatio(0.83f), IllustrationSource.Asset.primary)
            else -> SamplePreview()
        }
    }
}
