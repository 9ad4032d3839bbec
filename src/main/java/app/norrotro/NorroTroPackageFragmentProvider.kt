package app.norrotro

import app.descriptors.PackageFragmentProvider
import app.fragments.JavaPackageFragment
import app.names.FqName
import app.names.Name
import app.storage.CacheWithNotNullValues
import app.structure.JavaPackage
import app.utils.addIfNotNull

/**
 * Supplies Java package fragments, creating at most one per FqName and only for packages the
 * finder knows.
 */
class NorroTroPackageFragmentProvider(c: ResolverComponents) : PackageFragmentProvider {

    /**
     * Root context: no type parameters in scope and no default qualifiers.
     */
    internal val components =
            LazyContext(c, TypeParameterResolver.Empty, lazyOf(null))

    private val packageCache: CacheWithNotNullValues<FqName, JavaPackageFragment> = components.components.storageManager.createCacheWithNotNullValues()

    override fun isEmpty(fqName: FqName): Boolean {
        // Asks the finder directly and creates no fragment.
        return components.components.finder.findPackage(fqName) == null
    }

    public override fun collectPackageFragments(fqName: FqName, list: ArrayList<JavaPackageFragment>) {
        // Adds nothing when the package is unknown.
        list.addIfNotNull(getOrCreatePackageFragment(fqName))
    }

    public override fun getPackageFragments(fqName: FqName): List<JavaPackageFragment> {
        return listOfNotNull(getOrCreatePackageFragment(fqName))
    }

    public override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        val fragment = getOrCreatePackageFragment(fqName)
        val list = fragment?.subPackages?.invoke()
        // Empty when the package is unknown or lists no sub-packages.
        return list ?: emptyList()
    }

    private fun getOrCreatePackageFragment(c: FqName): JavaPackageFragment? {
        // The finder is consulted on every call, even when a fragment is already cached. An
        // unknown package yields null.
        val javaPackage: JavaPackage? = components.components.finder.findPackage(c)
        return javaPackage?.let {
            val computation = { JavaPackageFragment(components, javaPackage) }
            // The fragment is built on the first request for c; later calls return the cached
            // instance.
            packageCache.computeIfAbsent(c, computation)
        }

    }

    override fun toString(): String {
        return "NorroTroPackageFragmentProvider of module " + components.components.module
    }

}
