package rs.pelveno.app.search

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.upgroup.upfit.R

import app.entities.EntitiesFragment

import app.databinding.ConstraintBinding

class SearchResultActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding: ConstraintBinding = DataBindingUtil.setContentView(
      this,
      R.layout.activity_search_result
    )

    // Only a search intent with a non-null query adds results; any other launch leaves the
    // container empty. A recreated screen keeps the results fragment the manager restored.
    if (savedInstanceState == null && Intent.ACTION_SEARCH == intent.action) {
      intent.getStringExtra(SearchManager.QUERY)?.also { query ->
        Log.i("Search", query)

        val entitiesFragment = EntitiesFragment()
        val bundle = Bundle()
        // The fragment receives the query under the key "search_term".
        bundle.putString("search_term", query)
        entitiesFragment.arguments = bundle

        supportFragmentManager.beginTransaction().run {
          add(R.id.search_result_fragment_container, entitiesFragment)
          commit()
        }
      }
    }
  }
}
