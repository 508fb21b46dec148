/*
 * Abstracts the fitness permission flow: getting the account, checking and requesting permissions,
 * and opening the permission screen with the last sync date.
 */
package fit

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.talratix.guarda.health.ui.GoogleFitPermissionActivity
import java.util.Date

interface FitPermissionGateway {
    fun requestPermissions(activity: GoogleFitPermissionActivity)
    fun getAccount(context: Context): GoogleSignInAccount
    fun hasPermissions(context: Context): Boolean
    fun startPermissionActivity(context: Context, lastSyncDate: Date)
}
