package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import host.AppHost;
import host.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration;
import jp.quatedor.emtgecmodule.model.FavoriteCacheModel;
import jp.quatedor.emtgecmodule.model.ProductFilterModel;
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel;
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest;
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment;
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment;
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment;
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment;
import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment;

/**
 * The shop jobs S1-S6 through the module's screens, hosted as the app hosts them, against the
 * stand-in store (host folder "shop": 25 items in category 1, items 1-3 also in the top category 2,
 * items 4-5 in category 5; favourites 4 and 7) and the verification-id API ("api" answers ids made
 * from the request's token and service; "guest" answers 400, i.e. the SDK user is not logged in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ShopJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        useServers("shop/", "api/");
        ECModuleConfiguration.INSTANCE.setVerificationId1("");
        ECModuleConfiguration.INSTANCE.setVerificationId2("");
        FavoriteCacheModel.INSTANCE.clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("emtg.store.base_url");
        System.clearProperty("emtg.api.base_url");
        server.close();
    }

    /** S1: the shop top shows its title, the item section and the top category's items only. */
    @Test
    public void shopTopShowsTopCategoryItems() throws Exception {
        List<String> texts = texts(open(ShopFragment.Companion.createInstance()));
        assertTrue(texts.toString(), texts.containsAll(List.of("SHOP", "ITEM", "Item 1", "Item 2", "Item 3")));
        assertFalse(texts.contains("Item 4"));
    }

    /** S2 and its paging/category rule: 20 a page, the next page on scrolling to the end, a category filter. */
    @Test
    public void productListPagesAndFiltersByCategory() throws Exception {
        ProductListFragment all = list(new ProductFilterModel("1", StoreProductListApiRequest.SortType.NEW, StoreProductListApiRequest.SaleStatus.ALL));
        assertTrue(texts(all).contains("Item 1"));
        assertEquals(20, all.getPresenter().getDataViewModel().getProductDataList().size());
        all.getPresenter().requestMoreList();
        AppHost.settle(1500);
        assertEquals(25, all.getPresenter().getDataViewModel().getProductDataList().size());
        all.getPresenter().requestMoreList();
        AppHost.settle(500);
        assertEquals(25, all.getPresenter().getDataViewModel().getProductDataList().size());

        ProductListFragment tShirts = list(new ProductFilterModel("5", StoreProductListApiRequest.SortType.NEW, StoreProductListApiRequest.SaleStatus.ALL));
        List<String> texts = texts(tShirts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Item 4", "Item 5")));
        assertFalse(texts.contains("Item 1"));
    }

    /** S3 and the favourite rule: the detail of the asked product; adding and removing a favourite is kept in the cache. */
    @Test
    public void productDetailShowsProductAndKeepsFavouriteToggle() throws Exception {
        ShopHost host = host();
        host.showProductDetailFragment("7", 0);
        AppHost.settle(1500);
        List<String> texts = AppHost.texts(host.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Item 7"));
        ProductDetailFragment detail = (ProductDetailFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);

        detail.onFavoriteSelect(true);
        AppHost.settle(1500);
        assertFalse(FavoriteCacheModel.INSTANCE.getItem("7").isDeleted());
        detail.onFavoriteSelect(false);
        AppHost.settle(1500);
        assertTrue(FavoriteCacheModel.INSTANCE.getItem("7").isDeleted());
    }

    /**
     * S4 and its login rule: without an SDK login the type chooser's cart-in sends the user to the
     * login; once logged in it goes on and opens the store's cart-in page with the user's ids and the type.
     */
    @Test
    public void cartInNeedsLoginThenOpensCartPageWithVerificationIds() throws Exception {
        useServers("shop/", "guest/");
        ShopHost host = host();
        host.showProductDetailFragment("7", 0);
        AppHost.settle(1500);
        ((ProductDetailFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content)).getBinding().productDetailBottomButton.performClick();
        AppHost.settle(500);
        SelectTypeFragment chooser = (SelectTypeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ProductDetailViewModel model = (ProductDetailViewModel) chooser.getArguments().getSerializable(SelectTypeFragment.ArgumentKeys.KEY_PRODUCT_DETAIL_MODEL.getKey());
        ProductDetailViewModel.SelectTypeItem item = null;
        for (ProductDetailViewModel.SelectTypeItem i : model.getSelectTypeItemList()) {
            if (i instanceof ProductDetailViewModel.SelectTypeItem.ProductData) {
                item = i;
            }
        }
        chooser.onSelectCartInButton(item);
        AppHost.settle(1500);
        assertEquals(1, host.loginPages);
        assertTrue(host.opened.isEmpty());

        useServers("shop/", "api/");
        chooser.onLoginResult(true);
        AppHost.settle(2000);
        assertEquals(1, host.opened.size());
        String url = host.opened.get(0);
        assertTrue(url, url.contains("mode=externalInsert") && url.contains("verificationId01=vid1-token1")
                && url.contains("verificationId02=vid2-svc1") && url.contains("IT-7-S"));
    }

    /**
     * S5 and its rules: without an SDK login the list sends the user to the login and shows nothing;
     * logged in it lists the favourites, and one removed stays hidden after a refresh although the
     * store still lists it.
     */
    @Test
    public void favouritesNeedLoginAndHideRemovedAfterRefresh() throws Exception {
        useServers("shop/", "guest/");
        ShopHost guest = host();
        guest.showFavoriteListFragment();
        AppHost.settle(1500);
        assertEquals(1, guest.loginPages);
        assertFalse(AppHost.texts(guest.getWindow().getDecorView()).contains("Item 4"));

        useServers("shop/", "api/");
        ShopHost host = host();
        host.showFavoriteListFragment();
        AppHost.settle(1500);
        List<String> texts = AppHost.texts(host.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Item 4", "Item 7")));
        FavoriteListFragment favourites = (FavoriteListFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        favourites.onFavoriteClick("4", true);
        AppHost.settle(1500);
        favourites.getPresenter().onRefreshScreen();
        AppHost.settle(1500);
        texts = AppHost.texts(host.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Item 7"));
        assertFalse(texts.contains("Item 4"));
        assertEquals(0, host.loginPages);
    }

    /** S6: the search screen lists the store's top categories, their sub-categories folded. */
    @Test
    public void searchListsStoreCategories() throws Exception {
        ShopHost host = host();
        host.showSearchCategoryFragment(new ProductFilterModel("1", StoreProductListApiRequest.SortType.NEW, StoreProductListApiRequest.SaleStatus.ALL), "1");
        AppHost.settle(1500);
        List<String> texts = AppHost.texts(host.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("カテゴリー", "Goods")));
        assertFalse(texts.contains("T-shirts"));
    }

    /** Error path: when the store answers nothing readable, the shop top shows its communication error, the network error dialog and no items. */
    @Test
    public void storeFailureShowsCommunicationError() throws Exception {
        useServers("down/", "api/");
        ShopHost host = host();
        ShopFragment shop = ShopFragment.Companion.createInstance();
        host.show(shop);
        AppHost.settle(1500);
        assertEquals(View.VISIBLE, shop.getBinding().shopCommErrorLayout.getVisibility());
        assertFalse(AppHost.texts(host.getWindow().getDecorView()).contains("Item 1"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(host.getString(R.string.dialog_network_error_title)));
    }

    private void useServers(String store, String api) {
        System.setProperty("emtg.store.base_url", server.base + store);
        System.setProperty("emtg.api.base_url", server.base + api);
        ShopHost.initModule(RuntimeEnvironment.getApplication());
    }

    private static ShopHost host() {
        return Robolectric.buildActivity(ShopHost.class).setup().get();
    }

    private static <F extends androidx.fragment.app.Fragment> F open(F fragment) throws Exception {
        host().show(fragment);
        AppHost.settle(1500);
        return fragment;
    }

    private static ProductListFragment list(ProductFilterModel filter) throws Exception {
        return open(ProductListFragment.Companion.createInstance(ProductListFragment.Companion.createArguments(null, false, false, filter)));
    }

    private static List<String> texts(androidx.fragment.app.Fragment fragment) {
        return AppHost.texts(fragment.requireActivity().getWindow().getDecorView());
    }
}
