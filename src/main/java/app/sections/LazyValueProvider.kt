/*
 * Hands back a value picked by an integer, building serializers and other objects only when invoke
 * runs.
 */
package app.sections

import academy.domain.QuestionErrorType
import app.chipper2.EventLogger
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer

// Supplies one of several lazily created values, chosen by [selector].
@OptIn(InternalSerializationApi::class)
class LazyValueProvider(@JvmField val selector: Int) : () -> Any {
  /**
   * Registers a single subclass, Section, with its generated serializer under the fully qualified
   * sealed class name.
   */
  private fun getStartedSectionsSerializer(): SealedClassSerializer<GetStartedSections> {
    val sealedSerializer = SealedClassSerializer(
      "com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections",
      GetStartedSections::class,
      arrayOf(GetStartedSections.Section::class),
      arrayOf(GetStartedSections.Section.serializer())
    )
    return sealedSerializer
  }

  /**
   * Registers no subclasses, so this serializer knows no concrete type of QuestionErrorType.
   */
  private fun questionErrorTypeSerializer(): SealedClassSerializer<QuestionErrorType> {
    val sealedSerializer = SealedClassSerializer(
      "com.talratix.guarda.academy.common.logic.domain.QuestionErrorType",
      QuestionErrorType::class,
      emptyArray(),
      emptyArray()
    )
    return sealedSerializer
  }

  override fun invoke(): Any {
    val ix = this.selector
    // Selectors 0 to 5 map to fixed cases; any other value, negatives included, falls through to
    // the QuestionErrorType serializer. Both serializers are rebuilt on each call.
    return when (ix) {
            0 -> this.getStartedSectionsSerializer()
            1 -> Unit
            2 -> false
            3 -> "handleStartMovementEvent"
            4 -> EventLogger.getLogger("FitbitHealthHistoryImpl")
            5 -> wG.d_2(-1)
            else -> this.questionErrorTypeSerializer()
        }
  }
}
