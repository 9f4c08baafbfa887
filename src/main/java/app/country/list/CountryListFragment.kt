/*
 * Shows the country list screen: a toolbar search box, a group of status chips and a RecyclerView
 * backed by a CountryAdapter. Search text goes straight into CountryListViewModel.searchQuery,
 * followed by applyFilter. Chip changes and LiveData updates are handed to separate listener and
 * observer classes that receive this fragment. Those classes reach the private view model through
 * viewModelOf, and the views through findCachedViewById or setStatusChipsEnabled. The observers
 * are tied to viewLifecycleOwner, so they stop when the view is destroyed and are registered again
 * on each onViewCreated.
 */
package app.country.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.country.list.adapter.CountryAdapter
import app.country.list.viewmodel.CountryListViewModel
import app.ui.main.MainViewModel
import com.quavalia.sports.app.footballmap.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountryListFragment : Fragment(), SearchView.OnQueryTextListener {
    private val sharedViewModel: MainViewModel by sharedViewModel()
    private val viewModel: CountryListViewModel by viewModel()
    /**
     * Assigned in onViewCreated, so reading it before the first onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CountryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's menu callbacks are not called, so the search item would
        // never appear.
        super.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_country_list_toolbar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_country_list_toolbar_search -> {
                if (item.actionView is SearchView) {
                    val searchView = item.actionView as SearchView
                    // The query listener is attached here, when the search item is selected,
                    // rather than when the menu is inflated.
                    searchView.setOnQueryTextListener(this)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
                R.layout.fragment_country_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CountryAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerView_country_list).adapter = adapter

        view.findViewById<ChipGroup>(R.id.chipGroup_country_list_status)
            .setOnCheckedChangeListener(
                app.country.list.StatusChipListener(this))

        sharedViewModel.snapshots.observe(
            viewLifecycleOwner,
            app.country.list.ProgressObserver(this)
        )
        sharedViewModel.result.observe(
            viewLifecycleOwner,
            app.country.list.CountriesObserver(this)
        )
        viewModel.result.observe(
            viewLifecycleOwner,
            app.country.list.AdapterUpdateObserver(this)
        )
        viewModel.filterState.observe(
            viewLifecycleOwner,
            app.country.list.EmptyStateObserver(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        viewModel.searchQuery = query
        viewModel.applyFilter()
        return true
    }

    /**
     * Every text change refilters just as submit does, and a null text is stored in searchQuery as
     * is.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        viewModel.searchQuery = newText
        viewModel.applyFilter()
        return true
    }

    /**
     * Returns null before onCreateView or after the view is destroyed, where requireView would
     * throw instead.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        // Exposes the private view model to helper classes; the by viewModel() delegate creates it
        // lazily, so the first access resolves it through Koin.
        @JvmStatic
        fun viewModelOf(fragment: CountryListFragment) = fragment.viewModel
    }

    /**
     * Uses requireView, so calling this while no view exists throws IllegalStateException.
     */
    fun setStatusChipsEnabled(enabled: Boolean) {
        requireView().findViewById<Chip>(R.id.chip_country_list_status_cancelled).isEnabled = enabled
        requireView().findViewById<Chip>(R.id.chip_country_list_status_playing).isEnabled = enabled
        requireView().findViewById<Chip>(R.id.chip_country_list_status_none).isEnabled = enabled
    }
}
