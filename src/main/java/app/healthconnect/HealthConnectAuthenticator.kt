/*
 * Decides whether the app may read Health Connect data, and counts how often the permission
 * request has been shown. Read and write permission strings are built from record classes.
 * isAccessAuthorized needs the provider to report SDK_AVAILABLE and at least one read permission
 * to be granted, and refreshAccessState stores that answer in a state flow. A stored counter in
 * HealthPreferences gates canLaunchPermissionRequest and is raised by incrementSavedVersion. The
 * client is resolved through Lazy only when granted permissions are first queried.
 */
package app.healthconnect

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SkinTemperatureRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import app.preferences2.HealthPreferences
import dagger.Lazy
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class HealthConnectAuthenticator(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val healthPreferences: HealthPreferences,
    private val healthConnectClient: Lazy<HealthConnectClient>,
) {
    /**
     * Read permissions for ten record types, and the only set hasAnyPermissions checks, so write
     * grants alone never count as authorized.
     */
    val recordTypes: Set<String> =
        setOf(
            HealthPermission.getReadPermission(StepsRecord::class),
            HealthPermission.getReadPermission(HeartRateRecord::class),
            HealthPermission.getReadPermission(SkinTemperatureRecord::class),
            HealthPermission.getReadPermission(SleepSessionRecord::class),
            HealthPermission.getReadPermission(DistanceRecord::class),
            HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
            HealthPermission.getReadPermission(HeartRateVariabilityRmssdRecord::class),
            HealthPermission.getReadPermission(ExerciseSessionRecord::class),
            HealthPermission.getReadPermission(RestingHeartRateRecord::class),
            HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class),
        )

    /**
     * Write permissions for three record types; hasPermission tests a record class against write
     * grants like these.
     */
    val writePermissionTypes: Set<String> =
        setOf(
            HealthPermission.getWritePermission(StepsRecord::class),
            HealthPermission.getWritePermission(HeartRateRecord::class),
            HealthPermission.getWritePermission(SleepSessionRecord::class),
        )

    /**
     * Set union of read and write strings, so any duplicate string collapses to one entry.
     */
    val allPermissions = recordTypes + writePermissionTypes

    /**
     * Bound to the same provider package that isHealthConnectInstalled queries.
     */
    val permissionContract =
        PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata")

    /**
     * Holds false until the first refresh finishes.
     */
    private val accessAuthorizedState = MutableStateFlow(false)

    /**
     * With SharingStarted.Eagerly, collection begins at construction in coroutineScope, so one
     * refresh runs right away.
     */
    init {
        // Refreshes the authorization state as soon as collection starts
        accessAuthorizedState
            .onStart { refreshAccessState() }
            .stateIn(coroutineScope, SharingStarted.Eagerly, false)
    }

    /**
     * The && short-circuits: without the provider, getGrantedPermissions never runs and the Lazy
     * client is not created.
     */
    suspend fun isAccessAuthorized(): Boolean =
        isHealthConnectInstalled() && hasAnyPermissions()

    // The permission request may be launched while fewer than two requests were made
    suspend fun canLaunchPermissionRequest() =
        healthPreferences.healthConnectPermissionRequests.get() < 2

    /**
     * The first call resolves the Lazy client.
     */
    suspend fun getGrantedPermissions() =
        healthConnectClient.get().permissionController.getGrantedPermissions()

    /**
     * An empty grant set gives false.
     */
    suspend fun hasAnyPermissions() =
        getGrantedPermissions().any { it in recordTypes }

    /**
     * Checks only the write permission for the class, so a class with just read access gives
     * false.
     */
    suspend fun hasPermission(eventType: KClass<out Record>) =
        getGrantedPermissions().contains(HealthPermission.getWritePermission(eventType))

    /**
     * Any status other than SDK_AVAILABLE gives false.
     */
    fun isHealthConnectInstalled() =
        HealthConnectClient.getSdkStatus(
            context = context,
            providerPackageName = "com.google.android.apps.healthdata",
        ) ==
            HealthConnectClient.SDK_AVAILABLE

    suspend fun refreshAccessState() {
        accessAuthorizedState.value = isAccessAuthorized()
    }

    /**
     * Reads the count and stores it plus one, so the counter goes 0, 1, 2 over two calls, after
     * which canLaunchPermissionRequest returns false.
     */
    suspend fun incrementSavedVersion() {
        healthPreferences.healthConnectPermissionRequests.get()
            .let { healthPreferences.healthConnectPermissionRequests.set(it + 1) }
    }
}
