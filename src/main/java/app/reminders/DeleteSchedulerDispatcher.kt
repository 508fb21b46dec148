/*
 * Runs one of several refresh or cleanup actions, chosen by the constructor that built the
 * instance. Each constructor stores a kind code plus an untyped store and service, and invoke
 * casts them back according to that code. Kind 0 reads all reminders and then runs
 * SaveRemindersUseCase. Every other kind goes down the favourites path.
 */
package app.reminders

import app.ext.toResult
import app.pickup.PickupStateList
import app.reminder.db.ReminderDao
import app.result.Result2
import app.schedule.pickup2.GetPickupAvailabilityUseCase
import favourite.mapping.toEntityList
import favourite.request.getFavouritesRequest as getFavourites
import feedback.oncall.FeedbackServiceCodes
import storage.favorites.FavoriteDao

class DeleteSchedulerDispatcher {
    /**
     * Set to 0 by the reminder constructor, 2 by the favourites constructor and 1 by the pickup
     * constructor. Only 0 has its own branch in invoke.
     */
    private val kind: Int

    private val store: Any
    private val service: Any

    constructor(reminderDao: ReminderDao, deletePendingReminders: SaveRemindersUseCase) {
        this.kind = 0
        this.store = reminderDao
        this.service = deletePendingReminders
    }

    constructor(favoriteDao: FavoriteDao, favouritesService: FeedbackServiceCodes) {
        this.kind = 2
        this.store = favoriteDao
        this.service = favouritesService
    }

    constructor(schedulePickupCache: PickupStateList, pickupService: GetPickupAvailabilityUseCase) {
        this.kind = 1
        this.store = schedulePickupCache
        this.service = pickupService
    }

    /**
     * Returns Unit for kind 0 or when an exception is caught, and the favourites Result2
     * otherwise, so callers that need the value must check its type.
     */
    suspend operator fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val dao = this.store as ReminderDao
                val scheduler = this.service as SaveRemindersUseCase
                // The returned list is discarded; this call only has to finish before the
                // scheduler runs.
                dao.getAll()
                scheduler.invoke()
                return Unit
            }
            else -> {
                return try {
                    val favouritesService = this.service as FeedbackServiceCodes
                    // Only a Result2.Success writes to FavoriteDao. An error result is returned
                    // without touching the stored favourites.
                    val favourites = favouritesService.apiCall { favouritesService.getFavourites() }.toResult()
                    if (favourites is Result2.Success) {
                        val favouriteList = favourites.data
                        val dao = this.store as FavoriteDao
                        dao.updateFavorites(favouriteList.toEntityList())
                    }
                    favourites
                } catch (e: Exception) {
                    Unit
                }
            }
        }
    }
}
