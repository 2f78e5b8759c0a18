package jp.quatedor.emtgecmodule.utility

import android.text.Spanned

import androidx.core.text.HtmlCompat

/**
 * 改行を<br>に置き換え、HTMLテキストをSpannedに変換するヘルパーメソッド.
 *
 * @receiver HTMLテキスト.
 */
fun String.fromHtml(): Spanned {
    // CRLF must be replaced before LF; otherwise each CRLF would leave a stray \r before its <br>.
    val html = replace("\r\n", "<br>")
    val html2 = html.replace("\n", "<br>")
    return HtmlCompat.fromHtml(html2, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * テキストから指定のキーを取得する.
 *
 * @param key キー名.
 * @param connector キーと値を繋ぐ文字列.
 * @param separator 抽出された文字列から余計な要素を取り除きたい場合の文字列.
 * @return 指定のキーの値.
 */
fun String.getKeyValue(key: String, connector: String = "=", separator: String = ""): String {
    // Only the first occurrence of key plus connector counts; a missing key yields "".
    return substringFromKey(key + connector).let {
        if (separator.isNotEmpty()) {
            // E.g. "a=1&b=2".getKeyValue("a", separator = "&") gives "1"; without the separator
            // the whole remainder is returned.
            it.split(separator)[0]
        } else {
            it
        }
    }
}

/**
 * テキストから指定のキーに続く要素を取得する.
 *
 * @param key キー名.
 * @return キー以降の文字列.
 */
fun String.substringFromKey(key: String): String {
    val start = indexOf(key)

    return if (start > -1) {
        substring(start + key.length)
    } else {
        ""
    }
}

/**
 * テキストを日付に変換するヘルパーメソッド.
 *
 * @receiver 日付情報のみ、時刻情報のみ或いは両方を含んだテキスト.
 */
fun String.toDate(): String {
    val dateKeyword = " "
    // Keeps the first space-separated token and turns hyphens into dots, so the date part survives
    // and any time part is dropped.
    return split(dateKeyword)[0].replace("-", ".")
}

/**
 * テキストを年情報のみに変換するヘルパーメソッド.
 *
 * @receiver 日付情報.
 */
fun String.toYearDate(): String {
    return try {
        // Fewer than four characters or non-digits yield ""; toInt also strips leading zeros.
        substring(0, 4).toInt().toString()
    } catch (e: Exception) {
        ""
    }
}

/**
 * テキストを「月.日」情報のみに変換するヘルパーメソッド.
 *
 * @receiver 日付情報のみ、時刻情報のみ或いは両方を含んだテキスト.
 */
fun String.toShortDate(): String {
    return try {
        // Drops the five-character year-and-dot prefix; shorter input throws and yields "".
        toDate().substring(5).also { date ->
            // each part must be numeric, otherwise the result is empty
            date.split(".").forEach {
                it.toInt()
            }
        }
    } catch (e: Exception) {
        ""
    }
}

fun String.toPrice(): String {
    // Non-integers and values outside Int range are returned as given; "1234" becomes "¥1,234".
    return toIntOrNull()?.let {
        "¥${String.format("%,d", it)}"
    } ?: this
}
