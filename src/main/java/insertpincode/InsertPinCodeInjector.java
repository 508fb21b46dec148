package insertpincode;

import com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeFragment;

/**
 * Injection entry point that InsertPinCodeBaseFragment calls once for an InsertPinCodeFragment.
 */
public interface InsertPinCodeInjector {
    void injectInsertPinCode(InsertPinCodeFragment insertPinCodeFragment);
}
