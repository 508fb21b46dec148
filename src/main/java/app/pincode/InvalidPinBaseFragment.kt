package app.pincode

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.injection.fragments.ToolbarFragment
import com.talratix.guarda.login.ui.authentication.errors.invalidpin.InvalidPinCodeFragment
import kotlinx.coroutines.launch

/**
 * InvalidPinCodeFragment's base: the fragment component injects it through InvalidPinCodeInjector, and
 * its button tries the PIN again while tries remain, else ends the session (NavigateToDirectionLambda).
 */
abstract class InvalidPinBaseFragment : ToolbarFragment() {

    // The same instance as the fragment's: one view model per class in this fragment's store.
    private val invalidPinCodeViewModel by viewModels<InvalidPinCodeViewModel>()

    fun tryAgainAction() {
        invalidPinCodeViewModel.viewModelScope.launch { NavigateToDirectionLambda(invalidPinCodeViewModel)() }
    }

    override fun injectIfNeeded() {
        // Once only, even if the fragment is attached again.
        if (!injected) {
            injected = true
            (generatedComponent() as InvalidPinCodeInjector).injectFragment(this as InvalidPinCodeFragment)
        }
    }
}
