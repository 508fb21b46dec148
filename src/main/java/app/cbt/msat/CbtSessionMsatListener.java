/*
 * Declares a callback that hands the ready session activity to its listener.
 */
package app.cbt.msat;

import com.talratix.guarda.cbt.ui.msat.CbtSessionMsatActivity;

public interface CbtSessionMsatListener {
    void onMsatReady(CbtSessionMsatActivity sessionMsatActivity);
}
