package app.data

/** A messages document: the texts by language and the data part NotificationService reads. */
fun Message.toMap(): Map<String, Any?> = mapOf(
    "title" to title,
    "body" to body,
    "data" to mapOf(
        "type" to data.notificationType.name,
        "document_id" to data.documentId,
        "collection" to data.collection,
        "image_url" to data.imageUrl,
        "title_en" to data.titleEn,
        "title_de" to data.titleDe,
        "title_es" to data.titleEs,
        "title_fr" to data.titleFr,
        "title_pt" to data.titlePt
    ),
    "languages" to languages,
    "image" to image,
    "topic" to topic,
    "notification_enabled" to notificationEnabled
)
