package app.util

import app.data.Country
import app.data.News
import app.data.NewsProvider
import app.tag.model.meta.Continent
import app.tag.model.meta.PlaybackState
import app.tag.model.meta.SubRegion
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date

/**
 * A countries document: snake_case keys, enums stored by their labels.
 */
@Suppress("UNCHECKED_CAST")
fun DocumentSnapshot.toCountry(): Country = Country(
    (get("id") as? Number)?.toLong() ?: id.toLong(),
    getString("name"),
    get("names_translated") as Map<String, String>?,
    getString("image_path"),
    Continent.values().firstOrNull { it.label() == getString("continent") } ?: Continent.UNKNOWN,
    SubRegion.values().firstOrNull { it.label() == getString("sub_region") } ?: SubRegion.UNKNOWN,
    getString("world_region"),
    getString("fifa"),
    getString("iso"),
    getString("iso2"),
    getDouble("longitude"),
    getDouble("latitude"),
    getString("league_news"),
    getBoolean("is_principal") ?: false,
    get("date_to_expected_start") as Date?,
    getString("expected_start_date"),
    get("expected_start_date_translated") as Map<String, String>?,
    PlaybackState.values().firstOrNull { it.label() == getString("official_status") } ?: PlaybackState.UNKNOWN,
    getString("additional_information"),
    get("additional_information_translated") as Map<String, String>?,
    getBoolean("is_notification_enabled") ?: false
)

fun Country.toDocumentMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "name" to nameEnglish,
    "names_translated" to namesTranslated,
    "image_path" to imagePath,
    "continent" to continent.label(),
    "sub_region" to subRegion.label(),
    "world_region" to worldRegion,
    "fifa" to fifa,
    "iso" to iso,
    "iso2" to iso2,
    "longitude" to longitude,
    "latitude" to latitude,
    "league_news" to leagueNews,
    "is_principal" to isPrincipal,
    "date_to_expected_start" to dateToExpectedStart,
    "expected_start_date" to expectedStartDateEnglish,
    "expected_start_date_translated" to expectedStartDateTranslated,
    "official_status" to countryOfficialStatusType.label(),
    "additional_information" to additionalInformationEnglish,
    "additional_information_translated" to additionalInformationTranslated,
    "is_notification_enabled" to isNotificationEnabled
)

/**
 * A news document, with the keys NewsAddActivity writes.
 */
fun Map<String, Any?>.toNews(id: String): News = News(
    id,
    this["language"] as String? ?: "",
    this["description"] as String?,
    this["url"] as String?,
    null,
    this["published_at"] as String?,
    this["url_to_image"] as String?,
    this["url_to_image"] as String?,
    null,
    null,
    "",
    this["title"] as String?,
    (this["source_name"] as String?)?.let { listOf(NewsProvider(null, it, null)) },
    ""
)

fun DocumentSnapshot.toNews(): News = (data ?: emptyMap()).toNews(id)
