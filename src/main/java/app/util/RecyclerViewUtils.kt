/*
 * Each setter assigns the given value as is, so a null adapter or layout manager clears the
 * RecyclerView's current one.
 */
package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Binding adapters of the lists. */
fun bindAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    recyclerView.adapter = adapter
}

fun bindLayoutManager(recyclerView: RecyclerView, layoutManager: LinearLayoutManager?) {
    recyclerView.layoutManager = layoutManager
}
