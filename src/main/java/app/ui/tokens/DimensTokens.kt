package app.ui.tokens

/** The app's dimensions (app.ui.dimens11.Dimens) under the name the onboarding screens import. */
typealias DimensTokens = app.ui.dimens11.Dimens
