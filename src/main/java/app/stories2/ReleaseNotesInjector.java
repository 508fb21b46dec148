package app.stories2;

import com.talratix.guarda.release.notes.ui.ReleaseNotesActivity;

/**
 * The generated component implements this type to inject ReleaseNotesActivity.
 */
public interface ReleaseNotesInjector {

    public abstract void inject(ReleaseNotesActivity activity);
}
