/*
 * Forwards a chosen filter tag to the view model's tag selection through the named newSelectedTag
 * argument.
 */
package academy2

import academy.ui2.AcademyViewModel
import academy3.AcademyTag
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey

public class ResultHandler(val receiver: AcademyViewModel) : (AcademyTag<FilterTagKey>) -> Unit {
  override fun invoke(tag: AcademyTag<FilterTagKey>) {
    receiver.onTagSelected(newSelectedTag = tag);
  }
}
