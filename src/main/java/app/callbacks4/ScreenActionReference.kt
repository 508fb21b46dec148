/*
 * Supplies a one-argument function object for two screen actions, chosen by which constructor
 * built it. The full constructor fixes caseIndex at 0 whatever metadata it receives, and the
 * receiver-only one fixes it at 1 with onRecoverAction metadata. invoke casts argument and
 * receiver to that case's types and returns Unit.
 */
package app.callbacks4

import dateutil.parseDate
import extras.resultExtrasOf
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation18.NavDirection
import app.screens2.WebViewViewModel

/**
 * Bound function reference for screen actions: case 0 updates the calendar month
 * title, case 1 finishes the web view with a result.
 */
class ScreenActionReference : FunctionReferenceImpl, (Any?) -> Any {

    @JvmField
    val caseIndex: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(
        arity, receiver, owner, name, signature,
        flags,
    ) {
        caseIndex = 0
    }

    constructor(
        receiver: Any?,
    ) : super(
        1,
        receiver,
        WebViewViewModel::class.java,
        "onRecoverAction",
        "onRecoverAction(Ljava/lang/String;)V",
        0,
    ) {
        caseIndex = 1
    }

    @Suppress("BooleanLiteralArgument")
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {
            // Only the first component of the Pair is read. It must be a String that parseDate
            // accepts, and the result is formatted as the full month name plus the four-digit
            // year.
            val (ym) = p1 as Pair<*, *>
            val vm = receiver as GarteZaViewModel
            val state = vm.mutableUiState.value
            val current = vm.mutableUiState.value.value
            state.value = current.copy(
                monthTitle = vm.dateFormatter.format("MMMM yyyy", parseDate(ym as String)),
            )
            Unit
        }

        else -> {
            // The URL goes back under the extras key unit, with result code 1002, when the
            // activity finishes.
            val url = p1 as String
            val vm = receiver as WebViewViewModel
            vm.navigate(
                NavDirection.FinishActivityWithResultDirection(
                    1002,
                    resultExtrasOf("unit", url)
                )
            )
            Unit
        }
    }
}
