/*
 * Reports one step of firmware upgrade progress: when run, it reads the holder's callback at that
 * moment and, only if one is set, logs the percent done and sends a Progress state built from a
 * scaled value to the callback's producer.
 */
package app.upgrade;

import app.chipper2.EventLogger;
import app.ext.ResultFlowKt;
import firmware.DownloadState;
import mband.sdk.DismissTutorialRef.FirmwareUpdateCallback;
import mband.sdk.LoggerHolder;
import parcel.ParcelUtils;

public final class UpgradeProgressTask implements Runnable {
  public final UpgradeProgressHolder owner;
  public final int index;
  public final int total;
  public final long startTime;

  public UpgradeProgressTask(UpgradeProgressHolder _this, int index, int total, long startTime) {
    this.index = index;
    this.total = total;
    this.startTime = startTime;
    owner = _this;
  }

  @Override
  public final void run() {
    FirmwareUpdateCallback cb = owner.callback;
    if (cb != null) {
      // Integer division: index 3 and total 4 give 75, and a total of zero throws
      // ArithmeticException.
      int percent = index * 100 / total;
      int progress = ParcelUtils.scale(percent, 93, 100, 2);
      EventLogger.log(LoggerHolder.getLogger(), "upgrade progress: " + percent);
      ResultFlowKt.sendSuccess(cb.producer, new DownloadState.Progress(progress));
    }
  }
}
