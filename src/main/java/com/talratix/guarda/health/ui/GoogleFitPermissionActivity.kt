/*
 * Obtains activity-recognition and fitness permissions, then schedules a step sync from the
 * passed-in last-sync date and closes. On Android 10 and above it first requests the runtime
 * ACTIVITY_RECOGNITION permission, then hands off to the gateway if it is granted and finishes if
 * it is not. On older versions it asks the gateway directly, scheduling and finishing at once if
 * access is already held. The gateway's answer returns through onActivityResult, which schedules
 * only for request code 100 with RESULT_OK.
 */
package com.talratix.guarda.health.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import fit.FitPermissionGateway
import fit.InjectedActivity
import fit.StepsSyncScheduler
import java.util.Date
import javax.inject.Inject

class GoogleFitPermissionActivity : InjectedActivity() {
    @Inject
    lateinit var googleConnect: FitPermissionGateway

    @Inject
    lateinit var stepsSyncScheduler: StepsSyncScheduler

    var lastSyncDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, lastSyncDate stays null and no sync is scheduled on any path.
        lastSyncDate = intent?.extras?.getSerializable("date_last_sync") as Date?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Registered in onCreate because result launchers must be registered before the
            // activity starts.
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) googleConnect.requestPermissions(this) else finish()
            }.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            if (googleConnect.hasPermissions(this)) {
                lastSyncDate?.let { stepsSyncScheduler.scheduleSync(it) }
                finish()
            } else {
                googleConnect.requestPermissions(this)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val resultOk = resultCode == RESULT_OK
        if (requestCode == 100 && resultOk) {
            lastSyncDate?.let { stepsSyncScheduler.scheduleSync(it) }
        }
        // Finishes whatever the outcome, so a denied or cancelled request also closes the screen.
        finish()
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
