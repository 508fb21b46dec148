/*
 * Returns a new value on each invoke, chosen by id: 0 gives a polymorphic Option serializer, 1 a
 * Program list serializer, and any other id a CVImage sized from Pools with three 8-bit channels;
 * nothing is cached, and callers cast the Any result.
 */
package academy.survey

import app.events2.Program
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVPixelFormat
import com.talratix.computervisionlib.pooling.Pools
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer

class LazyFactory(private val _id : Int): Function0<Any> {
    @OptIn(InternalSerializationApi::class)
    override operator fun invoke(): Any {
        when(this._id) {
            // Classes and serializers pair by index, so a new Option subtype needs an entry at the
            // same position in both arrays.
            0 -> return SealedClassSerializer(
                "com.talratix.guarda.academy.common.logic.survey.Option",
                Option::class,
                arrayOf(Option.FreeText::class, Option.SingleChoice::class),
                arrayOf(Option.FreeText.serializer(), Option.SingleChoice.serializer()),
            )

            1 -> return ListSerializer(Program.serializer())
            else -> return CVImage(Pools.height, Pools.width, CVPixelFormat.CV_8UC3)
        }
    }
}
