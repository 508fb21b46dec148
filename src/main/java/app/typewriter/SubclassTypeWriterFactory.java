/*
 * Byte Buddy type-writer factory that turns the configuration it holds into a TypeWriter.
 * createWriter first prepares the method registry against the instrumented type. It then builds a
 * ForInlining.WithFullProcessing writer from the prepared result, the stored pools, appenders and
 * ASM factories, and a type pool built from the instrumented type and the given pool. create
 * returns a new factory with every builder setting replaced, while the type description and class
 * file locator are carried over from this one. The receiver is never modified.
 */
package app.typewriter;

import java.util.Collections;
import java.util.List;

import net.bytebuddy.ClassFileVersion;
import net.bytebuddy.asm.AsmVisitorWrapper;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.ClassFileLocator;
import net.bytebuddy.dynamic.VisibilityBridgeStrategy;
import net.bytebuddy.dynamic.scaffold.InstrumentedType;
import net.bytebuddy.dynamic.scaffold.MethodGraph;
import net.bytebuddy.dynamic.scaffold.MethodRegistry;
import net.bytebuddy.dynamic.scaffold.TypeValidation;
import net.bytebuddy.dynamic.scaffold.TypeWriter;
import net.bytebuddy.dynamic.scaffold.inline.MethodRebaseResolver;
import net.bytebuddy.dynamic.scaffold.subclass.SubclassImplementationTarget;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.attribute.AnnotationRetention;
import net.bytebuddy.implementation.attribute.AnnotationValueFilter;
import net.bytebuddy.implementation.attribute.TypeAttributeAppender;
import net.bytebuddy.matcher.LatentMatcher;
import net.bytebuddy.pool.TypePool;
import net.bytebuddy.utility.AsmClassReader;
import net.bytebuddy.utility.AsmClassWriter;

public final class SubclassTypeWriterFactory<T> extends SubclassFactory<T> {

    /**
     * Each call prepares the registry again, so two writers from one factory do not share prepared
     * state.
     */
    @Override
    public final TypeWriter<T> createWriter(TypePool typePool) {
        // Pairs the latent method matcher with the stored type description for the registry's
        // preparation step.
        ClassFileContext classFileContext = ClassFileContext.of(
                this.methodMatcher,
                this.description
        );
        // Preparation needs the instrumented type, graph compiler, validation and bridge strategy.
        // Its result supplies the type description d and the values f, b and c read below, so it
        // must finish before the writer is built.
        MethodRegistry.a_2.c_2 prepared = this.methodRegistry.b(
                this.instrumentedType,
                this.methodGraphCompiler,
                this.validation,
                this.bridgeStrategy,
                classFileContext
        );
        // The same empty list goes to the writer and to the type pool built below, so both see
        // identical contents.
        List list = Collections.EMPTY_LIST;
        // The field and method pools and the other type-derived arguments come from this prepared
        // description, not directly from instrumentedType.
        TypeDescription typeDescription = prepared.d;
        // The prepared registry itself is passed along with the original description and locator.
        // The subclass implementation-target factory and a disabled rebase resolver complete the
        // writer's inputs.
        return new TypeWriter.Default.ForInlining.WithFullProcessing<>(
                typeDescription,
                this.version,
                this.fieldPoolSource.a(typeDescription),
                this.methodPoolSource.a(typeDescription),
                list,
                typeDescription.m(),
                prepared.f,
                prepared.b(),
                typeDescription.i(),
                prepared.b,
                prepared.c,
                this.attributeAppender,
                this.wrapper,
                this.annotationValueFilter,
                this.retention,
                this.auxiliaryTypeFactory,
                this.implementationContext,
                this.validation,
                this.classReaderFactory,
                this.classWriterFactory,
                TypePool.c_2.c(
                        this.instrumentedType,
                        list,
                        typePool
                ),
                this.description,
                this.locator,
                prepared,
                SubclassImplementationTarget.Factory.LEVEL_TYPE,
                MethodRebaseResolver.Disabled.INSTANCE
        );
    }

    /**
     * Copy-with-changes: each argument replaces the matching setting, and description and locator
     * are taken from this factory. Callers must use the returned factory, since this one keeps its
     * old settings.
     */
    @Override
    public final net.bytebuddy.dynamic.d_2.b_2 create(
            InstrumentedType.d_2 instrumentedType,
            net.bytebuddy.dynamic.scaffold.c_2 fieldPoolSource,
            MethodRegistry.a_2 methodRegistry,
            net.bytebuddy.dynamic.scaffold.d_2 methodPoolSource,
            TypeAttributeAppender typeAttributeAppender,
            AsmVisitorWrapper asmVisitorWrapper,
            ClassFileVersion classFileVersion,
            net.bytebuddy.implementation.auxiliary.a_2.a_3 auxiliaryTypeFactory,
            AnnotationValueFilter.b_2 annotationValueFilter,
            AnnotationRetention annotationRetention,
            Implementation.Context.b_2 implementationContext,
            MethodGraph.Compiler compiler,
            TypeValidation typeValidation,
            VisibilityBridgeStrategy visibilityBridgeStrategy,
            AsmClassReader.Factory factory,
            AsmClassWriter.Factory factory2,
            LatentMatcher latentMatcher
    ) {
        List list = Collections.EMPTY_LIST;

        return new SubclassTypeWriterFactory<>(
                instrumentedType,
                fieldPoolSource,
                methodRegistry,
                methodPoolSource,
                typeAttributeAppender,
                asmVisitorWrapper,
                classFileVersion,
                auxiliaryTypeFactory,
                annotationValueFilter,
                annotationRetention,
                implementationContext,
                compiler,
                typeValidation,
                visibilityBridgeStrategy,
                factory,
                factory2,
                latentMatcher,
                this.description,
                this.locator
        );
    }

    /**
     * Forwards all nineteen arguments, unchanged and in the same order, to the SubclassFactory
     * constructor.
     */
    public SubclassTypeWriterFactory(
            InstrumentedType.d_2 instrumentedType,
            net.bytebuddy.dynamic.scaffold.c_2 fieldPoolSource,
            MethodRegistry.a_2 methodRegistry,
            net.bytebuddy.dynamic.scaffold.d_2 methodPoolSource,
            TypeAttributeAppender typeAttributeAppender,
            AsmVisitorWrapper asmVisitorWrapper,
            ClassFileVersion classFileVersion,
            net.bytebuddy.implementation.auxiliary.a_2.a_3 auxiliaryTypeFactory,
            AnnotationValueFilter.b_2 annotationValueFilter,
            AnnotationRetention annotationRetention,
            Implementation.Context.b_2 implementationContext,
            MethodGraph.Compiler compiler,
            TypeValidation typeValidation,
            VisibilityBridgeStrategy visibilityBridgeStrategy,
            AsmClassReader.Factory factory,
            AsmClassWriter.Factory factory2,
            LatentMatcher latentMatcher,
            TypeDescription typeDescription,
            ClassFileLocator classFileLocator
    ) {
        super(
                instrumentedType,
                fieldPoolSource,
                methodRegistry,
                methodPoolSource,
                typeAttributeAppender,
                asmVisitorWrapper,
                classFileVersion,
                auxiliaryTypeFactory,
                annotationValueFilter,
                annotationRetention,
                implementationContext,
                compiler,
                typeValidation,
                visibilityBridgeStrategy,
                factory,
                factory2,
                latentMatcher,
                typeDescription,
                classFileLocator
        );
    }
}
