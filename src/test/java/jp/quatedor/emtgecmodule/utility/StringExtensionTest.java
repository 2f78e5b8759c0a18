/*
 * Checks three text helpers under Robolectric: reading a key's value out of a URL string,
 * shortening date strings, and rendering line breaks through HTML.
 */
package jp.quatedor.emtgecmodule.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's text rules: keys read from URLs, dates, and HTML with line breaks. */
@RunWith(RobolectricTestRunner.class)
public class StringExtensionTest {

    @Test
    public void keyValueIsCutAtTheSeparatorAndEmptyWhenMissing() {
        assertEquals("12", StringExtensionKt.getKeyValue("ecmodule://?id=12&name=x", "id", "=", "&"));
        // With an empty end separator, the value runs to the end of the string and keeps the rest
        // of the query.
        assertEquals("12&name=x", StringExtensionKt.getKeyValue("ecmodule://?id=12&name=x", "id", "=", ""));
        assertEquals("", StringExtensionKt.getKeyValue("ecmodule://?name=x", "id", "=", "&"));
    }

    @Test
    public void datesKeepTheirDayPartAndYear() {
        assertEquals("2024.05.01", StringExtensionKt.toDate("2024-05-01 10:00:00"));
        assertEquals("2024", StringExtensionKt.toYearDate("2024-05-01"));
        // A two-character input gives an empty string rather than a partial year.
        assertEquals("", StringExtensionKt.toYearDate("20"));
    }

    @Test
    public void lineBreaksBecomeHtmlBreaks() {
        // Both CRLF and LF come back as a single newline.
        assertEquals("a\nb\nc", StringExtensionKt.fromHtml("a\r\nb\nc").toString());
    }
}
