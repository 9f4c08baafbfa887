/*
 * Shows one country's details: onCreate reads a Parcelable from the intent, hands it to the view
 * model's loadEssentialData in viewModelScope, and observes the view model's state and its
 * collection's live data with observers built around this activity. Those observers can call back
 * into bindEssentialData, which fills name and image from light data and then attaches a Firestore
 * snapshot listener to the country's document. They can also call bindCountry, which fills every
 * field from a full Country. Both bind methods write the same name and image views, so whichever
 * runs last wins. The companion exposes these calls as static functions that take the activity.
 */
package com.quavalia.sports.app.footballmap.ui.country.get

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope

import com.quavalia.sports.app.footballmap.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import app.country.get.observer.CompleteDataObserver as CollectionDataObserver
import app.country.get.observer.CountryEventObserver as EventObserver
import app.country.get.observer.CountryGetViewModel
import app.country.get.observer.SetCountryClickListener
import app.firestore.live.store.DataState
import app.firestore.live.store.SnapshotStoreListener
import app.data.Country
import app.tag.model.meta.CountryOfficialStatusType
import app.tag.model.meta.Language

import app.util.toStatusStyle as asStatus
import app.util.loadImage as loadFromUrl

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the details of a country.
 *
 * @see CountryGetViewModel
 */
class CountryGetActivity : AppCompatActivity() {

    /**
     * Resolved lazily by Koin's viewModel delegate on first access, so it must not be read before
     * the activity is attached; it is read through viewModelOf here and in the companion.
     */
    val viewModel: CountryGetViewModel by viewModel()

    /**
     * Fills every detail view from a full Country; each localized field is looked up in a map
     * keyed by the current Language, and a missing entry yields null.
     */
    fun bindCountry(country: Country) {

        // Setup click listener.
        findViewById<MaterialButton>(R.id.materialButton_country_get_set).setOnClickListener(
            SetCountryClickListener(
                this,
                country
            )
        )

        // Language.
        val language = Language.current()

        // Name.
        val name = country.names[language]
        // A name missing for this language leaves the text empty, because a TextView shows null as
        // empty text.
        findViewById<TextView>(R.id.textView_country_get_name).text = name

        // Status.
        val status = country.countryOfficialStatusType.asStatus()
        // The status style maps the official status type to a label resource and colour resources;
        // its text colour is used just below as the card background.
        findViewById<TextView>(R.id.textView_country_get_official_status).text =
        getString(status.labelRes)

        val statusColor = ContextCompat.getColorStateList(this, status.textColorRes)
        findViewById<MaterialCardView>(R.id.materialCardView_country_get_official_status).setCardBackgroundColor(
            statusColor
        )

        // Image.
        loadImage(country.imagePath)

        // Expected start date, hidden while the league is playing.
        val type = country.countryOfficialStatusType

        val expectedStartDate = country.expectedStartDateNames[language]
        // Hidden only for PLAYING; for any other status the placeholder shows the localized date
        // or, when none exists for this language, the platform's unknown-name string.
        findViewById<TextView>(R.id.textView_country_get_expected_start_date).isVisible =
            type != CountryOfficialStatusType.PLAYING
        findViewById<TextView>(R.id.textView_country_get_expected_start_date).text =
            getString(
                R.string.expected_start_date_placeholder,
                expectedStartDate ?: getString(android.R.string.unknownName)
            )

        // Additional information.
        val additionalInformation = country.additionalInformationNames[language]
        // The additional information row appears only when a text exists for the current language.
        findViewById<TextView>(R.id.textView_country_get_additional_information).isVisible =
            additionalInformation != null
        findViewById<TextView>(R.id.textView_country_get_additional_information).text =
            additionalInformation

        // League news.
        val leagueNews = country.leagueNews
        val leagueNewsStatus = country.countryOfficialStatusType.asStatus()

        // Label and card are shown or hidden together based on leagueNews being non-null; their
        // colours come from the same status style used above.
        findViewById<TextView>(R.id.textView_country_get_league_news).isVisible =
            leagueNews != null
        findViewById<MaterialCardView>(R.id.materialCardView_country_get_league_news).isVisible =
            leagueNews != null
        findViewById<TextView>(R.id.textView_country_get_league_news).text =
            getString(R.string.info_about, leagueNews)

        val statusTextColor = ContextCompat.getColorStateList(this, leagueNewsStatus.textColorRes)
        findViewById<TextView>(R.id.textView_country_get_league_news).setTextColor(statusTextColor)
        val statusBackgroundColor = ContextCompat.getColorStateList(this, leagueNewsStatus.backgroundColorRes)
        findViewById<MaterialCardView>(R.id.materialCardView_country_get_league_news).setCardBackgroundColor(
            statusBackgroundColor
        )
    }

