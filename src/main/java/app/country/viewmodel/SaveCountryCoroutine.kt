/*
 * Saves a country edited on a form as a Firestore document and reports progress through the view
 * model's LiveData. The status text becomes an enum, the form fields are copied onto the country,
 * and the result is written under the country's id. State is Loading during the write and Empty
 * afterwards, while countries becomes Loading on success or Failure with the exception.
 */
package app.country.viewmodel

import app.data.Country
import app.tag.model.meta.CountryOfficialStatusType
import app.util.toDocumentMap
import kotlinx.coroutines.tasks.await
import java.util.Date

class SaveCountryCoroutine(
    private val viewModel: CountriesViewModel,
    private val country: Country,
    private val expectedStartDateEnglish: String?,
    private val additionalInformationEnglish: String?,
    private val officialStatus: String?,
    private val isNotificationEnabled: Boolean,
    private val dateToExpectedStart: Date?
) {

    /**
     * As a suspend operator it runs as saveCountry() inside a coroutine; setting Loading first
     * means observers see progress before the write starts.
     */
    suspend operator fun invoke() = try {
        viewModel.mutableState.value = CountryState.Loading.instance
        val id = country.id.toString()
        // Matching is exact and case-sensitive, so null or "playing" gives UNKNOWN.
        val countryOfficialStatusType = when (officialStatus) {
            "Playing" -> CountryOfficialStatusType.PLAYING
            "Cancelled" -> CountryOfficialStatusType.CANCELLED
            "None" -> CountryOfficialStatusType.NONE
            else -> CountryOfficialStatusType.UNKNOWN
        }
        // Everything but the form's fields comes from country (mask 606207).
        val newCountry = Country.copy(
            country, 0, null, null, null, null, null, null, null, null, null, null, null, null, false,
            dateToExpectedStart, expectedStartDateEnglish, null, countryOfficialStatusType,
            additionalInformationEnglish, null, isNotificationEnabled, 606207
        )
        val map = newCountry.toDocumentMap()
        val countriesRefDocument = viewModel.countriesRef.document(id)
        // set without merge replaces the whole document. await suspends until the write ends and
        // rethrows a failure, which the catch reports as CountriesResult.Failure.
        countriesRefDocument.set(map).await()
        viewModel.mutableCountries.value = CountriesResult.Loading.instance
    } catch (exception: Exception) {
        viewModel.mutableCountries.value = CountriesResult.Failure(exception)
    } finally {
        // The finally block runs after both success and failure, so state returns to Empty either
        // way.
        viewModel.mutableState.value = CountryState.Empty.instance
    }
}
