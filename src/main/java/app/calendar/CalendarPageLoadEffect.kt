package app.calendar

class CalendarPageLoadEffect(
    val pagerState: y0.b_2,
    val page: Int
) : suspend (rL.D_2) -> Unit {
    override suspend fun invoke(scope: rL.D_2) {
        // The page is passed straight through and is not range-checked here.
        y0.K_2.x(
            pagerState,
            page
        )
    }
}
