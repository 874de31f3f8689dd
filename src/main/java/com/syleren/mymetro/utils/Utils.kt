package com.syleren.mymetro.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Utils {

    /**
     * SimpleDateFormat is not thread-safe, and this single instance is shared by every call.
     */
    private val dateFormatter = SimpleDateFormat("dd MMM yy HH:mm", Locale.getDefault())

    private fun convertTimestampToDate(timestamp: String): Date {
        return Date(timestamp.toLong())
    }

    private fun convertDateToStringTime(timestamp: Long): String {
        val date = Date(timestamp)
        return dateFormatter.format(date)
    }

    private const val SECOND_MILLIS = 1_000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS
    private const val WEEK_MILLIS = 7 * DAY_MILLIS

    private fun currentDate(): Date {
        return Calendar.getInstance().time
    }

    fun getDateTimeInString(time: String) : String {
        // The value is treated as seconds and multiplied to milliseconds; a millisecond input
        // would land far in the future.
        return convertDateToStringTime(Date(time.toLong()).time * 1000)
    }

    fun homeDateFormat(timestamp: String): String {
        var time = convertTimestampToDate(timestamp).time
        // Values below 10^12 are taken as seconds, e.g. 1,600,000,000 becomes 1,600,000,000,000
        // ms; ms values from 1973 on are left unchanged.
        if (time < 1_000_000_000_000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000
        }

        val now = currentDate().time

        // A time in the future gives a negative diff, which falls into the first branch.
        val diff = now - time
        return when {
            diff < MINUTE_MILLIS -> {
                "sebentar tadi"
            }
            diff < 2 * MINUTE_MILLIS -> {
                "1 minit lalu"
            }
            diff < HOUR_MILLIS -> {
                "${diff / MINUTE_MILLIS} minit lalu"
            }
            diff < 120 * MINUTE_MILLIS -> {
                "1 jam lalu"
            }
            diff < DAY_MILLIS -> {
                "${diff / HOUR_MILLIS} jam lalu"
            }
            diff < 48 * HOUR_MILLIS -> {
                "1 hari lalu"
            }
            // Integer division rounds down, e.g. 3.9 days reads as "3 hari lalu"; from two weeks
            // on the absolute date is shown.
            diff < WEEK_MILLIS -> {
                "${diff / DAY_MILLIS} hari lalu"
            }
            diff < 2 * WEEK_MILLIS -> {
                "1 minggu lalu"
            }
            else -> convertDateToStringTime(time)
        }
    }

    /**
     * Convert string date coming from API to local format
     *
     * @param time String time coming from api
     * @param langCode used to format date based on locale. For example: "ms" (Bahasa Melaysia) and "en" (English)
     * @param countryCode used to format date based on locale. For example: "MY" (Malaysia)
     * @return string date based on local format e.g: 16Mar2021
     */
    fun convertToLocalFormatter(time: String, pattern: String, langCode: String, countryCode: String): String {
        val sdf = SimpleDateFormat(pattern, Locale(langCode, countryCode))
        // Input is seconds; throws NumberFormatException if time is not a whole number.
        val millis = Date(time.toLong()).time * 1000
        return sdf.format(Date(millis))
    }

    fun convertToLocalFormatter(pattern: String, langCode: String, countryCode: String): String {
        val sdf = SimpleDateFormat(pattern, Locale(langCode, countryCode))
        return sdf.format(Date())
    }

    /**
     * Open user email app
     */
    fun showFeedbackEmail(context: Context) {
        val intentEmail = Intent(Intent.ACTION_SENDTO).apply {
            //this will make sure only email apps resolves
            data = Uri.parse("mailto:feedback@app.example")
            putExtra(Intent.EXTRA_SUBJECT, "Sample App Feedback!")
            putExtra(Intent.EXTRA_TEXT, "Hi, ")
        }

        // The email app is only started when one can handle mailto.
        if (intentEmail.resolveActivity(context.packageManager) != null){
            context.startActivity(intentEmail)
        }
    }
}
