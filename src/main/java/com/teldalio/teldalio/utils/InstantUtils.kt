/*
 * Formats instants and dates as display strings for chat bubbles, day headers, missed calls,
 * relative ages and the backend, mostly in the system time zone and default locale. Relative day
 * words come from the ICU RelativeDateTimeFormatter with the first letter capitalised. Fixed
 * patterns come from java.time DateTimeFormatter. The private week and month checks and the public
 * today and last-seven-days checks pick which pattern applies, and each formatter tests the
 * narrowest range first.
 */
package com.teldalio.teldalio.utils

import android.icu.text.RelativeDateTimeFormatter
import android.icu.text.RelativeDateTimeFormatter.AbsoluteUnit
import android.icu.text.RelativeDateTimeFormatter.Direction
import android.icu.text.RelativeDateTimeFormatter.RelativeUnit
import android.os.Build
import androidx.annotation.RequiresApi
import com.teldalio.teldalio.models.cache.realm.toRealmInstant
import io.realm.kotlin.types.RealmInstant
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import com.teldalio.teldalio.models.cache.realm.toRealmInstant

///////////////////////////
// Instant
///////////////////////////

@RequiresApi(Build.VERSION_CODES.O)
fun Instant.bubbleTimeFormat(): String {
    val zDT = ZonedDateTime.ofInstant(this, ZoneId.systemDefault())
    // This is a twelve-hour clock with an AM/PM marker, such as 3:07 PM in an English locale.
    val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
    return zDT.format(formatter)
}

fun LocalDate.headerFormat(): String {
    val textualDay = RelativeDateTimeFormatter.getInstance()
    val currentDate = LocalDate.now()
    return if (this == currentDate) {
        textualDay.format(Direction.THIS, AbsoluteUnit.DAY).replaceFirstChar { it.uppercase() }
    } else if (this == currentDate.minus(1, ChronoUnit.DAYS)) {
        textualDay.format(Direction.LAST, AbsoluteUnit.DAY).replaceFirstChar { it.uppercase() }
    } else {
        // The checks run in order: a date in the current week shows only the weekday name, an
        // earlier date in the same month shows the weekday and day of month, and anything else
        // shows a dotted full date.
        val pattern = when {
            isInCurrentWeek(currentDate) -> "EEEE"
            isInCurrentMonth(currentDate) -> "EEEE, d"
            else -> "yyyy.MM.dd"
        }
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        format(formatter)
    }
}

private fun LocalDate.isInCurrentMonth(today: LocalDate): Boolean {
    return this.year == today.year && this.month == today.month
}

private fun LocalDate.isInCurrentWeek(today: LocalDate): Boolean {
    // DayOfWeek values run from Monday 1 to Sunday 7, so on a Wednesday this steps back three days
    // to the previous Sunday, and the week ends the following Saturday; both ends count as inside.
    val startWeek = today.minus(today.dayOfWeek.value.toLong(), ChronoUnit.DAYS)
    val endWeek = startWeek.plus(6, ChronoUnit.DAYS)
    return (isAfter(startWeek) && isBefore(endWeek)) || this == startWeek || this == endWeek
}

@RequiresApi(Build.VERSION_CODES.O)
fun ZonedDateTime.isInLast7Days(): Boolean {
    val now = ZonedDateTime.now(zone)
    val sevenDaysAgo = now.toLocalDate().minusDays(7)
    val aDate = toLocalDate()
    // The range is inclusive at both ends, so with today the 10th any date from the 3rd to the
    // 10th passes, and future dates fail.
    return !aDate.isBefore(sevenDaysAgo) && !aDate.isAfter(now.toLocalDate())
}

@RequiresApi(Build.VERSION_CODES.O)
fun ZonedDateTime.isToday(): Boolean {
    val today = ZonedDateTime.now(zone).toLocalDate()
    return toLocalDate().isEqual(today)
}

@RequiresApi(Build.VERSION_CODES.O)
fun Instant.missedCallTimeFormat(): String {
    val zonedDateTime = ZonedDateTime.ofInstant(this, ZoneId.systemDefault())
    // Today must be tested first, because today also falls within the last seven days.
    val pattern = when {
        zonedDateTime.isToday() -> "HH:mm"
        zonedDateTime.isInLast7Days() -> "EEEE"
        else -> "yyyy/MM/dd"
    }
    val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
    return zonedDateTime.format(formatter)
}

@RequiresApi(Build.VERSION_CODES.O)
fun Instant.relativeFormat(): String {
    val rtf = RelativeDateTimeFormatter.getInstance()
    // This is the age in seconds, and each branch divides with integer arithmetic, so 150 seconds
    // becomes 2 minutes ago and 7,200 seconds becomes 2 hours ago.
    val diff = Instant.now().epochSecond - this.epochSecond
    var amount: Double
    var direction: Direction
    var unit: RelativeUnit
    when (diff) {
        in 0..60 -> {
            return rtf.format(Direction.PLAIN, AbsoluteUnit.NOW)
        }

        in 61..3600 -> {
            amount = (diff / 60).toDouble()
            direction = Direction.LAST
            unit = RelativeUnit.MINUTES
        }

        in 61..86400 -> {
            amount = (diff / 3600).toDouble()
            direction = Direction.LAST
            unit = RelativeUnit.HOURS
        }

        in 86401..604800 -> {
            return ZonedDateTime
                .ofInstant(this, ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()))
        }

        in 604801..2629743 -> {
            amount = (diff / (60 * 60 * 24 * 7)).toDouble()
            direction = Direction.LAST
            unit = RelativeUnit.WEEKS
        }

        else -> {
            // Months are counted as 28-day blocks, so 3,000,000 seconds gives 1 month ago.
            amount = (diff / (60 * 60 * 24 * 28)).toDouble()
            direction = Direction.LAST
            unit = RelativeUnit.MONTHS
        }
    }
    return rtf.format(amount, direction, unit)
}

@RequiresApi(Build.VERSION_CODES.O)
fun Instant.toFormat(format: String): String {
    val zDT = ZonedDateTime.ofInstant(this, ZoneId.systemDefault())
    val formatter = DateTimeFormatter.ofPattern(format, Locale.getDefault())
    return zDT.format(formatter)
}

@RequiresApi(Build.VERSION_CODES.O)
fun Instant.toBackendFormat(): String {
    val zDT = ZonedDateTime.ofInstant(this, ZoneId.systemDefault())
    // Locale.US keeps the digits unlocalised, and Z writes the zone offset in a form such as +0200
    // after the milliseconds.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    return zDT.format(formatter)
}

@RequiresApi(Build.VERSION_CODES.O)
fun Instant.toMilisecondsEquals(instant: Instant): Boolean {
    // The comparison works at millisecond precision: nanoseconds are truncated, so 123_456_789 and
    // 123_999_000 in the same second count as equal.
    return this.epochSecond == instant.epochSecond
            && (this.nano / 1_000_000) * 1_000_000 == (instant.nano / 1_000_000) * 1_000_000
}

@RequiresApi(Build.VERSION_CODES.O)
fun Instant.toRealmInstant(): RealmInstant {
    return this.toRealmInstant()
}
