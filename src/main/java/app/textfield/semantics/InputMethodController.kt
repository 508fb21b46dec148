package app.textfield.semantics

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Forwards selection and composition updates for its view to the InputMethodManager, which is
 * looked up lazily on first use.
 */
class InputMethodController(val view: View) {

    val inputMethodManagerLazy: Lazy<InputMethodManager> = lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = C0.x_2(this, 2),
    )

    val inputMethodManager: InputMethodManager
        get() = inputMethodManagerLazy.value

    fun updateSelection2(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int,
    ) {
        val inputMethodManager = inputMethodManager
        val view = view
        inputMethodManager.updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd,
        )
    }
}
