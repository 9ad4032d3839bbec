/*
 * Annotations view over a Java element that turns its Java annotations into descriptors through
 * JavaAnnotationMapper, caching each mapping in the storage manager. Lookup by name tries the
 * owner's own annotation first, then the mapper's lookup by name. Iteration yields every mapped
 * annotation plus a deprecation descriptor when the mapper finds one, skipping nulls.
 */
package app.norrotro

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable

class NorroTroAnnotations(
        private val context: LazyContext,
        private val annotationOwner: JavaAnnotationOwner,
        private val forceDefaults: Boolean
) : Annotations {

    /**
     * Memoized per JavaAnnotation, with null results cached too; forceDefaults goes into every
     * mapping.
     */
    private val annotationCache: MemoizedFunctionToNullable<JavaAnnotation, AnnotationDescriptor> = context.components.storageManager.createMemoizedFunctionWithNullableValues { annotation: JavaAnnotation ->
        JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, context.resolverContext, forceDefaults)
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation = annotationOwner.findAnnotation(fqName)
        // A declared annotation that maps to null still falls back to the mapper's lookup by
        // fqName.
        return if (annotation != null) annotationCache(annotation)
                ?: run {
                    JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(fqName, annotationOwner, context.resolverContext)
                }
        else {
            JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(fqName, annotationOwner, context.resolverContext)
        }
    }

    override fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null

    override fun isEmpty(): Boolean {
        // Empty when the owner declares no annotations and its Javadoc marks nothing deprecated,
        // as iterator() then yields nothing.
        return if (annotationOwner.annotations.isEmpty()) {
            !annotationOwner.isDeprecatedInJavaDoc
        } else {
            false
        }
    }

    override fun iterator(): MutableIterator<AnnotationDescriptor> {
        // The sequence is lazy, so each annotation is mapped only as the iterator advances, while
        // the deprecation lookup runs as soon as iterator is called.
        val annotations = annotationOwner.annotations.asSequence()
        val mapped = annotations.map(annotationCache)
        val deprecated: AnnotationDescriptor? =
                JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(StandardNames.FqNames.deprecated, annotationOwner, context.resolverContext)

        val combined = mapped + deprecated

        val filtered = combined.filterNotNull()
        // kotlin-reflect's Annotations is a Java Iterable, so the read-only iterator is wrapped.
        return object : MutableIterator<AnnotationDescriptor>, Iterator<AnnotationDescriptor> by filtered.iterator() {
            // Removal is refused with UnsupportedOperationException.
            override fun remove() = throw UnsupportedOperationException()
        }

    }

}
