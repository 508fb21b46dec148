/*
 * Builds the application-wide dependency component lazily through Hilt's component manager and
 * injects the application into it once, at creation. generatedComponent() hands out the manager's
 * component. onCreate() uses that same component to inject the application before the platform's
 * onCreate runs.
 */
package app.di3;

import android.app.Application;

import accounts.AccountsModule;
import appsetup.AppSetupModule;
import content.ContentModule;
import core.ConfigModule;
import core.CoreModule;
import database.DatabaseModule;
import devices.DevicesModule;
import exercises.ExercisesModule;
import media.MediaModule;
import messaging.MessagingModule;
import networking.NetworkingModule;
import programs.ProgramsModule;
import sessions.SessionsModule;
import settings.SettingsModule;
import tracking.TrackingModule;

import com.talratix.guarda.MemberApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The holder is given a supplier whose get() builds the application component. Arguments are
     * positional, so the module order must match the AppComponent constructor.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {

        // Builds the application-wide component from its modules.
        @Override
        public final Object get() {
            // ApplicationContextModule receives this application, so bindings that need an
            // application Context resolve to it. ConfigModule is given the constant 0 as it
            // stands.
            return new AppComponent(new NetworkingModule(), new DatabaseModule(), new ApplicationContextModule(BaseApplication.this), new SettingsModule(), new TrackingModule(), new SessionsModule(), new CoreModule(), new MessagingModule(), new ContentModule(), new ProgramsModule(), new DevicesModule(), new AccountsModule(), new ConfigModule(0), new MediaModule(), new ExercisesModule(), new AppSetupModule());
        }
    });
    /**
     * Set before injecting, so a repeat onCreate on the same instance skips injection rather than
     * injecting twice.
     */
    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(). The cast to MemberApplication throws
        // ClassCastException if the running application class is not one, and the component must
        // implement ApplicationInjector for its cast to succeed.
        if (!this.initialized) {
            this.initialized = true;
            ((ApplicationInjector) this.componentHolder.generatedComponent()).injectApplication((MemberApplication) this);
        }
        super.onCreate();
    }
}
