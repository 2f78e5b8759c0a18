/*
 * Loads a ticket's stored face picture record into the shared facePictureRef on the IO dispatcher.
 * CheckFacePictureFetchJob reads such a reference to decide whether the server copy must be
 * fetched.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.FacePicture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class CheckFacePictureLookupJob(
    private val pictureId: Int?,
    private val facePictureRef: Ref.ObjectRef<FacePicture>,
    private val repository: TicketCommonRepository,
    private val ticketId: Int,
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            CheckFacePictureLookupDbJob(pictureId, facePictureRef, repository, ticketId).run()
        }
    }

    class CheckFacePictureLookupDbJob(
        private val pictureId: Int?,
        private val facePictureRef: Ref.ObjectRef<FacePicture>,
        private val repository: TicketCommonRepository,
        private val ticketId: Int,
    ) {
        suspend fun run() {
            // A null pictureId uses a separate DAO query keyed only on ticketId. Otherwise the
            // lookup uses both ticketId and pictureId. Either way, the result replaces whatever
            // the reference held.
            if (pictureId != null) {
                facePictureRef.element = repository.facePictureDao.isFacePictureRecord(ticketId, pictureId)
            } else {
                facePictureRef.element = repository.facePictureDao.isFacePictureRecordWithNull(ticketId)
            }
        }
    }
}
