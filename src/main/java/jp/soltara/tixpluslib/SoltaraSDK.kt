/*
 * Builds one process-wide Room database and keeps the application context, both set by init and
 * read through database and getAppContext, which fail on access if init has not run. It also holds
 * two LiveData channels for logout and maintenance results.
 */
package jp.soltara.tixpluslib

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.database.AppDatabase
import jp.soltara.tixpluslib.ticket.Event

object SoltaraSDK {
    lateinit var database: AppDatabase
        private set
    private var isInitialized = false
    private lateinit var appContext: Context

    @Synchronized
    fun init(context: Context) {

        // Init is synchronized on the object, so concurrent or repeated calls build the database
        // only once; later calls return here, even with a different context.
        if ( isInitialized ) {
            return
        }

        // Only the application context is stored, so a passed Activity is not kept alive.
        this.appContext = context.applicationContext


        val builder = Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "app_database.db"
        ).apply {

            addMigrations(
                AppDatabase.MIGRATION_1_2,
                AppDatabase.MIGRATION_2_3,
                AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5
            )

            addMigrations(
                AppDatabase.MIGRATION_7_8,
                AppDatabase.MIGRATION_8_9,
                AppDatabase.MIGRATION_9_10
            )

            addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // データベース作成時に一度だけ呼ばれるコールバック
                }
            })

            // 移行パスが無い場合はDBを作り直す
            fallbackToDestructiveMigration()

            // The repositories read and write Room on the calling (main) thread through runBlocking.
            allowMainThreadQueries()
        }

        // DBを構築
        database = builder.build()

        // Set only after build returns, so if building throws, a later init tries again.
        isInitialized = true

    }

    val onLogout: MutableLiveData<Event<ApiResult>> = MutableLiveData()
    val onMaintenance: MutableLiveData<Event<ApiResult>> = MutableLiveData()

    fun getAppContext(): Context {
        return appContext
    }
}
