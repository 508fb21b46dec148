package models

/**
 * An in-memory cache of one model (for instance the member's selected trainer), shared by the use
 * cases that read and write it. Null until a model is stored.
 */
class ModelHolder<T> {
    var model: T? = null
}
