package tortato;

import com.talratix.guarda.pin.code.ui.tortato.TortaToCodeActivity;

/**
 * The component must implement this for TortaToCodeActivity injection to compile.
 */
public interface TortaToCodeActivityInjector {
    void injectActivity(TortaToCodeActivity tortaToCodeActivity);
}
