/*
 * Declares one method that receives a DemoSessionActivity instance to set up.
 */
package app.demo.session;

import com.talratix.guarda.move.demo.session.ui.DemoSessionActivity;

public interface DemoSessionActivityInjector { void inject(DemoSessionActivity activity); }
