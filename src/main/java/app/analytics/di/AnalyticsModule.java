package app.analytics.di;

import dagger.internal.Preconditions;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;


/**
 * Provides the Firebase Analytics instance for dependency injection.
 */
public final class AnalyticsModule {

	/**
	 * Provides the {@link FirebaseAnalytics} instance, checked to be non-null.
	 *
	 * @return a non-null instance of {@link FirebaseAnalytics}
	 */
	public static FirebaseAnalytics provideAnalytics() {
		// This uses the default Firebase app, so Firebase must be initialized before this provider
		// runs.
		FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
		// This runs before the return, so the check applies to every caller.
		Preconditions.checkNotNullFromProvides(analytics);
		return analytics;
	}
}
