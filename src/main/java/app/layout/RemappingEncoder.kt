/*
 * Shared base for slot kinds and name remappers. It rewrites JVM type descriptors, method
 * descriptors, signatures, and type, method-handle and dynamic-constant values through a name
 * mapping. It also acts as a kotlinx.serialization Encoder and CompositeEncoder. Remapping flows
 * through remapType, which recurses into arrays and method types and looks object types up in the
 * MappingRemapper mapping; the other remap methods build on it and on the abstract field and
 * method name hooks. Each element write calls the encodeElement hook with its index before the
 * value, and each primitive write ends in encodeValue.
 */
package app.layout

import android.graphics.Path
import app.camera.bridge.OpenChannelProviderHelper
import bytecode.DynamicConstant
import bytecode.MethodHandleRef
import bytecode.TypeRef
import cachestore.CacheStore
import checks.Checks
import com.google.common.hash.c_2
import decoding.InputBuffer
import delegating.DelegateHost
import function.Function1
import java.nio.ByteBuffer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import remap.MappingRemapper
import remap.SignatureRemappingVisitor
import response.GoSession
import serialinternal.ElementDescriptor
import signature.SignatureBuilder
import signature.SignatureParser

abstract class RemappingEncoder : c_2, Encoder, CompositeEncoder {
    /**
     * Kind tag. Kind 9 makes toString print the DelegateHost delegate.
     */
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Ignores its argument and always sets kind 10.
     */
    constructor(type0: Boolean) {
        this.type = 10
    }

    companion object {
        /**
         * Marked volatile, so a write on one thread is visible to reads on other threads without
         * locking.
         */
        @Volatile
        @JvmField
        var sharedCache: CacheStore.Entry? = null

        /**
         * Example: describeValue(3, "bad") returns "bad value: 3".
         */
        @JvmStatic
        fun describeValue(value: Any, message: String): String = "$message value: $value"
    }

    /**
     * data is dereferenced with !!, so a null data throws NullPointerException. The buffer must
     * also sit at position 0 and be array-backed with offset 0, as passed to Checks.checkArgument,
     * before createImage gets the buffer and its data.
     */
    open fun bufferToImage(buffer: InputBuffer): GoSession? {
        val image = buffer.data!!
        Checks.checkArgument(image.position() == 0 && image.hasArray() && image.arrayOffset() == 0)
        return createImage(buffer, image)
    }

    /**
     * No-op hook that every element writer calls with the descriptor and index before writing the
     * value.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {
    }

    /**
     * Every primitive encode method ends here, and so does encodeEnum with its index. The base
     * class therefore rejects all of them with a SerializationException that names both classes.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException(
            "Non-serializable ${value::class} is not supported by ${this::class} encoder"
        )
    }

    /**
     * Builds a TypeRef from the string with TypeRef.getType and returns the descriptor of its
     * remapped form; remapValue passes field descriptors here.
     */
    open fun remapTypeName(internalName: String): String {
        return remapType(TypeRef.getType(internalName)).getDescriptor()
    }

    /**
     * Example with foo mapped to baz: "(Lfoo;I)V" becomes "(Lbaz;I)V". Each argument is remapped
     * in order, and a void return is appended as ")V" without remapping.
     */
    open fun remapMethodDescriptor(descriptor: String): String {
        // Returned as is, since a no-argument void descriptor has nothing to remap.
        if ("()V" == descriptor) {
            return descriptor
        }

        val descriptorBuilder = StringBuilder("(")
        val arguments: Array<TypeRef> = TypeRef.getArgumentTypes(descriptor)
        for (argument in arguments) {
            descriptorBuilder.append(remapType(argument).getDescriptor())
        }
        val returnType: TypeRef =
            TypeRef.getTypeInternal(TypeRef.getReturnTypeOffset(descriptor), descriptor.length, descriptor)
        if (returnType === TypeRef.VOID_TYPE) {
            descriptorBuilder.append(")V")
        } else {
            descriptorBuilder.append(')').append(remapType(returnType).getDescriptor())
        }
        return descriptorBuilder.toString()
    }

    /**
     * Null in, null out. SignatureRemappingVisitor wraps signatureBuilder and this encoder. With
     * usePartialTypes the string goes to SignatureParser.parseType from offset 0 instead of
     * through accept on the full parser. The result is the builder's text after parsing.
     */
    open fun remapSignature(signature: String?, usePartialTypes: Boolean): String? {
        if (signature == null) {
            return null
        }

        val signatureReader = SignatureParser(signature, 0)
        val signatureBuilder = SignatureBuilder()
        val signatureVisitor = SignatureRemappingVisitor(signatureBuilder, this)
        if (usePartialTypes) {
            SignatureParser.parseType(signature, 0, signatureVisitor)
        } else {
            signatureReader.accept(signatureVisitor)
        }
        return signatureBuilder.builder.toString()
    }

    open fun remapType(type: TypeRef): TypeRef {
        // Sorts: 9 array, 10 object, 11 method.
        when (type.getSort()) {
            // Example: "[[Lfoo;" has 2 dimensions. "[[" is rebuilt, and the element descriptor
            // read from valueBegin + 2 up to valueEnd ("Lfoo;") is remapped and appended.
            9 -> {
                val descriptorBuilder = StringBuilder()
                for (i in 0 until type.getDimensions()) {
                    descriptorBuilder.append('[')
                }
                val elementType: TypeRef =
                    TypeRef.getTypeInternal(type.valueBegin + type.getDimensions(), type.valueEnd, type.valueBuffer)
                return TypeRef.getType(descriptorBuilder.append(remapType(elementType).getDescriptor()).toString())
            }
            10 -> {
                val internalName: String = type.getInternalName()
                // Works only when this is a MappingRemapper; any other subclass that reaches an
                // object type here fails the cast with ClassCastException. An unmapped name
                // returns the original TypeRef.
                val remappedInternalName: String? = (this as MappingRemapper).mapping[internalName]
                return if (remappedInternalName != null) TypeRef.getObjectType(remappedInternalName) else type
            }
            // Method types recurse through remapMethodDescriptor, which calls back into remapType
            // for each part.
            11 -> return TypeRef.getMethodType(remapMethodDescriptor(type.getDescriptor()))
            else -> return type
        }
    }

