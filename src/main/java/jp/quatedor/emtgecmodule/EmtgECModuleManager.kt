/*
 * Forwards host-app settings into the module's shared configuration objects. Getters read straight
 * from ECModuleConfiguration, LayoutConfiguration and ECModuleApiModel, and setters write back to
 * them, so the values are global to the process. initialize sets up the favorite cache and the
 * debug flag. Call it before assigning ECModuleWebApi, because that setter reads the debug flag at
 * the moment of assignment.
 */
package jp.quatedor.emtgecmodule

import android.content.Context
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.configuration.ILayoutConfiguration
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.model.FavoriteCacheModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.IECModuleApiModel
import jp.quatedor.emtgecmodule.utility.Logger

object EmtgECModuleManager {
    /**
     * Private lock used by initialize, so concurrent initialize calls run the cache setup and the
     * DEBUG write one at a time.
     */
    private val lock = ReentrantLock()

    // 背景画像
    var backgroundImage: Int
        get() = ECModuleConfiguration.backgroundImage
        set(id) {
            Logger.start("id=$id")
            ECModuleConfiguration.backgroundImage = id
        }

    // dummyImageDrawable
    var dummyImageDrawable: Int
        get() = ECModuleConfiguration.dummyImageDrawable
        set(id) {
            Logger.start("id=$id")
            ECModuleConfiguration.dummyImageDrawable = id
        }

    // dummyImageRectangleDrawable
    var dummyImageRectangleDrawable: Int
        get() = ECModuleConfiguration.dummyImageRectangleDrawable
        set(id) {
            Logger.start("id=$id")
            ECModuleConfiguration.dummyImageRectangleDrawable = id
        }

    // dummyImageSquareDrawable
    var dummyImageSquareDrawable: Int
        get() = ECModuleConfiguration.dummyImageSquareDrawable
        set(id) {
            Logger.start("id=$id")
            ECModuleConfiguration.dummyImageSquareDrawable = id
        }

    // レイアウト関連
    var ECModuleLayout: ILayoutConfiguration?
        get() = LayoutConfiguration.configuration
        set(layout) {
            // A null assignment does nothing, so the previously installed layout stays in effect.
            if (layout != null) {
                LayoutConfiguration.initialize(layout)
            }
        }

    // WebApi関連
    var ECModuleWebApi: IECModuleApiModel?
        get() = ECModuleApiModel.configurations
        set(api) {
            if (api != null) {
                // DEBUG is read now rather than later. If initialize has not run yet, the API
                // model receives the default false.
                ECModuleApiModel.initialize(api, ECModuleConfiguration.DEBUG)
            }
        }

    // Glideの署名
    var wrapGlideSignature: Long
        get() = ECModuleConfiguration.wrapGlideSignature
        set(signature) {
            ECModuleConfiguration.wrapGlideSignature = signature
        }

    // お気に入りキャッシュとデバッグ設定を初期化する
    fun initialize(context: Context, debug: Boolean) {
        lock.withLock {
            FavoriteCacheModel.initialize(context)
            ECModuleConfiguration.DEBUG = debug
        }
    }
}
