package app.di4;

import dagger.internal.Provider;

import app.reminders.ReminderAlarmManager;

import android.content.Context;


/**
 * Provides the {@link Context} held by a {@link ReminderAlarmManager}.
 */
public final class ProvideContextFactory implements Provider {
  private final Provider<ReminderAlarmManager> holderProvider;

  public ProvideContextFactory(Provider<ReminderAlarmManager> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public Context get() {
    return provideContext(holderProvider.get());
  }

  /**
   * Unwrap the {@link Context} instance that the given
   * {@code holder} wraps.
   */
  public static Context provideContext(ReminderAlarmManager holder) {
    // The cast throws ClassCastException if the field holds a non-Context; null passes through.
    Context instance = (Context) holder.holder;
    return instance;
  }
}
