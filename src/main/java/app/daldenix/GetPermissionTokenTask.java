/*
 * Reads the stored permission token from shared preferences and hands it to a Binder callback,
 * using an empty string when no token has been saved.
 */
package app.daldenix;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

public final class GetPermissionTokenTask implements Runnable {
    public final PermissionTokenCallback callback;
    public final CalibrationRepository service;

    public GetPermissionTokenTask(CalibrationRepository service, PermissionTokenCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CalibrationRepository repository = this.service;
        // getClass() throws NullPointerException here if no repository was given.
        repository.getClass();
        try {
            SharedPreferences sp = repository.context.getSharedPreferences("PermissionTokenManager.healthdata", 0);
            String token = sp.getString("token", null);
            // The callback never receives null: a missing token becomes "".
            callback.onSuccess(token != null ? token : "");
        } catch (RemoteException e) {
            Log.e("e", "HealthDataSdkService#getPermissionToken failed: " + e.getMessage());
        }
    }
}
