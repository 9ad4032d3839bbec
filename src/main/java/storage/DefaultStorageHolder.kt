package storage

import f9.u_2

class DefaultStorageHolder(storageManager: tb.l_2) : mb.a_2 {

    val items: Iterable<Any> = u_2.p

    init {
        // Runs on the given manager during construction.
        storageManager.b()
    }

}
