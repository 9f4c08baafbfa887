/*
 * Shows a pie chart of countries grouped by status, and a line chart of playing countries over
 * time with details of the first and last country. onViewCreated styles both charts once. It then
 * subscribes observers to LiveData from the activity-scoped MainViewModel and from this fragment's
 * own CountryChartListViewModel, all tied to viewLifecycleOwner. The companion's static update
 * functions take the fragment as an argument and write straight into its views through
 * requireView. They must therefore run only while the fragment's view exists, between
 * onViewCreated and onDestroyView.
 */
package app.countries.chart.list

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.countries.chart.list.viewmodel.CountryChartListViewModel
import app.data.Country
import app.tag.model.meta.Language
import app.notification.model.StatusStyle
import app.ui.main.MainViewModel
import app.util.loadImage as imageLoadFromStorage
import app.countries.chart.list.ChartEventObserver.INSTANCE as ChartEventObserver
import app.countries.chart.list.LoadingStateObserver.INSTANCE as LoadingStateObserver
import com.quavalia.sports.app.footballmap.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.ocpsoft.prettytime.PrettyTime

class CountryChartListFragment : Fragment()  {

    /**
     * Holds the Koin delegate built in init; the view model is resolved on the first read of
     * .value, not at construction.
     */
    private val viewModelLazy: Lazy<CountryChartListViewModel>
    /**
     * Same deferred lookup as above, but scoped to the hosting activity, so the fragment and the
     * activity share one MainViewModel instance.
     */
    private val countryViewModelLazy: Lazy<MainViewModel>
    val countryChartViewModel: CountryChartListViewModel
        get() = viewModelLazy.value

    init {
        // viewModel and sharedViewModel only return Lazy wrappers, so calling them before the
        // fragment is attached is fine; nothing is resolved here.
        viewModelLazy = viewModel<CountryChartListViewModel>()
        // shared with the hosting activity
        countryViewModelLazy = sharedViewModel<MainViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_country_chart_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Percent mode makes the chart convert each slice to its share of the total. For example,
        // counts 3 and 1 are drawn as 75 and 25. The PercentFormatter set in updateStatusPieChart
        // relies on this mode to add its percent sign.
        view.findViewById<PieChart>(R.id.pieChart_country_chart_list_status).setUsePercentValues(true)
        val pieChartTypeface = Typeface.create("sans-serif", Typeface.BOLD)
        view.findViewById<PieChart>(R.id.pieChart_country_chart_list_status).setEntryLabelTypeface(pieChartTypeface)
        view.findViewById<PieChart>(R.id.pieChart_country_chart_list_status).setEntryLabelTextSize(10f)
        view.findViewById<PieChart>(R.id.pieChart_country_chart_list_status).setTransparentCircleColor(Color.WHITE)
        view.findViewById<PieChart>(R.id.pieChart_country_chart_list_status).description.isEnabled = false
        // The animation starts here, once, during setup; later data updates do not trigger it
        // again.
        view.findViewById<PieChart>(R.id.pieChart_country_chart_list_status).animateY(500, Easing.Linear)

        // The line chart is a bare trend line: no description, axes or touch, so only the line and
        // its value labels appear.
        view.findViewById<LineChart>(R.id.lineChart_country_chart_list_status_playing).description.isEnabled = false
        view.findViewById<LineChart>(R.id.lineChart_country_chart_list_status_playing).axisRight.isEnabled = false
        view.findViewById<LineChart>(R.id.lineChart_country_chart_list_status_playing).axisLeft.isEnabled = false
        view.findViewById<LineChart>(R.id.lineChart_country_chart_list_status_playing).xAxis.isEnabled = false
        view.findViewById<LineChart>(R.id.lineChart_country_chart_list_status_playing).setTouchEnabled(false)


        // All five observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // re-attach when a new view is created.
        countryViewModelLazy.value.snapshots.observe(viewLifecycleOwner, ChartEventObserver )
        countryViewModelLazy.value.result.observe(viewLifecycleOwner, CountriesObserver(this))
        countryChartViewModel.statusState.observe(viewLifecycleOwner, ByStatusObserver(this))
        countryChartViewModel.loadingState.observe(viewLifecycleOwner, LoadingStateObserver)
        countryChartViewModel.playingState.observe(viewLifecycleOwner, PlayingObserver(this))
    }

