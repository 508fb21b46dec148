/*
 * Holds the current firmware update callback, which may be null, and one main-thread executor made
 * per holder.
 */
package app.upgrade;

import mband.sdk.DismissTutorialRef.FirmwareUpdateCallback;

public final class UpgradeProgressHolder<State> {
  public FirmwareUpdateCallback callback;
  public final MainThreadExecutor executor;

  public UpgradeProgressHolder() {
    executor = new MainThreadExecutor();
  }
}
