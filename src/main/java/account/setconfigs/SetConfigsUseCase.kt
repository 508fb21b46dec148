/*
 * Decides whether this device should use computer vision from remote compatibility rules, build
 * info, the front camera and the app locale, then reports that verdict to the backend. The stored
 * preference is updated unless the user toggled it, models are fetched in the background when
 * capability turns on, and an analytics event is logged before the request result is returned.
 */
package account.setconfigs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.talratix.guarda.locale.AppLocaleResolver
import telrevio.TelreVioSource
import app.cv.session.GetCvModelsUseCase
import holder2.SessionHolder
import app.ext.toEmptyResult
import app.info.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.preferences2.CvPreferences
import app.result.Result2 as Result
import sessionsetup.containsIgnoreCase

class SetConfigsUseCase(
    private val setConfigsRequest: SetConfigsRequest,
    private val cvPreferences: CvPreferences,
    private val computerVisionConfigs: TelreVioSource,
    private val deviceInfo: AppInfo,
    private val accountEvents: SessionHolder,
    private val configSource: GetCvModelsUseCase,
    private val fireAndForgetScope: CoroutineScope,
    private val context: Context,
    private val localeManager: AppLocaleResolver,
) {

    suspend operator fun invoke(): Result<Unit> {
        // Without compatibility rules nothing is stored, logged or sent, and the call simply
        // succeeds.
        val conf = computerVisionConfigs.deviceCompatibilityRules ?: return Result.Success(Unit)
        val preference = cvPreferences.isDeviceCVCapable
        // Read before the preference may be overwritten below, so it still holds the previous
        // value for the check that starts the model download.
        val currentValue = preference.asFlow().first()

        val modelName = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // A release string that is not a plain integer, such as one containing a dot, yields null
        // here.
        val osVersion = Build.VERSION.RELEASE.toIntOrNull()

        // A device on the model list is never CV capable; otherwise it needs a front camera and an English locale
        val isCvCapable = if (!conf.devices.blackList.containsIgnoreCase(modelName)) {
            // Models on the white list and devices from a listed manufacturer skip the OS-version
            // check; for example, an unlisted model from an unlisted maker on version 14 passes
            // only if 14 is in conf.osVersion.
            val isOsSupported = if (!conf.devices.whiteList.containsIgnoreCase(modelName) && !conf.manufacturers.containsIgnoreCase(manufacturer)) {
                osVersion in conf.osVersion
            } else {
                true
            }
            isOsSupported && context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) &&
                localeManager.resolveAppLocale().isEnglish
        } else {
            false
        }

        // A value the user set by hand is kept, but the backend still receives the computed
        // verdict.
        if (!cvPreferences.hasToggledDeviceCVCapablePreference) {
            preference.set(isCvCapable)
        }

        // Only a change from false to true starts the download, and invoke does not wait for it.
        if (!currentValue && isCvCapable) {
            fireAndForgetScope.launch { configSource.getModels() }
        }

        // Camera permission is reported whatever the capability verdict is.
        val cameraPermissionStatus =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        accountEvents.session.logEventWithDefaults(
            "MA_device_compatibility",
            "Computer Vision",
            hashMapOf<String, Any?>("state" to isCvCapable.toString()),
        )

        return setConfigsRequest(isCvCapable, cameraPermissionStatus).toEmptyResult()
    }
}
