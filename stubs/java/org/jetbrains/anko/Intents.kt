// Stand-in replacement for Anko's startActivity (org.jetbrains.anko): starts activity T with each
// pair put as an Intent extra (String or Int values).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        when (value) {
            is Int -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value as String?)
        }
    }
    startActivity(intent)
}
