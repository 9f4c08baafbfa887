package app.util

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.ImageView
import app.data.Country
import app.data.Message
import app.data.News
import app.data.NewsProvider
import app.data.NotificationData
import app.notification.model.StatusStyle
import app.tag.model.meta.Continent
import app.tag.model.meta.NotificationType
import app.tag.model.meta.CountryOfficialStatusType
import app.tag.model.meta.SubRegion
import com.bumptech.glide.Glide
import com.google.firebase.firestore.DocumentSnapshot
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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
    CountryOfficialStatusType.values().firstOrNull { it.label() == getString("official_status") } ?: CountryOfficialStatusType.UNKNOWN,
    getString("additional_information"),
    get("additional_information_translated") as Map<String, String>?,
    getBoolean("is_notification_enabled") ?: false
)

/**
 * A stored UNKNOWN status is written as its null label, and toCountry, which matches by label,
 * finds UNKNOWN again for a null official_status; any unrecognised label also reads as UNKNOWN. On
 * reading, a missing is_principal or is_notification_enabled becomes false. A document without a
 * numeric id field falls back to its document id, which toLong rejects with NumberFormatException
 * unless it is a number.
 */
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

/**
 * A snapshot of a document that does not exist has null data. The empty map then yields a News
 * with this id, an empty language and null texts.
 */
fun DocumentSnapshot.toNews(): News = (data ?: emptyMap()).toNews(id)

fun ImageView.loadImage(model: String?, size: Int? = null, placeHolder: Int? = null) {
    var request = Glide.with(this).load(model)
    // override with a single size sets width and height alike, so a size of 96 requests a 96 by 96
    // image.
    if (size != null) request = request.override(size)
    // The placeholder also stands in when the load fails.
    if (placeHolder != null) request = request.placeholder(placeHolder).error(placeHolder)
    request.into(this)
}

/** A picked date, which the picker gives as midnight UTC, in the device's date format. */
fun Date.formatAsDate(context: Context): String =
    DateFormat.getDateFormat(context).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

/** A news date such as 2020-05-01T10:00:00Z in the device's medium date format, or as it came. */
fun String.formatDate(): String = try {
    // Only the leading yyyy-MM-dd is read, because parse may stop before the end of the text. A
    // trailing time and zone are therefore dropped, and the day is taken as midnight in the
    // device's time zone, which formatting in that same zone keeps.
    java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)
        .format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)!!)
} catch (e: ParseException) {
    // Text that does not start with such a date is returned unchanged.
    this
}

/** A notification's data, with the keys NotificationService reads. */
fun Bundle.toNotificationData(): NotificationData = NotificationData(
    when (getString("type")) {
        "NEWS" -> NotificationType.NEWS
        "COUNTRY_UPDATE" -> NotificationType.COUNTRY_UPDATE
        else -> NotificationType.UNKNOWN
    },
    getString("document_id"), getString("collection"), getString("image_url"),
    getString("title_en"), getString("title_de"), getString("title_es"), getString("title_fr"),
    getString("title_pt")
)

/**
 * The when has no else branch, so adding a CountryOfficialStatusType constant stops this from
 * compiling until the new constant gets a style.
 */
fun CountryOfficialStatusType.toStatusStyle(): StatusStyle = when (this) {
    CountryOfficialStatusType.NONE -> StatusStyle.NONE
    CountryOfficialStatusType.PLAYING -> StatusStyle.PLAYING
    CountryOfficialStatusType.CANCELLED -> StatusStyle.CANCELLED
    CountryOfficialStatusType.UNKNOWN -> StatusStyle.UNKNOWN
}

/** Message's copy as its Kotlin callers name it: the given title and body, the rest of this one. */
fun Message.copy(title: Map<String, String> = this.title, body: Map<String, String> = this.body): Message =
    Message.copy(this, title, body, null, null, null, null, false, 124)

/** NotificationData with the parameter names NotificationService gives its values. */
@Suppress("FunctionName", "LocalVariableName")
fun NotificationData(
    notificationType: NotificationType, documentId: String, collection: String, imageUrl: String,
    title_en: String, title_de: String, title_es: String, title_fr: String, title_pt: String
) = app.data.NotificationData(
    notificationType, documentId, collection, imageUrl, title_en, title_de, title_es, title_fr, title_pt
)

// The names the country rows and map markers use for a status style's resources.
fun StatusStyle.titleRes() = labelRes
fun StatusStyle.colorRes() = textColorRes
fun StatusStyle.backgroundColorRes() = backgroundColorRes
fun StatusStyle.iconRes() = iconRes
