package app.country.viewmodel

import app.data.Country
import app.tag.model.meta.PlaybackState
import app.util.toDocumentMap
import kotlinx.coroutines.tasks.await
import java.util.Date

class SaveCountryCoroutine(
    private val viewModel: CountrySetViewModel,
    private val country: Country,
    private val isoCode: String,
    private val identifier: String,
    private val playbackState: String,
    private val isPrincipal: Boolean,
    private val expectedStartDate: Date
) {

    suspend operator fun invoke() = try {
        viewModel.mutableState.value = CountryState.Loading
        val id = country.id.toString()
        // Any label other than these three exact strings maps to UNKNOWN, including a difference
        // in case.
        val countryOfficialStatusType = when (playbackState) {
            "Playing" -> PlaybackState.PLAYING
            "Cancelled" -> PlaybackState.CANCELLED
            "None" -> PlaybackState.NONE
            else -> PlaybackState.UNKNOWN
        }
        val newCountry = country.copy(
            countryOfficialStatusType = countryOfficialStatusType,
            isoCode = isoCode,
            tag = identifier,
            expectedStartDate = expectedStartDate,
            isPrincipalTeam = isPrincipal
        )
        val map = newCountry.toDocumentMap()
        val countriesRefDocument = viewModel.reference.document(id)
        // set without merge replaces the whole document. await suspends until the write ends and
        // rethrows a failure, which the catch reports as SaveState.Failure.
        countriesRefDocument.set(map).await()
        viewModel.mutableCountries.value = SaveState.Success
    } catch (exception: Exception) {
        viewModel.mutableCountries.value = SaveState.Failure(exception)
    } finally {
        // Clears the loading state whether the save succeeded or failed.
        viewModel.mutableState.value = CountryState.Empty
    }
}