    companion object {
        /**
         * Update Chart
         */
        @JvmStatic
        fun updateStatusPieChart( fragment: CountryChartListFragment, countryCount: Int, countryStatusMap: Map<StatusStyle, Number>)
        {
            // Slices are added in the map's iteration order; each slice is coloured by its
            // position in that order, not by its status.
            val entries = ArrayList<PieEntry>()
            val colors = ArrayList<Int>()

            for ((status, count) in countryStatusMap)
            {
                // The count is cut to an Int before becoming a Float, so a fractional Number such
                // as 2.7 becomes 2.0.
                entries.add(PieEntry(count.toInt().toFloat(), fragment.getString(status.labelRes)))
            }

            val dataSet = PieDataSet(entries, null)

            // The colours are matched to slices by position: the first map entry gets the none
            // colour, the second playing, the third cancelled. With more than three entries,
            // MPAndroidChart repeats the colours from the start of the list.
            colors.add(ContextCompat.getColor(fragment.requireContext(), R.color.none_alphaC0))
            colors.add(ContextCompat.getColor(fragment.requireContext(), R.color.playing_alphaC0))
            colors.add(ContextCompat.getColor(fragment.requireContext(), R.color.cancelled_alphaC0))

            dataSet.colors = colors

            val pieData = PieData(dataSet)

            val typeface: Typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)

            for (iDataSet in pieData.dataSets) {
                iDataSet.setValueTypeface(typeface)
            }

            // These text settings apply to every data set in pieData; there is only the one built
            // above.
            pieData.setValueTextSize(16f)
            pieData.setValueTextColor(Color.WHITE)
            pieData.setValueFormatter(PercentFormatter(fragment.requireView().findViewById<PieChart>(R.id.pieChart_country_chart_list_status)))

            fragment.requireView().findViewById<PieChart>(R.id.pieChart_country_chart_list_status).data = pieData

            // The centre number is the countryCount argument, which is set separately from the sum
            // of the map values.
            fragment.requireView().findViewById<TextView>(R.id.textView_country_chart_list_status_number).text = countryCount.toString()
        }


        /**
         * Fills in the playing section: the headline total, the line chart, and the image, name
         * and relative start time for the first and last country.
         */
        @JvmStatic
        fun updatePlayingChart( fragment: CountryChartListFragment, total: Int, first: Country, last: Country, countriesByDate: Map<out Number, Number>)
        {
            fragment.requireView().findViewById<TextView>(R.id.textView_country_chart_list_status_playing_number).text = total.toString()

            val entries = ArrayList<Entry>()
            // Each key becomes the x value and each count the y value, added in the map's
            // iteration order.
            for ((hour, count) in countriesByDate)
            {
                entries.add(Entry(hour.toFloat(), count.toFloat()))
            }

            // add the dataset
            val dataSet = LineDataSet(entries, fragment.getString(R.string.advance_over_time))

            dataSet.setDrawCircles(false)
            dataSet.lineWidth = 3f

            val color = ContextCompat.getColor(fragment.requireContext(), R.color.playing)
            dataSet.color = color

            val lineData = LineData(dataSet)

            lineData.setValueTextColor(Color.WHITE)
            lineData.setValueTextSize(12f)
            // Zero decimal places, so a y value of 4.0 is labelled "4".
            lineData.setValueFormatter(DefaultValueFormatter(0))

            fragment.requireView().findViewById<LineChart>(R.id.lineChart_country_chart_list_status_playing).data = lineData

            // This label is formatted from total, not from any field of last.
            fragment.requireView().findViewById<TextView>(R.id.textView_country_chart_list_status_playing_last_country).text =
                fragment.getString(R.string.last, total)

            fragment.requireView().findViewById<ImageView>(R.id.imageView_country_chart_list_status_playing_first_country).run {
                imageLoadFromStorage(first.imagePath)
            }

            fragment.requireView().findViewById<TextView>(R.id.textView_country_chart_list_status_playing_first_country_name).run {
                // If there is no name for the current language, the text is set to null, which
                // TextView shows as empty.
                this.text = first.names[Language.current()]
            }

            fragment.requireView().findViewById<TextView>(R.id.textView_country_chart_list_status_playing_first_country_date_to_expected_start).run {
                // A null date, or an exception from PrettyTime while formatting, both leave the
                // text null, so the view shows nothing rather than crashing.
                this.text = first.dateToExpectedStart?.let {
                    try {
                        PrettyTime().format(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            fragment.requireView().findViewById<ImageView>(R.id.imageView_country_chart_list_status_playing_last_country).run {
                imageLoadFromStorage(last.imagePath)
            }

            fragment.requireView().findViewById<TextView>(R.id.textView_country_chart_list_status_playing_last_country_name).run {
                this.text = last.names[Language.current()]
            }

            fragment.requireView().findViewById<TextView>(R.id.textView_country_chart_list_status_playing_last_country_date_to_expected_start).run {
                // Same null and exception handling as for the first country's date.
                this.text = last.dateToExpectedStart?.let {
                    try {
                        PrettyTime().format(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }


        /**
         * CountryChartViewModel
         */
        @JvmStatic
        fun getChartViewModel(fragment: CountryChartListFragment): CountryChartListViewModel {
            // Reading this property resolves the lazy view model if it has not been created yet.
            return fragment.countryChartViewModel
        }
    }
}
