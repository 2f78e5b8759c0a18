/*
 * Runs one artist lookup by ID off the calling thread and returns the row through a shared holder,
 * because invoke itself returns Unit.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.Artists
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO ディスパッチャ上でアーティスト ID からアーティストを取得し、[result] に格納する。
 */
internal class ArtistsByIdFetch(
    private val result: Ref.ObjectRef<Artists?>,
    private val repository: TicketCommonRepository,
    private val artistId: String,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Replaces any earlier element unconditionally.
            result.element = repository.aritstsDao.getArtistsByArtistID(artistId)
        }
    }
}
