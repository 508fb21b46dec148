package app.dashboard.ui;

import com.talratix.guarda.dashboard.ui.DashboardActivity;

/**
 * Interface for the class that performs the injection on the Activity
 */
public interface DashboardActivityInjector {

    // Pass the Activity you would like to inject.
    void injectDashboardActivity(DashboardActivity activity);

}
