/*
 * Formats an Int as a yen price, so 1234 becomes ¥1,234.
 */
package jp.quatedor.emtgecmodule.utility

fun Int.toPrice(): String {
    return this.toString().toPrice()
}
