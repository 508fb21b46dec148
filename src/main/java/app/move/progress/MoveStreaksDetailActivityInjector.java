/*
 * Declares one method that receives a MoveStreaksDetailActivity instance to set up.
 */
package app.move.progress;

import com.talratix.guarda.move.progress.ui.MoveStreaksDetailActivity;

public interface MoveStreaksDetailActivityInjector { void inject(MoveStreaksDetailActivity activity); }
