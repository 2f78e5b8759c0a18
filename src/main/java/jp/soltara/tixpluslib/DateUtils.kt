/*
 * Converts LocalDate to and from yyyy-MM-dd text with one shared formatter.
 */
package jp.soltara.tixpluslib

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Dates stored in preferences as text (yyyy-MM-dd).
 */
object DateUtils {
    private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    fun localDateToString(date: LocalDate): String = date.format(FORMAT)

    /**
     * Text not in that form throws DateTimeParseException.
     */
    fun stringToLocalDate(text: String): LocalDate = LocalDate.parse(text, FORMAT)
}
