package answer

import app.triage.model.Answer

/** Whether the picked answer is the yes option (key "yes"), as the address step sends its yes/no questions. */
fun Answer.isYes(): Boolean = key == "yes"
