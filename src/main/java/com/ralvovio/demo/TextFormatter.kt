/*
 * Formats integer cents as units with two decimals, for example 250 as "2.50", and renders HTML
 * text, treating null as empty.
 */
package com.ralvovio.demo

import android.text.Html

object TextFormatter {
    fun formatCents(cents: Int) = "%d.%02d".format(cents / 100, cents % 100)

    fun toDisplayText(text: String?): CharSequence = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)
}
