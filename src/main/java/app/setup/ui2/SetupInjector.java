package app.setup.ui2;

import com.talratix.guarda.mind.setup.ui.SetupActivity;

/**
 * The activity component's injection of the setup; SetupHiltActivity casts its component to this type.
 */
public interface SetupInjector {
    void injectSetupActivity(final SetupActivity setupActivity);
}
