/*
 * Returns a value on each invoke, chosen by id: 0 gives an OptionValue list serializer, 1 Unit, 2
 * the Level serializer, 3 a new ARGB_8888 bitmap Pools.width wide and Pools.height tall, and any
 * other id a fixed string.
 */
package academy.survey

import android.graphics.Bitmap
import com.talratix.chipper.Level
import com.talratix.computervisionlib.pooling.Pools
import kotlinx.serialization.builtins.ListSerializer

class ValueFactory(private val _id : Int): Function0<Any> {
    override operator fun invoke(): Any {
        when(this._id) {
            0 -> return ListSerializer(OptionValue.serializer())
            1 -> return Unit
            2 -> return Level.serializer()
            3 -> return Bitmap.createBitmap(
                Pools.width,
                Pools.height,
                Bitmap.Config.ARGB_8888
            )
            else -> return "onWrongLimb"
        }
    }
}
