package app.norrotro

import app.descriptors.DeclarationDescriptor
import app.qualifiers.DefaultTypeQualifiers

/**
 * Computes a scope's default qualifiers on demand from its owner's annotations, layered on the
 * parent context's defaults.
 */
class LazyTypeAnnotations(
        private val components: LazyContext,
        private val annotationOwner: DeclarationDescriptor
) : () -> DefaultTypeQualifiers? {

    override fun invoke(): DefaultTypeQualifiers? {
        val annotations = annotationOwner.annotations
        val context = components
        // Reading the parent's defaults may trigger the parent's own lazy computation first.
        return context.components.qualifierResolver.extractDefaultQualifiers(context.defaultTypeQualifiers, annotations)
    }

}
