/*
 * Builds a form for creating a news item and passes the result to the view model's collection for
 * saving. The filter button's listener receives the activity. A filter result arriving with
 * request code 4596 fills the shared tags and language fields and shows the tags. The execute menu
 * item reads every text field, turns each tag into a nested map, adds the tags and language, and
 * calls save. The collection's news and load states are observed by objects that also receive the
 * activity. They can use the companion's helpers to turn the inputs off or back on.
 */
package com.quavalia.sports.app.footballmap.ui.news.add

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.quavalia.sports.app.footballmap.R
import app.data.Filter
import app.data.Tag
import app.news.add.NewsAddFilterClickListener
import app.news.add.NewsAddFinishObserver
import app.news.add.NewsAddResultObserver
import app.news.add.NewsAddViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class NewsAddActivity : AppCompatActivity() {

    private val viewModel by viewModel<NewsAddViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_add)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<MaterialButton>(R.id.materialButton_news_add_filter)
            .setOnClickListener(NewsAddFilterClickListener(this))

        // Both live states are observed with this activity as lifecycle owner, so updates stop
        // once it is destroyed.
        with(viewModel.collection) {
            liveNewsState.observe(
                this@NewsAddActivity,
                NewsAddFinishObserver(this@NewsAddActivity)
            )
            liveLoadState.observe(
                this@NewsAddActivity,
                NewsAddResultObserver(this@NewsAddActivity)
            )
        }
    }

    /**
     * Inflates the menu that holds the execute item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_news_add, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both stay null until a filter result arrives, and in that case save receives null for tags,
     * tags_ids and language.
     */
    private var tags: List<Tag>? = null
    private var language: String? = null

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code has to equal the one the filter screen was started with; a cancelled or
        // unmatched result leaves earlier tags and language unchanged.
        if (requestCode == 4596 && resultCode == RESULT_OK) {
            // If the Filter extra is missing, nothing is updated.
            data?.getParcelableExtra<Filter>("argFilter")?.let {
                tags = it.tags
                findViewById<TextView>(R.id.textView_news_add_tags).text = getString(R.string.tags_placeholder, tags.toString())
                language = it.language
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home ->
                navigateUp()
            // Each text value is the field's string, or null when the field has no editable text;
            // an empty field gives an empty string.
            R.id.menu_news_add_execute ->
                with(mutableMapOf<String, Any?>()) {
                    this["source_name"] = findViewById<TextInputEditText>(R.id.textInputEditText_news_add_source_name).text?.toString()
                    this["author"] = findViewById<TextInputEditText>(R.id.textInputEditText_news_add_author).text?.toString()
                    this["title"] = findViewById<TextInputEditText>(R.id.textInputEditText_news_add_title).text?.toString()
                    this["description"] = findViewById<TextInputEditText>(R.id.textInputEditText_news_add_description).text?.toString()
                    this["url"] = findViewById<TextInputEditText>(R.id.textInputEditText_news_add_url).text?.toString()
                    this["url_to_image"] = findViewById<TextInputEditText>(R.id.textInputEditText_news_add_url_to_image).text?.toString()
                    this["published_at"] = findViewById<TextInputEditText>(R.id.textInputEditText_news_add_published_at).text?.toString()
                    this["content"] = findViewById<TextInputEditText>(R.id.textInputEditText_news_add_content).text?.toString()
                    // Every tag becomes a map with its document id, collection, names and image
                    // URL.
                    this["tags"] = tags?.map { tag ->
                        val tagMap = mutableMapOf<String, Any?>()
                        tagMap["document_id"] = tag.documentId
                        tagMap["document_collection"] = tag.documentCollection
                        // Names are keyed by the lowercase language type name
                        val names = mutableMapOf<String, Any?>()
                        for (languageType in tag.names.keys) {
                            // Fixing the locale keeps the lowercase keys the same on every device.
                            // For example, a language type named PT becomes the key "pt".
                            names[languageType.name.toLowerCase(Locale("pt"))] = tag.names[languageType]
                        }
                        tagMap["names"] = names
                        tagMap["image_url"] = tag.imageUrl
                        tagMap
                    }
                    // The ids are taken from the same tags list, so they line up by index with the
                    // "tags" entries.
                    this["tags_ids"] = tags?.map { it.tagId }
                    this["language"] = language

                    // The filled map itself is passed on, and the menu result then still comes
                    // from the superclass.
                    viewModel.collection.save(this)
                }
        }
        return super.onOptionsItemSelected(item)
    }

    /** Up leaves the screen, like back. */
    private fun navigateUp() = onBackPressed()

    /**
     * Static entry points that let Java callers reach the internal input toggle.
     */
    companion object {
        @JvmStatic
        fun disableInputs(activity: NewsAddActivity) = activity.setInputsEnabled(false)

        /** Java's form of setInputsEnabled: bit 1 of mask asks for its default, true. */
        @JvmStatic
        fun setInputsEnabled(activity: NewsAddActivity, enabled: Boolean, mask: Int) =
            activity.setInputsEnabled(if (mask and 1 != 0) true else enabled)
    }

    /**
     * Toggles all eight text input layouts and the filter button; with no argument it enables
     * them, which is the case the Java form's mask bit 1 selects.
     */
    internal fun setInputsEnabled(enabled: Boolean = true) {
        findViewById<TextInputLayout>(R.id.textInputLayout_news_add_source_name).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_news_add_author).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_news_add_title).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_news_add_description).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_news_add_url).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_news_add_url_to_image).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_news_add_published_at).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_news_add_content).isEnabled = enabled
        findViewById<Button>(R.id.materialButton_news_add_filter).isEnabled = enabled
    }
}

/** A tag's names by language, as this form names them. */
private val Tag.names get() = localizedNames

/** A tag's id, as this form names it. */
private val Tag.tagId get() = id
