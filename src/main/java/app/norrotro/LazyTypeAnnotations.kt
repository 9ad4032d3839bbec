/*
 * Function object that ContextFactory hands to lazy. On first read it merges a declaration's
 * annotations into the parent context's default type qualifiers.
 */
package app.norrotro

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType

class LazyTypeAnnotations(
        private val context: LazyContext,
        private val annotationOwner: DeclarationDescriptor
) : () -> JavaTypeQualifiersByElementType? {

    override fun invoke(): JavaTypeQualifiersByElementType? {
        val annotations = annotationOwner.annotations
        return context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers, annotations)
    }

}
