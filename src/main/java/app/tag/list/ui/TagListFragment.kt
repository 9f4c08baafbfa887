/*
 * Shows tags in a RecyclerView, with a more-tags button handled by MoreTagsClickListener and a
 * search action in the options menu whose text filters tags through the view model. The view
 * model's pager and state LiveData are observed with viewLifecycleOwner, so observation ends when
 * the view is destroyed. The companion accessors and findCachedViewById let the separate observer
 * and listener classes reach this fragment's view model, adapter and views.
 */
package app.tag.list.ui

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
import ui.tag.list.adapter.TagListAdapter
import ui.tag.list.viewmodel.TagListViewModel
import com.quavalia.sports.app.footballmap.R
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TagListFragment : Fragment(),SearchView.OnQueryTextListener {

    /**
     * Assigned in onViewCreated, so adapterOf throws UninitializedPropertyAccessException if it is
     * called before the view exists.
     */
    private lateinit var adapter: TagListAdapter

    /**
     * Resolved through Koin on first access, which here happens in onViewCreated.
     */
    private val viewModel: TagListViewModel by lazy {
        getViewModel<TagListViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the search item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tag_list,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = TagListAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerView_tag_list).adapter = adapter
        view.findViewById<MaterialButton>(R.id.materialButton_tag_list_more_tags)
            .setOnClickListener(MoreTagsClickListener(this))

        viewModel.pager.observe(viewLifecycleOwner, TagListStateObserver(this))
        viewModel.state.observe(viewLifecycleOwner, TagsObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tag_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_tag_list_search -> {
                // The query listener is attached only when the search item is selected, and only
                // if its action view is a SearchView.
                val searchView = item.actionView
                if (searchView is SearchView){
                    searchView.setOnQueryTextListener(
                        this
                    )
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns null when the fragment has no view, either before onCreateView or after
     * onDestroyView.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmStatic
        fun viewModelOf(fragment: TagListFragment) = fragment.viewModel

        @JvmStatic
        fun adapterOf(fragment: TagListFragment) = fragment.adapter
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        viewModel.filterTags(query)
        return true
    }

    /**
     * Filters on every keystroke, and returning true marks both events as handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        viewModel.filterTags(newText)
        return true
    }

}