    /**
     * Null in, null out; otherwise the name is wrapped as an object type so it goes through the
     * mapping lookup.
     */
    open fun remapInternalName(internalName: String?): String? {
        if (internalName == null) {
            return null
        }
        return remapType(TypeRef.getObjectType(internalName)).getInternalName()
    }

    /**
     * Clones the input on the first entry that yields a remapped name, so the caller's array is
     * never written. If no entry yields one, the input array itself is returned.
     */
    open fun remapInternalNames(internalNames: Array<String>): Array<String> {
        var remappedInternalNames: Array<String>? = null
        for (i in internalNames.indices) {
            val internalName: String? = internalNames[i]
            val remappedInternalName: String? = remapInternalName(internalName)
            if (remappedInternalName != null) {
                if (remappedInternalNames == null) {
                    remappedInternalNames = internalNames.clone()
                }
                remappedInternalNames!![i] = remappedInternalName
            }
        }
        return remappedInternalNames ?: internalNames
    }

    /**
     * Anything that is not a TypeRef, MethodHandleRef or DynamicConstant is returned unchanged.
     */
    open fun remapValue(value: Any?): Any? {
        if (value is TypeRef) {
            return remapType(value)
        }
        if (value is MethodHandleRef) {
            val tag: Int = value.tag
            val owner: String = value.owner
            val name: String = value.name
            val descriptor: String = value.descriptor
            // Tags up to 4 refer to fields.
            val isField: Boolean = tag <= 4
            // The new handle gets the remapped owner, but the name hooks still receive the
            // original owner.
            return MethodHandleRef(
                remapInternalName(owner),
                tag,
                if (isField) remapFieldName(owner, name) else remapMethodName(owner, name, descriptor),
                if (isField) remapTypeName(descriptor) else remapMethodDescriptor(descriptor),
                value.isInterface
            )
        }
        if (value is DynamicConstant) {
            val length = value.bootstrapMethodArguments.size
            val remappedArguments = arrayOfNulls<Any>(length)
            // Each bootstrap argument goes back through remapValue, so nested types, handles and
            // constants are rewritten too.
            for (i in 0 until length) {
                remappedArguments[i] = remapValue(value.bootstrapMethodArguments[i])
            }
            val descriptor: String = value.descriptor
            val name: String = value.name
            // The name is looked up under a key built by OpenChannelProviderHelper.concatStrings
            // from ".", name and descriptor, and falls back to the original name. The bootstrap
            // method is remapped here and cast back to MethodHandleRef.
            return DynamicConstant(
                (this as MappingRemapper).mapping[OpenChannelProviderHelper.concatStrings(".", name, descriptor)] ?: name,
                remapTypeName(descriptor),
                remapValue(value.bootstrapMethod) as MethodHandleRef,
                remappedArguments
            )
        }
        return value
    }

    /**
     * Name hooks used by remapValue for method handles; both receive the unmapped owner.
     */
    abstract fun remapFieldName(owner: String?, name: String?): String?

    abstract fun remapMethodName(owner: String?, name: String?, descriptor: String?): String?

    abstract fun readValue(): Any?

    abstract fun valueOrFail(): Any?

    abstract fun matchesKey(key: KeyedFunction<*>?): Boolean

    abstract fun lookupValue(name: String?): Any?

    abstract fun hasMapping(name: String?): Boolean

    abstract fun createImage(buffer: InputBuffer?, data: ByteBuffer?): GoSession?

    abstract fun createPath(left: Float, top: Float, right: Float, bottom: Float): Path?

    abstract fun createMapper(
        mapper: Function1?,
        which: String?
    ): RemappingEncoder?

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        // Returns this, so nested structures write through the same encoder and endStructure has
        // nothing to close.
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * The interface default is called but its answer is ignored, so element default values are
     * always encoded.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        super<CompositeEncoder>.shouldEncodeElementDefault(descriptor, index)
        return true
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    /**
     * Enums are encoded as their index within enumDescriptor, not by name.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    /**
     * Inline values are written through this same encoder.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    /**
     * Nulls are rejected here, and encodeNotNullMark does nothing, so non-null values carry no
     * marker.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    /**
     * Runs the element hook for index, then returns this encoder, because encodeInline returns
     * this for the element's descriptor.
     */
    override fun q(descriptor: ElementDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeNotNullMark() {
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    /**
     * Every element writer below follows the same order: encodeElement first, then the matching
     * value method, which throws through encodeValue unless overridden.
     */
    override fun f(descriptor: ElementDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    override fun k(descriptor: ElementDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun t(index: Int, value: Int, descriptor: SerialDescriptor) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun C(descriptor: ElementDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean
    ) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        // Uses the Encoder default, so a null value under a non-nullable descriptor reaches
        // encodeNull and throws.
        super<Encoder>.encodeNullableSerializableValue(serializer, value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        // encodeSerializableValue hands this encoder to the serializer, which calls back into the
        // encode methods above.
        encodeSerializableValue(serializer, value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun toString(): String {
        // Kind 9 must be a DelegateHost.DelegateEncoder, or the cast throws; every other kind uses
        // the default toString.
        return when (type) {
            9 -> (this as DelegateHost.DelegateEncoder).delegate.toString()
            else -> super.toString()
        }
    }
}
