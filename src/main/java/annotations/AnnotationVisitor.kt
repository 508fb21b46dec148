package annotations

import app.api.ItemFactory
import app.structure.AnnotationArgumentHolder

interface AnnotationVisitor {
    fun visit(holder: AnnotationArgumentHolder?, descriptor: ItemFactory)

    /**
     * Does nothing with the holder or factory. Use it where a visitor is required but no argument
     * handling is wanted.
     */
    object EmptyAnnotationVisitor : AnnotationVisitor {
        override fun visit(holder: AnnotationArgumentHolder?, descriptor: ItemFactory) {
            //descriptor is not used
        }
    }
}
