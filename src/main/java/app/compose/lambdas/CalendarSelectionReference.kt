/*
 * Wraps two view model methods as one two-argument function reference with reflection metadata. A
 * variant of 1 reports AcademySearchViewModel.goToSeries and any other value reports
 * HomeViewModel.onMonthlyCalendarMonthSelected. invoke runs the calendar branch for 0 and the
 * series branch otherwise.
 */
package app.compose.lambdas

import academy.search.ui.AcademySearchViewModel
import com.talratix.guarda.domain.academy.AcademyContent
import app.home.viewmodel.HomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Two-argument reference: HomeViewModel.onMonthlyCalendarMonthSelected for variant 0,
 * AcademySearchViewModel.goToSeries for variant 1.
 */
internal class CalendarSelectionReference(
    receiver: Any?,
    private val variant: Int,
) : FunctionReferenceImpl(
    2,
    receiver,
    if (variant == 1) AcademySearchViewModel::class.java else HomeViewModel::class.java,
    if (variant == 1) "goToSeries" else "onMonthlyCalendarMonthSelected",
    if (variant == 1) "goToSeries(ILjava/lang/String;)V" else "onMonthlyCalendarMonthSelected(II)V",
    0
), Function2<Any?, Any?, Unit> {

    /**
     * Arguments arrive untyped, so a value of the wrong type fails with ClassCastException here
     * rather than when the reference is built.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (variant) {
            0 -> {
                (receiver as HomeViewModel).onMonthlyCalendarMonthSelected((arg1 as Number).toInt(), (arg2 as Number).toInt())
            }
            else -> {
                val seriesId = (arg1 as Number).toInt()
                val title = arg2 as String
                val viewModel = receiver as AcademySearchViewModel
                // The click is tracked against the search text current at click time, and this
                // happens before navigation.
                val tracker = viewModel.searchCardTracker
                val searchKey = viewModel.searchQuery.current()
                tracker.trackResultClick(
                    searchKey = searchKey,
                    contentId = seriesId,
                    position = seriesId,
                    content = AcademyContent.SERIES
                )
                // Navigation reuses the series id and takes the title from the second argument.
                viewModel.navigateToSeries(seriesId, title)
            }
        }
    }
}
