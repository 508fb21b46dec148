/*
 * Declares one method that receives a MoveProgressActivity instance to set up.
 */
package app.move.progress;

import com.talratix.guarda.move.progress.ui.MoveProgressActivity;

public interface MoveProgressActivityInjector { void inject(MoveProgressActivity activity); }
