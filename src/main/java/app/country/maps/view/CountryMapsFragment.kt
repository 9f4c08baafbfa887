/*
 * Shows countries as markers on a map and keeps a bottom-sheet country row in step with the user's
 * choice. onViewCreated finds the included row and the status chip group, attaches the bottom
 * sheet behaviour, and starts observers on the shared and fragment-scoped view models. Clicking a
 * country opens the sheet if it is hidden and records the selection in CountryMapsListViewModel.
 * The static companion helpers let other classes reach the view model, redraw every marker from a
 * list, and observe the filtered countries for a given map. These helpers use the context and view
 * lifecycle, so they need the view to exist.
 */
package app.country.maps.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.quavalia.sports.app.footballmap.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup
import app.country.list.adapter.CountryClickListener
import app.country.list.adapter.CountryViewHolder
import app.countrymap.list.viewmodel.CountryMapsListViewModel
import app.data.Country
import app.tag.model.meta.Language
import app.ui.main.MainViewModel
import app.util.toStatusStyle as toMarkerStatus
import app.util.iconRes
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the countries as markers on a map, with a chip group to filter them by status.
 */
class CountryMapsFragment : Fragment(),
    CountryClickListener {

    /**
     * Shared with the hosting activity, so the country results and snapshots come from the same
     * MainViewModel instance that other fragments use.
     */
    val sharedViewModel by sharedViewModel<MainViewModel>()

    /**
     * Scoped to this fragment; its selection LiveData drives the country row and its countries
     * LiveData feeds observeMarkers.
     */
    val countryMapsViewModel by viewModel<CountryMapsListViewModel>()

    /**
     * Only set in onViewCreated, so onCountryClick before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var itemHolder: CountryViewHolder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_country_maps_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The included row is wrapped once per view; its itemView then becomes the bottom sheet
        // itself.
        itemHolder = CountryViewHolder(requireView().findViewById(R.id.include_country_maps_list_item_country))
        bottomSheetBehavior = BottomSheetBehavior.from(itemHolder.itemView)
        // The checked chip goes to StatusFilterListener; when no chip is checked, ChipGroup reports
        // View.NO_ID.
        requireView()
            .findViewById<ChipGroup>(R.id.chipGroup_country_maps_list_status)
            .setOnCheckedChangeListener(StatusFilterListener(this))

        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not add duplicates.
        sharedViewModel.result.observe(viewLifecycleOwner, CountriesStateObserver(this))
        // An observer keeps snapshots active for as long as the view lives, even though it does
        // nothing with the value.
        sharedViewModel.snapshots.observe(viewLifecycleOwner, IgnoreResultObserver.INSTANCE)
        countryMapsViewModel.selection.observe(viewLifecycleOwner, ItemVisibilityObserver(this))
    }

    override fun onCountryClick(country: Country) {
        // Only a hidden sheet is raised, and only to collapsed; a collapsed or expanded sheet
        // keeps its state.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        countryMapsViewModel.selectCountry(country)
    }

    /** The included country row, which ItemVisibilityObserver shows and hides. */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        // JvmStatic exposes these helpers to Java callers as static methods that take the fragment
        // explicitly.
        @JvmStatic
        fun viewModelOf(fragment: CountryMapsFragment) = fragment.countryMapsViewModel

        @JvmStatic
        fun addMarkers(fragment: CountryMapsFragment, map: GoogleMap, countries: List<Country>) {
            // Clearing first makes each call a full redraw, so an empty list leaves the map with
            // no markers.
            map.clear()
            for (country in countries) {
                // A null coordinate becomes 0.0, and any 0.0 skips the country; for example,
                // latitude 0.0 with longitude 12.5 gets no marker.
                val latitude = country.latitude ?: 0.0
                val longitude = country.longitude ?: 0.0
                if (latitude != 0.0 && longitude != 0.0) {
                    val location = LatLng(latitude, longitude)
                    val name = country.names[Language.current()]
                    // The status drawable is rendered at its intrinsic size into an ARGB_8888
                    // bitmap, because a marker icon is built from a bitmap; a null drawable leaves
                    // the icon null, which gives the default marker.
                    val icon = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        country.countryOfficialStatusType.toMarkerStatus().iconRes()
                    )
                        ?.run {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                            draw(Canvas(bitmap))
                            BitmapDescriptorFactory.fromBitmap(bitmap)
                        }
                    val options = MarkerOptions()
                        .position(location)
                        .title(name)
                        .icon(icon)
                    map.addMarker(options)
                    // GoogleMap keeps one marker click listener, so each added marker replaces the
                    // previous listener with a new one for the same fragment.
                    map.setOnMarkerClickListener(MarkerClickListener(fragment))
                }
            }
        }

        @JvmStatic
        fun observeMarkers(fragment: CountryMapsFragment, map: GoogleMap) =
            fragment.countryMapsViewModel.countries.observe(fragment.viewLifecycleOwner, FilteredCountriesObserver(fragment, map))
    }
}
