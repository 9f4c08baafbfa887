/*
 * Lets the user pick a country's expected start date and records the choice on CountrySetActivity.
 */
package app.ui.country.set

import android.view.View
import app.date.picker.DatePickerFragment
import com.quavalia.sports.app.footballmap.ui.country.set.CountrySetActivity
import com.google.android.material.button.MaterialButton

class ExpectedStartDateClickListener(private val activity: CountrySetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val defaultDate = activity.country.dateToExpectedStart
        // Opens the picker at the country's expected start date. The clicked view must be a
        // MaterialButton, because it receives the chosen text.
        DatePickerFragment(defaultDate) { _, dateLabel, date ->
            (v as MaterialButton).text = dateLabel
            // The cast comes first, so a click from a view that is not a MaterialButton throws
            // before the date reaches the activity.
            activity.expectedStartDate = date
        }.show(activity.supportFragmentManager, "appDatePicker")
    }
}
