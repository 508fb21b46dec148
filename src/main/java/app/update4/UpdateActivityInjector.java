/*
 * Interface that the update activity base casts its generated component to before calling inject.
 */
package app.update4;

import com.talratix.guarda.update.ui.UpdateActivity;

public interface UpdateActivityInjector {
    void inject(UpdateActivity activity);
}
