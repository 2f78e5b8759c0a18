/*
 * Declares the insert and the single-artist lookup on the artist master table.
 */
package jp.soltara.tixpluslib.database.model

import jp.soltara.tixpluslib.database.table.Artists

/**
 * mst_artists テーブルの読み書き
 */
interface ArtistsDao {
    fun insertArtists(artists: Artists)
    fun getArtistsByArtistID(artistId: String): Artists?
}
