/*
 * Fills one country row from a Country and the chosen Language: image, name, expected start date,
 * status badge, additional information and league news. Each per-language text is looked up in the
 * country's maps using that Language as the key. The status type decides whether the date line is
 * visible, and through toStatusStyle it sets the badge title and colours. RecyclerView reuses
 * holders, so every optional view has its visibility set on each bind in both directions, and a
 * row never keeps state left over from the previous country.
 */
package app.country.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.country.list.adapter.CountryClickListener as CountryListInteractionListener
import app.data.Country
import app.tag.model.meta.Language
import app.tag.model.meta.CountryOfficialStatusType
import app.util.loadImage
import app.util.toStatusStyle
import app.util.titleRes
import app.util.colorRes
import app.util.backgroundColorRes
import com.quavalia.sports.app.footballmap.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The view's context must implement CountryClickListener, or this cast throws
     * ClassCastException when the holder is built.
     */
    private val interactionListener = view.context as CountryListInteractionListener

    fun bind(country: Country, languageType: Language) {
        // Replaced on every bind so that a recycled row reports the country it now shows.
        itemView.setOnClickListener {
            interactionListener.onCountryClick(country)
        }

        itemView.findViewById<ImageView>(R.id.imageView_item_list_country_image_path).loadImage(
            model = country.imagePath,
            placeHolder = R.drawable.ic_default_country,
            size = 100
        )

        // A missing entry for this language gives null, which leaves the name text empty.
        val countryName: String? = country.names[languageType]
        itemView.findViewById<TextView>(R.id.textView_item_list_country_name).text = countryName

        // For example, a PLAYING country hides the date line, and any other status shows it.
        itemView.findViewById<TextView>(R.id.textView_item_list_country_expected_start_date).visibility = when (country.countryOfficialStatusType) {
            CountryOfficialStatusType.PLAYING -> View.GONE
            else -> View.VISIBLE
        }

        // The text is set even when the line is hidden above. If the language has no date, the
        // platform's unknown-name string is used.
        val expectedStartDate = country.expectedStartDateNames[languageType] ?: itemView.context.getString(android.R.string.unknownName)
        itemView.findViewById<TextView>(R.id.textView_item_list_country_expected_start_date).text = itemView.context.getString(R.string.expected_start_date_placeholder, expectedStartDate)

        itemView.findViewById<TextView>(R.id.textView_item_list_country_official_status).text = itemView.context.getString(country.countryOfficialStatusType.toStatusStyle().titleRes())
        itemView.findViewById<MaterialCardView>(R.id.materialCardView_item_list_country_official_status).setCardBackgroundColor(ContextCompat.getColorStateList(itemView.context, country.countryOfficialStatusType.toStatusStyle().colorRes()))

        val additionalInformation = country.additionalInformationNames[languageType]
        // A null string and an empty string both hide the view.
        itemView.findViewById<MaterialTextView>(R.id.textView_item_list_country_additional_information).visibility = if (additionalInformation != null && additionalInformation.isNotEmpty()) View.VISIBLE else View.GONE
        itemView.findViewById<MaterialTextView>(R.id.textView_item_list_country_additional_information).text = additionalInformation

        // The label and its card are shown or hidden together. In the else branch, the text colour
        // and card background come from the same status style as the badge.
        if (country.leagueNews == null) {
            itemView.findViewById<TextView>(R.id.textView_item_list_country_league_news).visibility = View.GONE

            itemView.findViewById<MaterialCardView>(R.id.materialCardView_item_list_country_league_news).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.textView_item_list_country_league_news).visibility = View.VISIBLE

            itemView.findViewById<MaterialCardView>(R.id.materialCardView_item_list_country_league_news).visibility = View.VISIBLE

            itemView.findViewById<TextView>(R.id.textView_item_list_country_league_news).text = itemView.context.getString(R.string.info_about, country.leagueNews)

            itemView.findViewById<TextView>(R.id.textView_item_list_country_league_news).setTextColor(ContextCompat.getColorStateList(itemView.context, country.countryOfficialStatusType.toStatusStyle().colorRes()))

            itemView.findViewById<MaterialCardView>(R.id.materialCardView_item_list_country_league_news).setCardBackgroundColor(ContextCompat.getColorStateList(itemView.context, country.countryOfficialStatusType.toStatusStyle().backgroundColorRes()))
        }
    }
}
