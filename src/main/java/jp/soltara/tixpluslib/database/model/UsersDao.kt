/*
 * Declares Room access to user rows: a whole-record insert that replaces on conflict and a name
 * lookup by user id.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import jp.soltara.tixpluslib.database.table.Users

interface UsersDao {

    /**
     * Either name part may be null.
     */
    data class UserName (
        val familyName: String?,
        val firstName: String?,
    )

    /**
     * userintable全カラムinsert
     */
    @Insert( entity = Users::class, onConflict = OnConflictStrategy.REPLACE)
    
    fun insertUsers(users: Users)

    /**
     * userinfo name取得
     */
    fun getUserName(userId: Int): UserName
}
