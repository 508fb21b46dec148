/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 saves a permission token in the same
 * preferences file that GetPermissionTokenTask reads, then signals completion over Binder. Any
 * other kind reports a firmware upgrade failure to the holder's callback: it logs the failure,
 * sends a Failed result, and then closes the result channel.
 */
package app.daldenix;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import channels.ResultSink;

import errors.UpgradeException;

import mband.sdk.FirmwareUpdateCallback;
import mband.sdk.LoggerHolder;

import io.runtime.velmerix.dfu.mcuboot.FirmwareUpgradeManager;

import app.chipper2.EventLogger;

import app.result.Failed;

import app.upgrade.UpgradeProgressHolder;

public final class TokenRunnable implements Runnable {
    public final int kind;
    public final Object fieldName;
    public final Object token;
    public final Object callback;

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.fieldName;
        Object obj2 = this.token;
        Object obj3 = this.callback;
        switch (kind) {
            case 0:
                CalibrationRepository repository = (CalibrationRepository) obj;
                String token = (String) obj2;
                TokenSetCallback callback = (TokenSetCallback) obj3;
                SharedPreferences sp = repository.context.getSharedPreferences("PermissionTokenManager.healthdata", 0);
                // commit() writes synchronously, so the token is on disk before onComplete tells
                // the caller it was set.
                sp.edit().putString("token", token).commit();
                try {
                    callback.onComplete();
                    return;
                } catch (RemoteException e) {
                    Log.e("e", "HealthDataSdkService#setPermissionToken failed: " + e.getMessage());
                    return;
                }
            default:
                UpgradeProgressHolder holder = (UpgradeProgressHolder) obj;
                UpgradeException exception = (UpgradeException) obj3;
                FirmwareUpdateCallback callback2 = holder.callback;
                // If no callback is registered, the failure is dropped silently.
                if (callback2 != null) {
                    FirmwareUpgradeManager.State state = (FirmwareUpgradeManager.State) obj2;
                    ResultSink producerScope = callback2.producer;
                    EventLogger logger = LoggerHolder.getLogger();
                    String message = exception != null ? exception.getMessage() : null;
                    EventLogger.error(logger, "upgrade failed: " + state + " -- " + message, null, null, 14);
                    String msg = exception != null ? exception.getMessage() : null;
                    // A null exception or a null message gives Failed an empty string instead of
                    // null.
                    producerScope.send(new Failed(msg != null ? msg : ""));
                    // Closing right after the send makes Failed the last value sent on this
                    // channel.
                    producerScope.close(null);
                    return;
                }
                return;
        }
    }

    public TokenRunnable(Object target, Object token, Object callback, int kind) {
        this.kind = kind;
        this.fieldName = target;
        this.token = token;
        this.callback = callback;
    }
}
