/*
 * Declares Room access to vaccination certificate rows looked up by user id, plus three
 * review-state constants 0, 1 and 2. insertOrUpdateVaccineCertificate checks for an existing row
 * in one transaction and routes to a full update or an insert.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import jp.soltara.tixpluslib.database.table.VaccineCertificate

interface VaccineCertificateDao {

    companion object {
        //ワクチン接種情報の審査状態なし
        const val VP_STATUS_NONE = 0
        //ワクチン接種情報の審査が完了していない
        const val VP_STATUS_SUB_APROVE = 1
        //ワクチン接種情報の審査が完了している
        const val VP_STATUS_APROVE = 2
    }

    /**
     * ワクチン接種証明書データテーブルのinsertまたはupdate
     */
    @Transaction
    fun insertOrUpdateVaccineCertificate(certificate: VaccineCertificate) {

        // ワクチン接種証明書データテーブルが存在かチェック
        val vaccineCertificateExist = isVaccineCertificateRecord(certificate.user_id)
        if (vaccineCertificateExist != null) {
            // 存在する場合、ワクチン接種証明書データテーブル の update
            certificate.local_updated_at = System.currentTimeMillis() / 1000
            updateVaccineCertificate(certificate)
        } else {
            // 存在しない場合、ワクチン接種証明書データテーブル の insert
            insertVaccineCertificate(certificate)
        }
    }

    /**
     * ワクチン接種証明書の画像URL取得
     */
    fun getImageUrl(userId: Int): String

    /**
     * IGNORE makes a conflicting insert a silent no-op, so existing rows change only through the
     * update path.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    
    fun insertVaccineCertificate(certificate: VaccineCertificate)

    /**
     * ワクチン接種証明書データテーブルが存在かチェック
     */
    fun isVaccineCertificateRecord(userId: Int): VaccineCertificate?

    fun getVaccineCertificate(userId: Int): VaccineCertificate?

    /**
     * ワクチン接種証明書データテーブル全カラムupdate
     */
    @Update( entity = VaccineCertificate::class)
    
    fun updateVaccineCertificate(certificate: VaccineCertificate)
}
