package app.ui.compose6

import app.layout.RemappingEncoder

// UI state returned by RiveLoadTracker.
data object EmptyRiveState : RemappingEncoder(5)
