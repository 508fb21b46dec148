package app.compose.lambdas

/**
 * Draws a part of the home screen that the home feed hands in through HomeDataUiState.homeUiContent
 * (null when the feed has none). Its one caller, the home screen's error/content lambda, asks it to
 * draw the calendar section; that member is added with its caller, which needs the home view model.
 */
interface HomeScreenRenderer
