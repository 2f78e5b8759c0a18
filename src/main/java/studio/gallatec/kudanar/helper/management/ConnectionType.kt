package studio.gallatec.kudanar.helper.management

/**
 * Define Connection Type
 */
enum class ConnectionType {
    /**
     * Reported when no active network, or neither Wi-Fi nor cellular.
     */
    none,
    mobile,
    wifi
}
