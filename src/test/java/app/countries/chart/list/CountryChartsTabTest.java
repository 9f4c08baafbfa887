/*
 * Checks the charts tab against documents written to the store: each test writes countries, starts
 * the app, switches the bottom navigation to charts, and reads the pie's slices, the line's points
 * and the summary texts. Writes made after start reach the charts once the looper is idled,
 * whether or not the test left the tab.
 */
package app.countries.chart.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavalia.sports.app.footballmap.R;

import org.junit.Test;
import org.ocpsoft.prettytime.PrettyTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.AppTest;
import app.StartAppTest;
import app.TestStore;

/** The charts tab of the main screen. */
public class CountryChartsTabTest extends AppTest {
    /**
     * The times ascend, so the expected line order is MAY_9, MAY_20, JUNE_12.
     */
    private static final Date MAY_9 = new Date(1589000000000L);
    private static final Date MAY_20 = new Date(1590000000000L);
    private static final Date JUNE_12 = new Date(1592000000000L);

    /** A country the feed keeps, with its start date or null. */
    private void country(String id, String name, String status, Date start) {
        put("countries", id, "name", name, "official_status", status, "additional_information", name,
                "date_to_expected_start", start);
    }

    /**
     * Selecting the item runs the bottom navigation's listener; idling lets the work queued by the
     * switch finish before assertions.
     */
    private static void showTab(Activity activity, int item) {
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView_main);
        tabs.setSelectedItemId(item);
        TestStore.idle();
    }

    private static Activity startOnCharts() {
        Activity activity = StartAppTest.start();
        showTab(activity, R.id.menu_main_bottom_navigation_charts);
        return activity;
    }

    /** The pie's slices as label=value. */
    private static List<String> slices(Activity activity) {
        // Only the first data set is read; getData() is null on a chart without data, so call this
        // only once the pie has data.
        DataSet<?> slices = ((PieChart) activity.findViewById(R.id.pieChart_country_chart_list_status)).getData().getDataSets().get(0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            PieEntry slice = (PieEntry) slices.getEntryForIndex(i);
            // Values are floats, so a count of 2 reads "2.0".
            labels.add(slice.getLabel() + "=" + slice.getValue());
        }
        return labels;
    }

    /** The line's points as x,y. */
    private static List<String> points(Activity activity) {
        DataSet<?> line = ((LineChart) activity.findViewById(R.id.lineChart_country_chart_list_status_playing)).getData().getDataSets().get(0);
        List<String> points = new ArrayList<>();
        for (int i = 0; i < line.getEntryCount(); i++) {
            Entry point = line.getEntryForIndex(i);
            points.add(point.getX() + "," + point.getY());
        }
        return points;
    }

    private static String point(Date start, float count) {
        // The start time in milliseconds divided by 3.6E06, as a float; the assertion holds only
        // if the chart computes its x the same way.
        return start.getTime() / 3.6E06F + "," + count;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chartsShowTheStatusSharesAndThePlayingCountriesOverTime() {
        // Seven countries: three playing, one cancelled, two none, and Chile's "Unknown", which
        // gets no slice and is left out of the total.
        country("1", "Brazil", "Playing", MAY_20);
        country("2", "Germany", "Playing", MAY_9);
        country("3", "Spain", "Playing", JUNE_12);
        country("4", "France", "Cancelled", null);
        country("5", "Italy", "None", null);
        country("6", "Peru", "None", null);
        country("7", "Chile", "Unknown", null);
        Activity activity = startOnCharts();

        // Slices come in the order none, playing, cancelled; the total below is 6, not 7, because
        // Chile is not counted.
        assertEquals(Arrays.asList(activity.getString(R.string.none) + "=2.0", activity.getString(R.string.playing) + "=3.0",
                activity.getString(R.string.cancelled) + "=1.0"), slices(activity));
        assertEquals("6", text(activity, R.id.textView_country_chart_list_status_number));

        // The line is a running count by start date: Germany at MAY_9 gives 1, Brazil at MAY_20
        // gives 2, Spain at JUNE_12 gives 3.
        assertEquals(Arrays.asList(point(MAY_9, 1), point(MAY_20, 2), point(JUNE_12, 3)), points(activity));
        assertEquals("3", text(activity, R.id.textView_country_chart_list_status_playing_number));
        assertEquals("Germany", text(activity, R.id.textView_country_chart_list_status_playing_first_country_name));
        // Formatted relative to the current time, like the shown text, so both sides agree while
        // they fall in the same unit.
        assertEquals(new PrettyTime().format(MAY_9),
                text(activity, R.id.textView_country_chart_list_status_playing_first_country_date_to_expected_start));
        assertEquals(activity.getString(R.string.last, 3), text(activity, R.id.textView_country_chart_list_status_playing_last_country));
        assertEquals("Spain", text(activity, R.id.textView_country_chart_list_status_playing_last_country_name));
        assertEquals(new PrettyTime().format(JUNE_12),
                text(activity, R.id.textView_country_chart_list_status_playing_last_country_date_to_expected_start));

        // Back on the tab after another one, the charts follow the store.
        showTab(activity, R.id.menu_main_bottom_navigation_home);
        // Japan starts before MAY_9 and is written while the home tab shows; back on charts, the
        // total is 7 and Japan comes first.
        country("8", "Japan", "Playing", new Date(1588000000000L));
        TestStore.idle();
        showTab(activity, R.id.menu_main_bottom_navigation_charts);
        assertEquals("7", text(activity, R.id.textView_country_chart_list_status_number));
        assertEquals("Japan", text(activity, R.id.textView_country_chart_list_status_playing_first_country_name));
    }

    @Test
    public void sameStartsShareAPointAndUndatedCountriesOnlyCount() {
        country("1", "Brazil", "Playing", MAY_20);
        country("2", "Argentina", "Playing", MAY_20);
        country("3", "Uruguay", "Playing", null);
        country("4", "France", "Cancelled", null);
        Activity activity = startOnCharts();

        // Brazil and Argentina share MAY_20, which gives one point at y 2; Uruguay has no date, so
        // it adds no point but still counts toward the 3.
        assertEquals(Arrays.asList(point(MAY_20, 2)), points(activity));
        assertEquals("3", text(activity, R.id.textView_country_chart_list_status_playing_number));
        // Without a start date a country sorts first, with no time to start.
        assertEquals("Uruguay", text(activity, R.id.textView_country_chart_list_status_playing_first_country_name));
        assertEquals("", text(activity, R.id.textView_country_chart_list_status_playing_first_country_date_to_expected_start));
    }

    @Test
    public void withoutCountriesOrPlayingOnesTheChartsStayEmpty() {
        // With an empty store the pie has no data at all, not an empty data set.
        Activity activity = startOnCharts();
        assertNull(((PieChart) activity.findViewById(R.id.pieChart_country_chart_list_status)).getData());

        country("4", "France", "Cancelled", null);
        country("5", "Italy", "None", null);
        // There is no tab switch here: idling alone delivers the two new countries to the charts
        // on screen.
        TestStore.idle();
        // Playing has no slice, which leaves the order none then cancelled.
        assertEquals(Arrays.asList(activity.getString(R.string.none) + "=1.0", activity.getString(R.string.cancelled) + "=1.0"),
                slices(activity));
        assertEquals("2", text(activity, R.id.textView_country_chart_list_status_number));
        // Without a playing country the line gets no data and its texts stay empty.
        assertNull(((LineChart) activity.findViewById(R.id.lineChart_country_chart_list_status_playing)).getData());
        assertEquals("", text(activity, R.id.textView_country_chart_list_status_playing_number));
        assertEquals("", text(activity, R.id.textView_country_chart_list_status_playing_first_country_name));
    }
}
