package jp.soltara.tixpluslib

import kotlinx.serialization.json.JsonElement

/**
 * A JS callback parameter passed on as it came (any JSON value), re-encoded for the page that
 * reads it.
 */
typealias CommonParam = JsonElement
