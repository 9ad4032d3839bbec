package app.norrotro

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner

object ContextFactory {
    @JvmStatic
    public fun createChildContext(c: LazyContext, containingDeclaration: DeclarationDescriptor, typeParameterOwner: JavaTypeParameterListOwner? = null): LazyContext {
        // NONE mode has no synchronisation, so the qualifiers must not be read from several
        // threads at once.
        val qualifiers = lazy(LazyThreadSafetyMode.NONE, LazyTypeAnnotations(c, containingDeclaration))
        val typeParameterResolver: TypeParameterResolver = if (typeParameterOwner != null)
            LazyJavaTypeParameterResolver(c.resolverContext, containingDeclaration, typeParameterOwner, 0)
        else
            c.typeParameterResolver

        // Without an owner, the parent's resolver is reused unchanged.
        return LazyContext(c.components, typeParameterResolver, qualifiers)
    }

    @JvmStatic
    fun withAdditionalAnnotations(c: LazyContext, additionalAnnotations: Annotations): LazyContext {
        // With no extra annotations, the parent context itself is returned rather than a new one.
        return if (additionalAnnotations.isEmpty()) {
            c
        } else {
            // The extra annotations are layered on the parent's defaults only when first read,
            // with the same single-thread laziness.
            val qualifiers = lazy(LazyThreadSafetyMode.NONE) {
                val context = c
                context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers, additionalAnnotations)
            }
            val components = c.components
            val typeParameterResolver = c.typeParameterResolver
            LazyContext(components, typeParameterResolver, qualifiers)
        }
    }

}
