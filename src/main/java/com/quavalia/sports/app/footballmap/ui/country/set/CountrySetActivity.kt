/*
 * Edits one country passed in the intent: onCreate fills the form from that Country, wires the
 * save and date buttons to listeners that receive the activity, and observes the view model's
 * countries and state with observers that also receive it. Those collaborators reach back through
 * the public country and expectedStartDate fields, findView, disableEditing and setEditingEnabled,
 * or through the static companion forms. setEditingEnabled toggles every editable control
 * together, so a caller can lock the whole form at once and unlock it again.
 */
package com.quavalia.sports.app.footballmap.ui.country.set

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.quavalia.sports.app.footballmap.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.country.viewmodel.CountriesViewModel
import app.data.Country
import app.tag.model.meta.Language

import app.ui.country.set.CountrySetClickListener
import app.ui.country.set.ExpectedStartDateClickListener
import app.ui.country.set.CountrySetErrorObserver
import app.ui.country.set.CountrySetEventObserver
import app.util.formatAsDate

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Date

class CountrySetActivity : AppCompatActivity() {

    /**
     * Set once in onCreate from the argCountry extra; reading it earlier throws
     * UninitializedPropertyAccessException, and a missing or non-Country extra makes the cast fail
     * at startup.
     */
    lateinit var country: Country

    /**
     * Plain public field with no Kotlin accessors, seeded from country.dateToExpectedStart; null
     * means no date is set and makes the date button show the select-date text.
     */
    @JvmField
    var expectedStartDate: Date? = null

    /**
     * Locks the whole form by passing false to setEditingEnabled.
     */
    fun disableEditing() = setEditingEnabled(false)

    val viewModel: CountriesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_set)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        country = intent.getParcelableExtra<Parcelable>("argCountry") as Country

        // Native listeners.
        findViewById<MaterialButton>(R.id.materialButton_country_set_save).setOnClickListener(
            CountrySetClickListener(
                this
            )
        )
        findViewById<MaterialButton>(R.id.materialButton_country_set_expected_start_date_as_date).setOnClickListener(
            ExpectedStartDateClickListener(this)
        )

        // Id.
        findViewById<TextView>(R.id.textView_country_set_id).text = country.id.toString()

        // Name
        findViewById<TextView>(R.id.textView_country_set_name).text =
            country.names[Language.current()]

        // Expected Start Date.
        findViewById<TextInputEditText>(R.id.textInputEditText_country_set_expected_start_date).setText(
            country.expectedStartDateEnglish
        )
        // The button shows the formatted date, or the select-date string when the country has no
        // date.
        expectedStartDate = country.dateToExpectedStart
        findViewById<MaterialButton>(R.id.materialButton_country_set_expected_start_date_as_date).text =
            expectedStartDate?.formatAsDate(this) ?: getString(R.string.select_date)

        // Additional Information.
        findViewById<TextInputEditText>(R.id.textInputEditText_country_set_additional_information).setText(
            country.additionalInformationEnglish
        )

        // Status.
        findViewById<TextInputEditText>(R.id.textInputEditText_country_set_status).setText(
            country.countryOfficialStatusType.label()
        )

        // Notification enabled.
        findViewById<CheckBox>(R.id.checkBox_country_set_is_notification_enabled).isChecked =
            country.isNotificationEnabled

        // Observers.
        with(viewModelOf()) {

            // Both observers are tied to this activity's lifecycle and receive the activity itself
            // to act on.
            countries.observe(this@CountrySetActivity, CountrySetErrorObserver(this@CountrySetActivity))
            state.observe(this@CountrySetActivity, CountrySetEventObserver(this@CountrySetActivity))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed() // handle close button click here
            }
            else -> {
            }
        }
        // Unlike the detail screen, every item, home included, is still passed to the superclass,
        // whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns null when the id is not in the current layout, so callers holding only the activity
     * must check the result.
     */
    fun findView(id: Int): View? = findViewById(id)

    companion object {
        // Static forms that forward to the instance members, for callers that hold only the
        // activity.
        @JvmStatic
        fun viewModelOf(activity: CountrySetActivity) = activity.viewModel

        @JvmStatic
        fun disableEditing(activity: CountrySetActivity) = activity.disableEditing()

        /** Java's form of setEditingEnabled: bit 1 of mask asks for its default, true. */
        @JvmStatic
        fun `setLoading$default`(activity: CountrySetActivity, enable: Boolean, mask: Int) =
            activity.setEditingEnabled(if (mask and 1 != 0) true else enable)
    }

    /**
     * Inlined getter for the view model.
     *
     * @return CountriesViewModel
     */
    private inline fun viewModelOf(): CountriesViewModel {
        return viewModel
    }

    /**
     * Enables, or disables, editing on this activity.
     *
     * @param enable Boolean
     */
    fun setEditingEnabled(enable: Boolean = true) {
        // The text fields, the checkbox and both buttons follow enable; the id and name text views
        // are never editable, so they are left alone. A call with no argument enables everything,
        // since the default is true.
        findViewById<TextInputLayout>(R.id.textInputLayout_country_set_expected_start_date).isEnabled =
            enable
        findViewById<TextInputLayout>(R.id.textInputLayout_country_set_additional_information).isEnabled =
            enable
        findViewById<TextInputLayout>(R.id.textInputLayout_country_set_status).isEnabled = enable

        findViewById<CheckBox>(R.id.checkBox_country_set_is_notification_enabled).isEnabled = enable

        findViewById<MaterialButton>(R.id.materialButton_country_set_save).isEnabled = enable
        findViewById<MaterialButton>(R.id.materialButton_country_set_expected_start_date_as_date).isEnabled =
            enable
    }
}
