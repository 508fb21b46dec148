/*
 * Lets PinCodeBaseFragment inject its ConfirmPinCodeFragment through the generated component.
 */
package pinbase;

import com.talratix.guarda.pin.code.ui.confirmpin.ConfirmPinCodeFragment;

public interface PinCodeBaseFragmentInjector {
    void injectFragment(ConfirmPinCodeFragment confirmPinCodeFragment);
}
