/*
 * Shows an edit screen for a Message passed in through the intent, filling the title and body
 * fields with the text for the message's first language. The save button's listener and the view
 * model's event and state observers are each given this activity. Through it they can reach the
 * companion's Java-callable helpers, which expose the view model and switch the inputs on or off.
 * The "argMessage" extra must be present before onCreate runs, because the screen cannot be built
 * without it.
 */
package com.quavalia.sports.app.footballmap.ui.message.add

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.quavalia.sports.app.footballmap.R
import app.message.add.model.MessageAddViewModel
import app.data.Message
import app.message.add.MessageErrorObserver
import app.message.add.MessageStateObserver
import app.message.add.SendMessageClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageAddActivity : AppCompatActivity() {

    private val viewModel by viewModel<MessageAddViewModel>()

    lateinit var message: Message

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_add)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Precondition: the starter must put a Message under "argMessage"; a missing extra gives
        // null, and casting null to the non-null Message type throws.
        message = intent.getParcelableExtra<Parcelable>("argMessage") as Message
        message.let {
            // Both fields use the first entry of languages, so the message needs at least one
            // language, or first() throws.
            findViewById<EditText>(R.id.textInputEditText_message_add_title)
                .setText(message.title[message.languages.first()])
            findViewById<EditText>(R.id.textInputEditText_message_add_body)
                .setText(message.body[message.languages.first()])
        }

        findViewById<MaterialButton>(R.id.materialButton_message_add_save)
            .setOnClickListener(SendMessageClickListener(this))

        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once the activity is destroyed.
        with(viewModel) {
            events.observe(
                this@MessageAddActivity,
                MessageErrorObserver(this@MessageAddActivity)
            )
            states.observe(
                this@MessageAddActivity,
                MessageStateObserver(this@MessageAddActivity)
            )
        }
    }

    /**
     * Up only triggers back navigation; the result still comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home ->
                navigateUp()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * No cache is kept; each call does a fresh findViewById lookup.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** Up leaves the screen, like back. */
    private fun navigateUp() = onBackPressed()

    /**
     * Static entry points that let Java callers reach the private view model and the internal
     * input toggle.
     */
    companion object {
        @JvmStatic
        fun getViewModelOf(activity: MessageAddActivity) = activity.viewModel

        @JvmStatic
        fun disableInputs(activity: MessageAddActivity) = activity.setInputsEnabled(false)

        /** Java's form of setInputsEnabled: bit 1 of mask asks for its default, true. */
        @JvmStatic
        fun setInputsEnabled(activity: MessageAddActivity, enabled: Boolean, mask: Int) =
            activity.setInputsEnabled(if (mask and 1 != 0) true else enabled)
    }

    /**
     * Switches the save button and both text layouts together; with no argument it enables them.
     * Example: the Java form called with enabled=false and mask=1 still enables them, because bit
     * 1 asks for the default.
     */
    internal fun setInputsEnabled(enabled: Boolean = true) {
        findViewById<Button>(R.id.materialButton_message_add_save).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_message_add_title).isEnabled = enabled
        findViewById<TextInputLayout>(R.id.textInputLayout_message_add_body).isEnabled = enabled
    }
}
