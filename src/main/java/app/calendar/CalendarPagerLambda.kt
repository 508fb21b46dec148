/*
 * Pager page content that turns each page index into a Calendar shifted from currentCalendar by
 * viewType and page. It caches that Calendar in the composition slot, formats it with
 * DateFormats.formatCalendar and hands the text to CalendarContent with the stored members. The
 * cached Calendar survives recomposition of the same page slot until a key or the page changes.
 */
package app.calendar

import androidx.compose.runtime.Composer
import app.dates.DateFormats
import app.sections.MindMonthlyCalendar
import app.sections.MonthlyCalendar
import com.talratix.guarda.common.ui.calendar.CalendarViewType
import com.talratix.guarda.domain.member.MemberUnitType
import calendar.shiftCalendar
import java.util.Calendar

class CalendarPagerLambda(
    val viewType: CalendarViewType,
    val title: String,
    val memberUnitType: MemberUnitType,
    val isSelected: Boolean,
    val monthlyCalendar: MonthlyCalendar,
    val calendar: MindMonthlyCalendar,
    val subtitle: String,
    val onDateSelected: Function1<Long, Unit>,
    val onPageChange: Function1<Int, Unit>,
    val currentCalendar: Calendar
) : Function4<y0.B_2, Int, Composer, Int, Unit> {
    override fun invoke(
        pagerScope: y0.B_2,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // The page's calendar is recomputed when the view type, title or page changes.
        val keysChanged = composer.changed(viewType.ordinal) or composer.changedInstance(title)
        // Bits 0x70 of changed describe the page argument. With changed = 0, (0 xor 0x30) = 48 >
        // 32, so composer.changed(page) decides. With changed = 0x20, 0x20 xor 0x30 = 16, but
        // (changed and 0x30) == 32, so the page counts as changed without asking the composer.
        val pageChanged = (((changed and 0x70) xor 0x30) > 32 && composer.changed(page) || (changed and 0x30) == 32) or keysChanged
        var shiftedCalendar = composer.rememberedValue()
        // shiftCalendar runs only on a key or page change, or when z() returned Composer.Empty. The
        // result is stored with s.
        if (pageChanged || shiftedCalendar == Composer.Empty) {
            shiftedCalendar = shiftCalendar(
                viewType,
                currentCalendar,
                page
            )
            composer.updateRememberedValue(shiftedCalendar)
        }
        // The value cast here is either the fresh shiftCalendar result or the one stored in this
        // slot by the same branch.
        val dateText = DateFormats.formatCalendar(shiftedCalendar as Calendar)
        CalendarContent(
            memberUnitType,
            isSelected,
            monthlyCalendar,
            calendar,
            subtitle,
            dateText,
            onDateSelected,
            onPageChange,
            composer,
            0
        )
    }
}
