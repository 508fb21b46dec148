package app.releasenotes

import app.model3.ReleaseNote

/** The release notes stored for the member's unit in her language (English where hers has none), in stored order. */
data class ReleaseNotes(val notes: List<ReleaseNote>)
