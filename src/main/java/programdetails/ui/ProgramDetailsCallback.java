/*
 * Callback through which a ProgramDetailsActivity is handed over for injection.
 */
package programdetails.ui;

import com.talratix.guarda.quavitix.ui.program.ProgramDetailsActivity;

public interface ProgramDetailsCallback {
    void injectProgramDetails(ProgramDetailsActivity activity);
}
