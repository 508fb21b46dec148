package welvevia

import android.content.Context
import android.os.LocaleList
import app.quavitix.GifDrawableEncoder
import app.preferences2.MemberPreferences
import analytics.AnalyticsTracker
import locale.LocaleItem
import locale.LocaleListCompat

// The constructors and the locale-list job that R8 merged into WelveViaUseCase besides the
// client-data lookup (moved here unchanged). Nothing calls them.
class WelveViaLocaleList {
    private val lock:      Any
    private var holder:    Any? = null
    private var preferences: Any? = null

    // ── constructor #2: (Context, MemberPreferences, AnalyticsTracker) ──
    constructor(
        context: Context,
        appSharedPreferences: MemberPreferences,
        analytics: AnalyticsTracker
    ) {
        holder      = context
        preferences = appSharedPreferences
        this.lock   = analytics
    }

    // ── constructor #3: only sets up the lock used by getLocaleList ──
    constructor() {
        holder      = null
        preferences = null
        this.lock   = GifDrawableEncoder()
    }

    // ── locale helper: getLocaleList ──
    // holder keeps the last platform list, preferences the list built from it
    fun getLocaleList(): LocaleListCompat? {
        val systemList = LocaleList.getDefault()
        return synchronized(lock) {
            // Only valid after the no-argument constructor; the others leave objects of other
            // types here and the casts throw.
            val existing = preferences as LocaleListCompat?
            if (existing == null || systemList !== holder as LocaleList?) {
                // Rebuilds only when nothing is cached or the platform returned a different
                // LocaleList instance. The identity check avoids converting on every call.
                val size = systemList.size()
                val items = ArrayList<LocaleItem>(size)
                for (i in 0 until size) {
                    items.add(LocaleItem(systemList[i]))
                }
                val compatList = LocaleListCompat(items)
                // Both fields are written under the lock so the cached list always matches the
                // platform list it came from.
                holder      = systemList
                preferences = compatList
                compatList
            } else {
                existing
            }
        }
    }
}
