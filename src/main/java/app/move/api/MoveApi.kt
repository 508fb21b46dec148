package app.move.api

import hO.D_2
import jO.f_2
import jO.t_2
import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter

interface MoveApi {
    /**
     * month and year are passed as plain Ints with no range check here, so callers choose the
     * month numbering.
     */
    @f_2("move/v1/month/overview")
    @LanguageParameter
    suspend fun getMonthlyOverview(
        @t_2("month")
        month: Int,
        @t_2("year")
        year: Int
    ): D_2<MonthlyOverviewResponse>

    @f_2("move/v1/streaks/info")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getStreakInfo(): D_2<StreakInfoResponse>
}
