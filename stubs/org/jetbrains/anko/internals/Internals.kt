/*
 * Stand-in for Anko's AnkoInternals (org.jetbrains.anko:anko-commons is not served here): builds
 * the intent for an activity class with each Pair's value put as an extra of its own type, and
 * starts it. Only the members the app calls are here.
 */
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        for ((key, value) in params) {
            putExtra(intent, key, value)
        }
        return intent
    }

    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    @Suppress("UNCHECKED_CAST")
    private fun putExtra(intent: Intent, key: String, value: Any?) {
        // An extra of no listed type throws IllegalArgumentException here, where Anko throws its
        // own AnkoException.
        when {
            value == null -> intent.putExtra(key, null as Serializable?)
            value is Int -> intent.putExtra(key, value)
            value is Long -> intent.putExtra(key, value)
            value is String -> intent.putExtra(key, value)
            value is CharSequence -> intent.putExtra(key, value)
            value is Float -> intent.putExtra(key, value)
            value is Double -> intent.putExtra(key, value)
            value is Char -> intent.putExtra(key, value)
            value is Short -> intent.putExtra(key, value)
            value is Byte -> intent.putExtra(key, value)
            value is Boolean -> intent.putExtra(key, value)
            value is Bundle -> intent.putExtra(key, value)
            value is Parcelable -> intent.putExtra(key, value)
            value is Array<*> && value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String>)
            value is Array<*> && value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Array<CharSequence>)
            value is Array<*> && value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Array<Parcelable>)
            value is IntArray -> intent.putExtra(key, value)
            value is LongArray -> intent.putExtra(key, value)
            value is FloatArray -> intent.putExtra(key, value)
            value is DoubleArray -> intent.putExtra(key, value)
            value is CharArray -> intent.putExtra(key, value)
            value is ShortArray -> intent.putExtra(key, value)
            value is ByteArray -> intent.putExtra(key, value)
            value is BooleanArray -> intent.putExtra(key, value)
            value is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
}
