/*
 * Reads a tags document into a Tag.
 */
package com.example.sports.firestore.mapper

import app.data.Tag
import com.google.firebase.firestore.DocumentSnapshot

/**
 * A tags document: document_id, document_collection, names by language code and image_url, the
 * keys NewsAddActivity writes for a tag.
 */
object TagMapper {
    /**
     * JvmStatic lets Java call TagMapper.toTag directly. A missing document_id falls back to the
     * document's own id, and names is copied into a new HashMap, which is empty when the field is
     * absent.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toTag(document: DocumentSnapshot) = Tag(
        document.id,
        document.getString("document_id") ?: document.id,
        document.getString("document_collection"),
        HashMap(document.get("names") as Map<String, String>? ?: emptyMap()),
        document.getString("image_url")
    )
}
