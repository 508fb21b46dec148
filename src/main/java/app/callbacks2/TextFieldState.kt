/*
 * Holds the state of one text field. It keeps an editing processor that starts with empty text and
 * a zero range, plus a set of S0.C0_2 holders for focus, height, layout result, handle mode,
 * selection, handle and cursor visibility, text modification, dragging, and two ranges. The three
 * callbacks receive this instance, so they share these same holders. The accessors cast holder
 * values back to their types, and the two update methods replace a range holder's value with a new
 * TextRange.
 */
package app.callbacks2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.text.HandleState
import callbacks.DefaultCallbacks

class TextFieldState(
    @JvmField var inputState: c1_2,
    @JvmField val delegate: S0.Q0_2,
    @JvmField val timeSource: E1.w1_2,
) {
    @JvmField
    var inputConnection: androidx.compose.ui.text.input.O_2? = null

    @JvmField
    var layoutCoordinates: LayoutCoordinates? = null

    @JvmField
    var annotatedText: androidx.compose.ui.text.b_2? = null

    @JvmField
    val editingState: AA.C_2

    @JvmField
    val hasFocusState: S0.C0_2

    @JvmField
    val heightState: S0.C0_2

    @JvmField
    val layoutResultState: S0.C0_2

    @JvmField
    val handleStateValue: S0.C0_2

    @JvmField
    val selectionShown: S0.C0_2

    @JvmField
    val startHandleShown: S0.C0_2

    @JvmField
    val endHandleShown: S0.C0_2

    @JvmField
    val cursorHandleShown: S0.C0_2

    /**
     * Unlike the neighbouring flags, this is a plain Boolean rather than an S0.C0_2 holder.
     */
    @JvmField
    var selectable: Boolean

    @JvmField
    val cursorShown: S0.C0_2

    @JvmField
    val actionRunner: H0_2

    @JvmField
    val textModifying: S0.C0_2

    @JvmField
    val dragging: S0.C0_2

    /**
     * Starts as DefaultCallbacks(1) and can be replaced because it is a var.
     */
    @JvmField
    var onValueChange: (TextFieldValue) -> Unit

    @JvmField
    val valueCallback: L0_2

    @JvmField
    val actionCallback: M0_2

    @JvmField
    val resultCallback: N0_2

    @JvmField
    val paint: n1.p_2

    @JvmField
    var color: Long

    @JvmField
    val primaryRange: S0.C0_2

    @JvmField
    val secondaryRange: S0.C0_2

    init {
        val processor = AA.C_2()
        val emptyText = androidx.compose.ui.text.d_2.a
        val zeroRange = TextRange.Zero
        val initialValue = TextFieldValue(emptyText, zeroRange, null)
        // The processor's value is set before processor.d, because processor.d is built from
        // initialValue.b.
        processor.a = initialValue
        processor.d = androidx.compose.ui.text.input.k_2(emptyText, initialValue.b)
        editingState = processor
        hasFocusState = Al.a_2.o(false)
        heightState = Al.a_2.o(Dp(0f))
        layoutResultState = Al.a_2.o(null)
        handleStateValue = Al.a_2.o(HandleState.None)
        selectionShown = Al.a_2.o(false)
        startHandleShown = Al.a_2.o(false)
        endHandleShown = Al.a_2.o(false)
        cursorHandleShown = Al.a_2.o(false)
        selectable = true
        // The cursor starts shown, while every other visibility flag starts false.
        cursorShown = Al.a_2.o(true)
        actionRunner = H0_2(timeSource)
        textModifying = Al.a_2.o(false)
        dragging = Al.a_2.o(false)
        onValueChange = DefaultCallbacks(1)
        // The three callbacks receive this while init is still running, before paint, color,
        // primaryRange and secondaryRange are assigned.
        valueCallback = L0_2(this, 0)
        actionCallback = M0_2(this, 0)
        resultCallback = N0_2(this, 0)
        paint = n1.q_2.a()
        color = Color.n
        // Both ranges start at TextRange.Zero, each in its own holder.
        primaryRange = Al.a_2.o(TextRange(zeroRange))
        secondaryRange = Al.a_2.o(TextRange(zeroRange))
    }

    fun handleState(): HandleState {
        // The cast assumes only HandleState values are stored. The holder starts at
        // HandleState.None.
        return handleStateValue.value as HandleState
    }

    fun hasFocus(): Boolean {
        return hasFocusState.value as Boolean
    }

    // The layout coordinates, only while they are attached
    fun attachedLayoutCoordinates(): LayoutCoordinates? {
        val coordinates = layoutCoordinates
        if (coordinates != null && coordinates.b()) {
            return coordinates
        }
        return null
    }

    fun layoutResult(): P1_2? {
        // Returns null until a P1_2 is stored, since the holder starts with null.
        return layoutResultState.value as P1_2?
    }

    fun updateSecondaryRange(range: Long) {
        // Each call stores a new TextRange built from the packed Long, replacing the previous
        // value.
        secondaryRange.value = TextRange(range)
    }

    fun updatePrimaryRange(range: Long) {
        primaryRange.value = TextRange(range)
    }
}
