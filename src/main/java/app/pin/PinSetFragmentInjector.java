/*
 * Declares one method that receives a NewPinSetFragment for member injection.
 */
package app.pin;

import com.talratix.guarda.pin.code.ui.newpin.NewPinSetFragment;

public interface PinSetFragmentInjector {
    void injectPinSetFragment(NewPinSetFragment newPinSetFragment);
}
