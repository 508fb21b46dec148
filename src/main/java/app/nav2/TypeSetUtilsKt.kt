/*
 * Gathers unrelated helpers: a regex step that finds the next match, a navigation-graph
 * registration for SimpleRoute, a month-calendar factory, and two functions that put an h_2 entry
 * built from xK.e_2 annotations into an X_2.
 */
package app.nav2

import androidx.compose.runtime.internal.ComposableLambda
import app.calendar.CalendarUtils
import monthly.MonthlyView
import app.calendar.ui.MonthCalendar
import app.navigation.NavigationObserver
import app.routes.SimpleRoute
import i5.H_2
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import kotlin.reflect.jvm.internal.impl.types.X_2

/**
 * Matcher.find(from) resets the matcher and searches from that index, so it returns null when no
 * match exists at or after from.
 */
fun findNext(matcher: Matcher, from: Int, input: CharSequence): nL.i_2? {
    if (!matcher.find(from)) {
        return null
    }
    return nL.i_2(matcher, input)
}

/**
 * The value from BI.d_2(3) is passed in two option slots and the others are null; the route has an
 * empty argument map and no deep links.
 */
fun H_2.addSimpleDestination(observer: NavigationObserver) {
    val transition = BI.d_2(3)
    val content = GH.e_2(observer, 1)
    val composableContent = ComposableLambda(-1085565618, content, true)
    k5.o.a(
        this,
        SimpleRoute::class,
        emptyMap(),
        emptyList(),
        transition,
        null,
        transition,
        null,
        composableContent
    )
}

fun createMonthCalendar(monthlyView: MonthlyView): MonthCalendar<*> {
    // Week rules come from Locale.FRANCE, but the time zone is reset to the device default, so
    // weeks follow that locale while dates use local time.
    var calendar = Calendar.getInstance(Locale.FRANCE)
    calendar.setTimeZone(Calendar.getInstance().getTimeZone())
    var period = monthlyView.period
    var weekDays = CalendarUtils.weekDays(calendar)
    var onSelect = BL.c_2(monthlyView, 4)
    return MonthCalendar(
        calendar,
        period.year,
        period.month,
        weekDays,
        onSelect
    )
}

fun X_2.replaceAnnotations(newAnnotations: xK.e_2): X_2 {
    var attributes = this

    // This is an identity comparison (===), so an equal but distinct annotations object still goes
    // through the rebuild.
    if (kotlin.reflect.jvm.internal.impl.types.i_2.a(attributes) === newAnnotations) {
        return attributes
    }

    val existing = kotlin.reflect.jvm.internal.impl.types.i_2.b.a(
        attributes,
        kotlin.reflect.jvm.internal.impl.types.i_2.a[0]
    ) as kotlin.reflect.jvm.internal.impl.types.h_2?
    if (existing != null) {
        // A new X_2 is built only when filtering really removed an entry; if the size is
        // unchanged, the receiver is kept as it is.
        val withoutExisting: X_2? =
            if (!attributes.isEmpty()) {
                val list = ArrayList<Any?>()
                for (attribute in attributes.a) {
                    if (attribute != existing) {
                        list.add(attribute)
                    }
                }
                if (list.size != attributes.a.d()) {
                    X_2.a_2.f(list)
                } else {
                    attributes
                }
            } else {
                attributes
            }

        if (withoutExisting != null) {
            attributes = withoutExisting
        }
    }

    // Empty annotations add nothing, so the result keeps only the filtered entries.
    if (newAnnotations.iterator().hasNext() || !newAnnotations.isEmpty()) {
        val attribute = kotlin.reflect.jvm.internal.impl.types.h_2(newAnnotations)
        val index = X_2.d.e(attribute.b())

        // The new entry is added only when attributes.a has nothing at that index; otherwise
        // attributes is returned as it stands.
        if (attributes.a.get(index) == null) {
            if (attributes.isEmpty()) {
                // An empty receiver gets a new single-entry X_2; otherwise the entry is combined
                // with the existing ones.
                return X_2(listOf(attribute))
            }
            return X_2.a_2.f(TJ.u_2.E0(attribute, TJ.u_2.Y0(attributes)))
        }
    }

    return attributes
}

/**
 * Empty annotations give the shared X_2.e; any others are wrapped in a single h_2 entry.
 */
fun xK.e_2.toDefaultAttributes(): X_2 {
    if (isEmpty()) {
        return X_2.e
    } else {
        val list = listOf(kotlin.reflect.jvm.internal.impl.types.h_2(this))
        return X_2.a_2.f(list)
    }
}
