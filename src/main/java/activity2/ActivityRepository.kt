/*
 * Holds an activity DAO, an AnalyticsHolder and member preferences as public properties, and
 * defines no behaviour of its own.
 */
package activity2

import activity.dao.ActivityDao
import app.analytics4.AnalyticsHolder
import app.preferences2.MemberPreferences

class ActivityRepository constructor(
  val activityDao: ActivityDao,
  val activityCache: AnalyticsHolder,
  val appSharedPreferences: MemberPreferences
)