    /**
     * Shows the light name and image first, then asks Firestore for live updates of the country's
     * document; each call adds another listener.
     */
    fun bindEssentialData(essentialData: DataState.EssentialData) {
        val name = essentialData.name
        findViewById<TextView>(R.id.textView_country_get_name).text = name

        loadImage(essentialData.imageUrl)

        // Marks the collection as loading, then listens to the country's document.
        viewModelOf().collection.loading.value = true
        // The document path is countries/<id>, so id 42 reads countries/42; snapshots go to a
        // SnapshotStoreListener built around the same collection whose live data onCreate
        // observes.
        viewModelOf().collection.store.collection("countries").document(essentialData.id.toString())
            .addSnapshotListener(SnapshotStoreListener(viewModelOf().collection))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_get)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // Requests a banner ad for the layout's AdView with a default request.
        findViewById<AdView>(R.id.adView_country_get).loadAd(AdRequest.Builder().build())


        // The set button starts gone, so the click listener that bindCountry attaches cannot be
        // reached until the button's visibility is changed.
        findViewById<MaterialButton>(R.id.materialButton_country_get_set).visibility = View.GONE

        // The intent must carry argCountryData; if it is absent, the cast of null to Parcelable
        // throws and the activity fails to start.
        val argument = intent.getParcelableExtra<Parcelable>("argCountryData") as Parcelable

        with(viewModelOf()) {

            // Loading runs in the view model's scope, so it survives activity recreation and is
            // cancelled only when the view model is cleared.
            viewModelScope.launch {
                loadEssentialData(argument)
            }

            // Both observers follow this activity's lifecycle: they deliver only while it is at
            // least started and are removed on destroy.
            state.observe(this@CountryGetActivity, EventObserver(this@CountryGetActivity))
            collection.liveData.observe(this@CountryGetActivity, CollectionDataObserver(this@CountryGetActivity))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {
            }
        }
        // Returns true for every item, so the menu event is consumed even for ids not handled
        // above.
        return true
    }

    /**
     * Inlined getter for the view model.
     *
     * @return CountryGetViewModel
     */
    private inline fun viewModelOf(): CountryGetViewModel {
        return viewModel
    }

    companion object {
        /**
         * Static forms for callers holding only the activity; each forwards to the instance member
         * of the same name.
         */
        @JvmStatic
        fun viewModelOf(activity: CountryGetActivity) = activity.viewModel

        @JvmStatic
        fun bindEssentialData(activity: CountryGetActivity, essentialData: DataState.EssentialData) =
            activity.bindEssentialData(essentialData)

        @JvmStatic
        fun bindCountry(activity: CountryGetActivity, country: Country) = activity.bindCountry(country)
    }

    /**
     * Both bind methods load into the same ImageView, so the full country's image replaces the
     * essential one when bindCountry runs later.
     */
    private fun loadImage(url: String?) {
        val imageView = findViewById<ImageView>(R.id.imageView_country_get_image_url)
        imageView.loadFromUrl(url)
    }
}
