package jp.soltara.tixpluslib.ticket

/**
 * Bound item of the ticket navigation bar: the device size flag that picks its height.
 */
data class NavigationBarItem(
    val deviceSizeFlg: Int
)
