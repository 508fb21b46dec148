package insertpincode;

import com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeActivity;

/**
 * Injection entry point that InsertPinCodeBaseActivity calls once for an InsertPinCodeActivity.
 */
public interface InsertPinCodeActivityInjector {
    void injectInsertPinCodeActivity(InsertPinCodeActivity insertPinCodeActivity);
}
