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

public abstract class BaseApplication extends Application implements rI.b_2 {
    /**
     * The holder is given an object whose a() builds the application component. Arguments are
     * positional, so the module order must match the AppComponent constructor.
     */
    public final oI.d_2 componentHolder = new oI.d_2(new Object() {

        // Builds the application-wide component from its modules.
        public final AppComponent a() {
            return new AppComponent(new NetworkingModule(), new DatabaseModule(), new AA.y_2(BaseApplication.this), new SettingsModule(), new TrackingModule(), new SessionsModule(), new CoreModule(), new MessagingModule(), new ContentModule(), new ProgramsModule(), new DevicesModule(), new AccountsModule(), new ConfigModule(0), new MediaModule(), new ExercisesModule(), new AppSetupModule());
        }
    });
    /**
     * Keeps injection from running twice on the same application instance.
     */
    public boolean initialized = false;

    @Override
    public final Object b() {
        // Returns the holder's value, which onCreate casts to ApplicationInjector.
        return this.componentHolder.b();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(). The holder's value must implement
        // ApplicationInjector and this instance must be a MemberApplication, or the casts throw
        // ClassCastException.
        if (!this.initialized) {
            this.initialized = true;
            ((ApplicationInjector) this.componentHolder.b()).injectApplication((MemberApplication) this);
        }
        super.onCreate();
    }
}
