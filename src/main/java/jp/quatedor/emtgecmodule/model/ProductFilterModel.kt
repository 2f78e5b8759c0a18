/*
 * Holds the category, sort order and sale-status filter for a product list query. The defaults are
 * the configured all-items category, newest first and every sale status.
 */
package jp.quatedor.emtgecmodule.model

import java.io.Serializable

import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest

class ProductFilterModel(val categoryId: String = ECModuleConfiguration.storeCategoryIdForAllItem,
                         val sortType: StoreProductListApiRequest.SortType = StoreProductListApiRequest.SortType.NEW,
                         val saleStatus: StoreProductListApiRequest.SaleStatus = StoreProductListApiRequest.SaleStatus.ALL) : Serializable
