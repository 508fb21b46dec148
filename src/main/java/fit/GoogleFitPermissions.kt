/*
 * Implements the permission gateway with Google Sign-In and Google Fit, limited to step count
 * delta data. The account lookup, the permission request and the permission check all reuse the
 * same lazily built fitness options, so they all refer to one set of data types.
 */
package fit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.talratix.guarda.health.ui.GoogleFitPermissionActivity
import java.util.Date

class GoogleFitPermissions : FitPermissionGateway {
    private val fitnessOptions by lazy {
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .build()
    }

    /**
     * Asks the user to grant the fitness scope from the given activity; the result comes back to
     * that activity under request code 100.
     */
    override fun requestPermissions(activity: GoogleFitPermissionActivity) {
        GoogleSignIn.requestPermissions(
            activity,
            100,
            getAccount(activity),
            fitnessOptions
        )
    }

    override fun getAccount(context: Context): GoogleSignInAccount {
        return GoogleSignIn.getAccountForExtension(context, fitnessOptions)
    }

    override fun hasPermissions(context: Context): Boolean {
        // Activity recognition is a runtime permission only from Android 10 on
        val hasActivityRecognitionPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        // Both checks must pass: a granted fitness scope with denied activity recognition on
        // Android 10 or later still returns false.
        return hasActivityRecognitionPermission && GoogleSignIn.hasPermissions(getAccount(context), fitnessOptions)
    }

    override fun startPermissionActivity(context: Context, lastSyncDate: Date) {
        val intent = Intent(context, GoogleFitPermissionActivity::class.java).apply {
            // NEW_TASK is needed because the context passed in may not be an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Date is Serializable, so it is passed as a serializable extra.
            putExtra("date_last_sync", lastSyncDate)
        }
        context.startActivity(intent)
    }
}
