package app.callbacks2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density


/** Measures sample text to size the cursor of an empty text field. */
object TextSizeMeasurer {
    /**
     * The sample text is built once at class load and reused for every measurement.
     */
    @JvmField
    val sampleText: String = nL.q_2.F(10, "H")

    /** Returns width in the high 32 bits and height in the low 32 bits. */
    @JvmStatic
    fun measureTextSize(
        paragraphStyle: TextStyle,
        density: Density,
        fontFamilyResolver: Q1.u_2.a_2,
        sampleText: String,
        maxLines: Int,
    ): Long {
        val textLayoutResult = androidx.compose.ui.text.r_2.a(sampleText, paragraphStyle, a2.b_2.b(0, 0, 15), density, fontFamilyResolver, maxLines, 64)
        // Both dimensions are rounded before packing, with width high and height low.
        // reportCursorRect reads the height back by masking the low 32 bits.
        return (C0.d1_2.a(textLayoutResult.a.c()).toLong() shl 32) or (C0.d1_2.a(textLayoutResult.d()).toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun measureSampleSize(paragraphStyle: TextStyle, density: Density, fontFamilyResolver: Q1.u_2.a_2): Long {
        // Limiting the layout to one line makes the height a single line's height.
        return measureTextSize(paragraphStyle, density, fontFamilyResolver, sampleText, 1)
    }
}
