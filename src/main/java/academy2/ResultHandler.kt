package academy2

import academy.ui2.AcademyViewModel
import academy3.AcademyTag

public class ResultHandler(val receiver: AcademyViewModel) : (AcademyTag) -> Unit {
  override fun invoke(tag: AcademyTag) {
    // Forwards the chosen tag unchanged, with no tracking or state change here.
    receiver.onTagSelected(tag = tag);
  }
}
