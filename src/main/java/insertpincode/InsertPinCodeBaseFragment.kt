package insertpincode

import androidx.compose.runtime.Composable
import app.injection.fragments.ToolbarFragment
import com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeFragment

/**
 * InsertPinCodeFragment's base: a toolbar fragment that draws the screen's View and that the fragment
 * component injects through InsertPinCodeInjector.
 */
abstract class InsertPinCodeBaseFragment : ToolbarFragment() {

    /** Whether the system back may leave the screen. */
    abstract val isBackNavigationAllowed: Boolean

    @Composable
    abstract fun View()

    @Composable
    override fun Content() = View()

    override fun injectIfNeeded() {
        // Once only, even if the fragment is attached again.
        if (!injected) {
            injected = true
            (generatedComponent() as InsertPinCodeInjector).injectInsertPinCode(this as InsertPinCodeFragment)
        }
    }
}
