/*
 * Implements SamConversionResolver. Construction asks the given StorageManager to create a
 * nullable-value cache, and items is always an empty list.
 */
package storage

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class DefaultStorageHolder(storageManager: StorageManager) : SamConversionResolver {

    val items: Iterable<Any> = emptyList()

    init {
        storageManager.createCacheWithNullableValues<Any, Any>()
    }

}
