/*
 * Single-method callback that is handed a MonaLisaActivity through onAction.
 */
package app.monalisa.ui;

import com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity;

public interface MonaLisaActionHandler {
    void onAction(MonaLisaActivity selectedAction);
}
