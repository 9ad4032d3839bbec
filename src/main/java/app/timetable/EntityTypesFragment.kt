/*
 * Lists the names of disciplines whose ids appear in the "entity_types_array" integer argument.
 * onCreateView inflates the layout and asks DisciplinesPresenter to load. The presenter's
 * showDisciplines callback then filters the disciplines and binds a new adapter. The list stays
 * unbound until that callback.
 */
package app.timetable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.BasePresenter
import adapters.EntityTypesAdapter
import app.databinding.FragmentEntityTypesBinding
import entitydetails.DisciplinesPresenter
import entitydetails.DisciplinesView
import rs.pelveno.app.entities.models.Discipline

class EntityTypesFragment: BaseFragment(), DisciplinesView {

	private lateinit var binding: FragmentEntityTypesBinding
	private lateinit var entityTypesAdapter: EntityTypesAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentEntityTypesBinding.inflate(inflater, container, false)

		(presenter as DisciplinesPresenter).loadDisciplines()

		return binding.root
	}

	override fun createPresenter(): BasePresenter<*> {
		return DisciplinesPresenter(this)
	}

	override fun getContext(): Context {
		return activity!!
	}

	override fun hideLoading() { }

	override fun showLoading() { }

	override fun showError(message: String?) { }

	override fun showDisciplines(disciplines: List<Discipline>) {
		val entityTypesArray = arguments?.getIntegerArrayList("entity_types_array")
		val items = ArrayList<String>()
		// Without the argument the adapter gets an empty list. Names follow the order of the
		// disciplines list, and a repeated id in the argument does not repeat a name.
		if (entityTypesArray != null && disciplines != null) {
			disciplines.forEach {
				if (entityTypesArray.contains(it.id))
					items.add(it.name)
			}
		}

		// Needs the fragment attached, because activity!! throws otherwise. Each call builds and
		// binds a fresh adapter and layout manager.
		entityTypesAdapter = EntityTypesAdapter(activity!!)
		entityTypesAdapter.items = items
		entityTypesAdapter.notifyDataSetChanged()

		binding.items = entityTypesAdapter
		binding.layoutManager = LinearLayoutManager(activity!!)
	}


}
