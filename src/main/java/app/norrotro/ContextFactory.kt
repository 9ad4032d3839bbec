/*
 * Derives child LazyContext instances that keep the parent's components and refine either its
 * type-parameter resolver or its default type qualifiers. Both builders compute the qualifiers
 * lazily. New annotations are merged into the parent's defaults only on first read.
 */
package app.norrotro

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner

object ContextFactory {
    @JvmStatic
    public fun createChildContext(context: LazyContext, containingDeclaration: DeclarationDescriptor, typeParameterOwner: JavaTypeParameterListOwner? = null): LazyContext {
        // LazyThreadSafetyMode.NONE adds no locking, so concurrent first reads are not
        // coordinated.
        val qualifiers = lazy(LazyThreadSafetyMode.NONE, LazyTypeAnnotations(context, containingDeclaration))
        val typeParameterResolver: TypeParameterResolver = if (typeParameterOwner != null)
            // With an owner, a new resolver covers its type parameters; without one, the parent's
            // resolver is reused.
            LazyJavaTypeParameterResolver(context.resolverContext, containingDeclaration, typeParameterOwner, 0)
        else
            context.typeParameterResolver

        return LazyContext(context.components, typeParameterResolver, qualifiers)
    }

    @JvmStatic
    fun withAdditionalAnnotations(context: LazyContext, additionalAnnotations: Annotations): LazyContext {
        // With no extra annotations the same context instance is returned, so nothing is
        // recomputed.
        return if (additionalAnnotations.isEmpty()) {
            context
        } else {
            val qualifiers = lazy(LazyThreadSafetyMode.NONE) {
                context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers, additionalAnnotations)
            }
            LazyContext(context.components, context.typeParameterResolver, qualifiers)
        }
    }

}
