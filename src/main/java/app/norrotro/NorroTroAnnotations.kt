package app.norrotro

import app.annotations.AnnotationDescriptor
import app.annotations.Annotations
import app.builtins.StandardNames
import app.mapping.AnnotationMapper
import app.names.FqName
import app.storage.MemoizedFunction
import app.structure.AnnotationOwner
import app.structure.JavaAnnotation

/**
 * Annotations view over a Java element, mapped lazily; forceDefaults is passed through to every
 * mapping.
 */
class NorroTroAnnotations(
        private val components: LazyContext,
        private val annotationOwner: AnnotationOwner,
        private val forceDefaults: Boolean
) : Annotations {

    /**
     * Caches mapAnnotation results per JavaAnnotation through the storage manager. A mapping may
     * yield null.
     */
    private val annotationCache: MemoizedFunction<JavaAnnotation, AnnotationDescriptor?> = components.components.storageManager.createMemoizedFunctionWithNullableValues { annotation: JavaAnnotation ->
        AnnotationMapper.mapAnnotation(components, annotation, forceDefaults)
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation = annotationOwner.findAnnotation(fqName)
        // A declared annotation that maps to null falls back to findMappedAnnotation, the same
        // path used when no annotation with that name is declared.
        return if (annotation != null) annotationCache(annotation)
                ?: run {
                    AnnotationMapper.findMappedAnnotation(fqName, annotationOwner, components)
                }
        else {
            AnnotationMapper.findMappedAnnotation(fqName, annotationOwner, components)
        }
    }

    override fun isEmpty(): Boolean {
        // Empty exactly when the owner declares no annotations.
        return if (annotationOwner.annotations.isEmpty()) {
            annotationOwner.isDeprecatedInJavaDoc
            true
        } else {
            false
        }
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Lazy sequence: each annotation is mapped during iteration, not here.
        val annotations = annotationOwner.annotations.asSequence()
        val mapped = annotations.map(annotationCache)
        // The deprecation lookup, by contrast, runs as soon as iterator() is called.
        val deprecated: AnnotationDescriptor? =
                AnnotationMapper.findMappedAnnotation(StandardNames.FqNames.deprecated, annotationOwner, components)

        // Appending a nullable element keeps it even when it is null. filterNotNull then drops it
        // along with unmapped annotations. Example: two declared, one unmappable, no deprecation
        // gives one descriptor.
        val combined = mapped + deprecated

        val filtered = combined.filterNotNull()
        return filtered.iterator()

    }

}
