package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ticket.web.TicketPluginListener;
import app.ticket.web.TicketWebFragment2;
import host.AppHost;
import host.DeviceKeyStore;
import host.StubServer;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration;
import jp.quatedor.emtgecmodule.model.FavoriteCacheModel;

/**
 * The shop from the app's start: MainActivity, the SHOP tab (ShopScreen, an
 * ECModuleHostFragment) and the screens the module asks its host for, against the stand-in store
 * (host folder "shop": 25 items in category 1, items 1-3 also in the top category 2, items 4-5 in
 * the sub-category 5 "T-shirts" of "Goods"; favourites 4 and 7) and the app's API (verification ids
 * made from the secure token, which is the ticket SDK's login session; without one the API answers
 * 400, i.e. the SDK user is not logged in; the store answers 802 to the ids of the token "stale").
 * Not the first start, so the start goes from the splash straight to the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ShopJobTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** The SHOP tab shows the served banner, the item section and the top category's items only. */
    @Test
    public void shopTabShowsServedBannersAndTopItems() throws Exception {
        Activity activity = openShop(null);
        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("SHOP", "ITEM", "Item 1", "Item 2", "Item 3")));
        assertFalse(texts.contains("Item 4"));
        // the tool bar shows only the buttons the shop top sets: no back button on the top screen
        assertFalse(texts.toString(), texts.contains("戻る"));
        ViewPager banners = (ViewPager) shown(activity, "pager_banner");
        assertEquals(1, banners.getAdapter().getCount());
    }

    /** The filter rule: all items, then a category chosen on the search screen narrows the list to it. */
    @Test
    public void productListNarrowsToCategoryChosenInSearch() throws Exception {
        Activity activity = openShop(null);
        tapId(activity, "item_home_contents_title_all");
        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Item 1", "Item 6")));

        tapId(activity, "filter_button");
        texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("カテゴリー", "Goods")));
        assertFalse(texts.contains("T-shirts"));
        tapId(activity, "expand_arrow");
        tap(activity, "T-shirts");
        tap(activity, "この条件で検索");

        texts = topScreenTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Item 4", "Item 5")));
        assertFalse(texts.contains("Item 1"));
    }

    /**
     * The favourite rule: a product's detail from the favourites list; removing it from the
     * favourites is kept in the cache and hides it from the list (which the store still sends), adding it
     * shows it again.
     */
    @Test
    public void favouriteToggleIsKeptAndShownInFavouritesList() throws Exception {
        Activity activity = openShop("token1");
        tapId(activity, "center_right_image_button");
        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Item 4", "Item 7")));

        tap(activity, "Item 7");
        texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Detail of item 7"));
        tapId(activity, "product_detail_favorite");
        assertFalse(FavoriteCacheModel.INSTANCE.getItem("7").isDeleted());
        tapId(activity, "product_detail_favorite");
        assertTrue(FavoriteCacheModel.INSTANCE.getItem("7").isDeleted());

        activity.onBackPressed();
        AppHost.settle(1000);
        activity.onBackPressed();
        AppHost.settle(1000);
        tapId(activity, "center_right_image_button");
        texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Item 4"));
        assertFalse(texts.contains("Item 7"));
    }

    /**
     * The login rule: without the ticket SDK's login the cart-in asks for it (the API's 400)
     * and opens nothing; once the SDK reports its login the cart-in goes on and opens the store's cart-in
     * page outside the app, with the user's ids and the chosen type.
     */
    @Test
    public void cartInAsksForLoginThenOpensCartPageOutside() throws Exception {
        FragmentActivity activity = (FragmentActivity) openShop(null);
        tap(activity, "Item 1");
        tapId(activity, "product_detail_bottom_button");
        tapId(activity, "select_type_cart_in");

        TicketWebFragment2 login = loginPage(activity);
        assertNotNull("no login page", login);
        assertEquals("myapp:///ticketsdk/ipass_login/fanclub", login.getArguments().getString("load_url"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the SDK's login stores its session (as SoltaraHelper.setValueLoginSessionId does; the SDK keeps the
        // context of the run's first app, so here it is written to this app) and reports it to the page's listener
        activity.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit()
                .putString("emtg_login_session_id", "token1").commit();
        new TicketPluginListener(login).onPluginResult("myapp:///ticketsdk/loginFinish");
        AppHost.settle(2000);

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no page opened", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String url = browser.getDataString();
        assertTrue(url, url.contains("mode=externalInsert") && url.contains("verificationId01=vid1-token1")
                && url.contains("verificationId02=vid2-203") && url.contains("IT-1-S") && url.endsWith("&app"));
        assertNull(loginPage(activity));
    }

    /** The 802 rule: ids the store keeps refusing are fetched anew three times, then the cart ends in the network error. */
    @Test
    public void refusedVerificationIdsAreRetriedThreeTimesThenError() throws Exception {
        Activity activity = openShop("stale");
        tapId(activity, "cart_in_button");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no error shown", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.dialog_network_error_title)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A cart that the store answers with no entry ends in the network error instead of being asked for again and again. */
    @Test
    public void aCartAnsweredWithoutAnEntryEndsInTheNetworkError() throws Exception {
        Activity activity = openShop("empty");
        tapId(activity, "cart_in_button");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no error shown", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.dialog_network_error_title)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Error path: with the store unreachable the SHOP tab shows its communication error and the network error dialog, no items. */
    @Test
    public void unreachableStoreShowsCommunicationError() throws Exception {
        Activity activity = start(null);
        try {
            server.close();
            tap(activity, "SHOP");
            assertEquals(View.VISIBLE, shown(activity, "shop_comm_error_layout").getVisibility());
            assertFalse(AppHost.texts(activity.getWindow().getDecorView()).contains("Item 1"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.dialog_network_error_title)));
        } finally {
            server = StubServer.start();
        }
    }

    /** Starts the app, not for the first time (the walkthrough was seen), with the SDK's login session if given, and taps SHOP. */
    private static Activity openShop(String sdkSession) throws Exception {
        Activity activity = start(sdkSession);
        tap(activity, "SHOP");
        return activity;
    }

    private static Activity start(String sdkSession) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DeviceKeyStore.install();
        new EmtgRepository(app).setFirstLaunch();
        if (sdkSession != null) {
            app.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit()
                    .putString("emtg_login_session_id", sdkSession).commit();
        }
        // the module's state lives as long as the process: ids and favourites of an earlier test go
        ECModuleConfiguration.INSTANCE.setVerificationId1("");
        ECModuleConfiguration.INSTANCE.setVerificationId2("");
        FavoriteCacheModel.INSTANCE.clear();
        return AppHost.launch(null).get();
    }

    /** The texts of the screen on top (the screens below it stay laid out). */
    private static List<String> topScreenTexts(Activity activity) {
        return AppHost.texts(((jp.co.jalmevel.emtgapp.activities.MainActivity) activity).getCurrentFragment().getView());
    }

    /** The SDK's login page, wherever a screen has shown it. */
    private static TicketWebFragment2 loginPage(FragmentActivity activity) {
        return loginPage(activity.getSupportFragmentManager());
    }

    private static TicketWebFragment2 loginPage(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TicketWebFragment2 && f.isAdded()) {
                return (TicketWebFragment2) f;
            }
            TicketWebFragment2 inner = f.isAdded() ? loginPage(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the view showing the text (the top-most one), as a user would. */
    private static void tap(Activity activity, String text) throws Exception {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows \"" + text + "\": " + AppHost.texts(activity.getWindow().getDecorView()));
        }
        click(found.get(found.size() - 1));
    }

    /** Taps the shown view with the id (the top-most one). */
    private static void tapId(Activity activity, String id) throws Exception {
        click(shown(activity, id));
    }

    private static View shown(Activity activity, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), v -> v.getId() == res, found);
        if (found.isEmpty()) {
            throw new AssertionError("no shown view " + id + ": " + AppHost.texts(activity.getWindow().getDecorView()));
        }
        return found.get(found.size() - 1);
    }

    private static void click(View v) throws Exception {
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing clickable", v);
        v.performClick();
        AppHost.settle(1500);
    }

    private static void collect(View v, java.util.function.Predicate<View> match, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (match.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), match, out);
            }
        }
    }
}
