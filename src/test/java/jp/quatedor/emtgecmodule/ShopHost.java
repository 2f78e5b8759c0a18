package jp.quatedor.emtgecmodule;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import java.util.ArrayList;
import java.util.List;

import app.shop.ShopWebApiConfiguration;
import jp.quatedor.emtgecmodule.model.ProductFilterModel;
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel;
import jp.quatedor.emtgecmodule.view.component.container.ECModuleHelper;
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment;
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment;
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment;
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment;
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment;

/**
 * The shop module's host as the app sets it up: the module's web API (the rest of its set-up
 * is EMTGApplication's) and an activity that shows each screen the module asks for, opens the outside
 * browser (recorded) and takes the user to the login (recorded).
 */
public class ShopHost extends FragmentActivity implements ECModuleHelper {
    public final List<String> opened = new ArrayList<>();
    public int loginPages;

    /** The module's web API as the session gives it; the top items are category 2, all items category 1. */
    public static void initModule(Context context) {
        // EMTGApplication sets the module up; the web API's identity comes from the app's session
        EmtgECModuleManager.INSTANCE.setECModuleWebApi(new ShopWebApiConfiguration("uid1", "aid1", "token1", "app1", "1.0",
                "EmtgApp/1.0", "Basic c2hvcA==", "shop1", "svc1", "2", "1"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The module's dialogs are AppCompat ones, shown under the app's AppCompat theme.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    @Override public void showProductDetailFragment(String productId, int section) {
        show(ProductDetailFragment.Companion.createInstance(ProductDetailFragment.Companion.createArguments(productId, section)));
    }

    @Override public void showSelectTypeFragment(ProductDetailViewModel model, int section) {
        show(SelectTypeFragment.Companion.createInstance(SelectTypeFragment.Companion.createArguments(model, section)));
    }

    @Override public void showProductListFragment(String keyword, boolean isTag, boolean isNewBrand, ProductFilterModel filter) {
        show(ProductListFragment.Companion.createInstance(ProductListFragment.Companion.createArguments(keyword, isTag, isNewBrand, filter)));
    }

    @Override public void showSearchCategoryFragment(ProductFilterModel filter, String defaultCategoryId) {
        show(SearchCategoryFragment.Companion.createInstance(SearchCategoryFragment.Companion.createArguments(filter, defaultCategoryId)));
    }

    @Override public void showFavoriteListFragment() {
        show(FavoriteListFragment.Companion.createInstance());
    }

    @Override public boolean launchOutBrowser(String url) {
        opened.add(url);
        return true;
    }

    @Override public void toUnLoggedInProcess() {
        loginPages++;
    }

    @Override public void applyScheme(int scheme) { }
    @Override public void handleUrl(String detailUrl, String title) { }
    @Override public boolean isTop() { return true; }
    @Override public boolean basePopBackStack(String tabName, boolean inclusive) { return false; }
    @Override public void notifyHidden() { }
    @Override public void toWebView(String url) { }
    @Override public void showZoomImageFragment(List<String> imageUrlList, int position, int total) { }
    @Override public void notifyLoginResult() { }
}
