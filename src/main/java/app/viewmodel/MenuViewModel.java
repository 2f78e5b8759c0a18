/*
 * Builds the menu data for the screens from a list of menu responses; parseMenuJson builds that
 * list from a JSON array embedded in the code. The constructor turns each non-null response into a
 * MenuInfo and parses the order strings into ints. getHomeMenuList and getMenuList then keep the
 * entries with homeFlag or menuFlag set, copy them and sort them by homeOrder or menuOrder. When
 * getHomeMenuList meets a null entry, it swaps in the built-in menu and writes it into
 * ApiSettings.instance, so calling it can change shared settings.
 */
package app.viewmodel;

import model.ViewModelBase;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import timber.log.Timber;

import app.util.NumberRounding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;

import okio.Buffer;

import settings.ApiSettings;

/***********************************************************************************************************************
 * メニューに表示する情報を保持するクラス
 **********************************************************************************************************************/
public final class MenuViewModel {
  /**
   * Only the constructor fills this, in response order. It is public and mutable, so anything
   * added later, nulls included, reaches both getters: getHomeMenuList rebuilds on a null, while
   * getMenuList skips it.
   */
  public final ArrayList<MenuInfo> mMenuInfoArray = new ArrayList<>();

  /**
   * Null or empty input gives an empty menu rather than an error, and null elements are skipped,
   * so this constructor never adds a null entry.
   */
  public MenuViewModel(final List<EmtgMenuResponse> emtgMenuList) {
    if (emtgMenuList != null && !emtgMenuList.isEmpty()) {
      for (EmtgMenuResponse li : emtgMenuList) {
        if (li == null) continue;
        // -1 stands for an order that could not be read; under the ascending comparators it sorts
        // before real orders, e.g. -1 against 2 gives -3, a negative result.
        int homeOrder = -1;
        int menuOrder = -1;
        try {
          // Each order is parsed in its own try block, so a bad home order does not lose a valid
          // menu order; the exception is logged and the entry is still kept.
          homeOrder = Integer.valueOf(li.getHomeOrder());
        } catch (final NumberFormatException e) {
          Timber.Forest.e("home order is invalid: " + e.toString());
        }
        try {
          menuOrder = Integer.valueOf(li.getMenuOrder());
        } catch (final NumberFormatException e) {
          Timber.Forest.e("menu order is invalid: " + e.toString());
        }
        MenuInfo info =
            new MenuInfo(
                NumberRounding.asString(li.getName()),
                li.getNewFlag(),
                NumberRounding.asBoolean(li.getIsMembersOnly()),
                NumberRounding.asBoolean(li.getHomeFlag()),
                homeOrder,
                NumberRounding.asBoolean(li.getMenuFlag()),
                menuOrder,
                NumberRounding.asBoolean(li.getThumbnailFlag()),
                NumberRounding.asString(li.getUrl()));
        // thumbnail is not a MenuInfo constructor parameter, so it is assigned after construction;
        // both getters copy it the same way.
        info.thumbnail = NumberRounding.asString(li.getThumbnail());
        mMenuInfoArray.add(info);
      }
    }
  }

  // 組み込みのメニュー定義から作る。読めなければ空のメニューになる
  public static MenuViewModel parseMenuJson() {
    List<EmtgMenuResponse> emtgMenuResponse;
    Moshi build = new Moshi.Builder().build();
    // Types.newParameterizedType gives Moshi the full List<EmtgMenuResponse> type, so the adapter
    // decodes the top-level JSON array into a list of responses.
    JsonAdapter<List<EmtgMenuResponse>> adapter = build.adapter(Types.newParameterizedType(List.class, EmtgMenuResponse.class));
    try {
      Buffer buffer = new Buffer()
          .writeUtf8("[{\"name\":\"STAFF BLOG\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"1\",\"home_flg\":\"1\",\"home_order\":\"2\",\"menu_flg\":\"1\",\"menu_order\":\"10\",\"thumbnail_flg\":\"1\",\"url\":null},{\"name\":\"DIARY\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"1\",\"home_flg\":\"1\",\"home_order\":\"3\",\"menu_flg\":\"1\",\"menu_order\":\"9\",\"thumbnail_flg\":\"1\",\"url\":null},{\"name\":\"NEWS\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"1\",\"home_order\":\"6\",\"menu_flg\":\"1\",\"menu_order\":\"1\",\"thumbnail_flg\":\"0\",\"url\":null},{\"name\":\"HOME\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"1\",\"home_order\":\"5\",\"menu_flg\":\"0\",\"menu_order\":\"0\",\"thumbnail_flg\":\"0\",\"url\":null},{\"name\":\"SORA NEWS\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"1\",\"home_flg\":\"1\",\"home_order\":\"4\",\"menu_flg\":\"0\",\"menu_order\":\"0\",\"thumbnail_flg\":\"0\",\"url\":null},{\"name\":\"SORANO 10th\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"1\",\"home_order\":\"7\",\"menu_flg\":\"1\",\"menu_order\":\"2\",\"thumbnail_flg\":\"0\",\"url\":null},{\"name\":\"MEDIA\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"1\",\"home_order\":\"7\",\"menu_flg\":\"1\",\"menu_order\":\"2\",\"thumbnail_flg\":\"0\",\"url\":null},{\"name\":\"LIVE\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"1\",\"home_order\":\"8\",\"menu_flg\":\"1\",\"menu_order\":\"3\",\"thumbnail_flg\":\"0\",\"url\":null},{\"name\":\"VIDEO\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"1\",\"home_order\":\"9\",\"menu_flg\":\"1\",\"menu_order\":\"6\",\"thumbnail_flg\":\"0\",\"url\":null},{\"name\":\"WALLPAPER\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"1\",\"home_flg\":\"0\",\"home_order\":\"0\",\"menu_flg\":\"1\",\"menu_order\":\"12\",\"thumbnail_flg\":\"1\",\"url\":\"\"},{\"name\":\"MOVIE\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"1\",\"home_flg\":\"1\",\"home_order\":\"1\",\"menu_flg\":\"1\",\"menu_order\":\"11\",\"thumbnail_flg\":\"1\",\"url\":\"\"},{\"name\":\"BIO\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"0\",\"home_order\":\"0\",\"menu_flg\":\"1\",\"menu_order\":\"4\",\"thumbnail_flg\":\"0\",\"url\":\"\"},{\"name\":\"DISCO\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"0\",\"home_order\":\"0\",\"menu_flg\":\"1\",\"menu_order\":\"5\",\"thumbnail_flg\":\"0\",\"url\":\"\"},{\"name\":\"GOODS\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"0\",\"home_order\":\"0\",\"menu_flg\":\"1\",\"menu_order\":\"7\",\"thumbnail_flg\":\"0\",\"url\":\"\"},{\"name\":\"ARCHIVES\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"0\",\"home_flg\":\"0\",\"home_order\":\"0\",\"menu_flg\":\"1\",\"menu_order\":\"8\",\"thumbnail_flg\":\"0\",\"url\":\"\"},{\"name\":\"Q&A\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"1\",\"home_flg\":\"0\",\"home_order\":\"0\",\"menu_flg\":\"1\",\"menu_order\":\"13\",\"thumbnail_flg\":\"1\",\"url\":\"\"},{\"name\":\"MAILMAGAZINE\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"1\",\"home_flg\":\"0\",\"home_order\":\"0\",\"menu_flg\":\"1\",\"menu_order\":\"14\",\"thumbnail_flg\":\"1\",\"url\":\"\"},{\"name\":\"GOODS\",\"thumbnail\":\"\",\"new_flg\":0,\"is_members_only\":\"1\",\"home_flg\":\"0\",\"home_order\":\"0\",\"menu_flg\":\"1\",\"menu_order\":\"15\",\"thumbnail_flg\":\"1\",\"url\":\"\"}]");
      // Reading through a JsonReader rather than adapter.fromJson on a string keeps the reader
      // available, so the peek below can check what follows the array.
      JsonReader reader = JsonReader.of(buffer);
      List<EmtgMenuResponse> result = adapter.fromJson(reader);
      // Trailing content after the array is rejected.
      if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      emtgMenuResponse = result;
    } catch (Throwable t) {
      emtgMenuResponse = new ArrayList<>();
    }
    return new MenuViewModel(emtgMenuResponse);
  }

  /**
   * Orders MenuInfo by ascending homeOrder using subtraction, and a null on either side compares
   * as 0. It is a raw Comparator, so any element that is not a MenuInfo throws ClassCastException.
   */
  public static final class MenuHomeOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
      MenuViewModel.MenuInfo firstInfo = (MenuViewModel.MenuInfo) first;
      MenuViewModel.MenuInfo secondInfo = (MenuViewModel.MenuInfo) second;
      return firstInfo != null && secondInfo != null ? firstInfo.homeOrder - secondInfo.homeOrder : 0;
    }
  }

  /**
   * Returns fresh copies of the entries with homeFlag set, sorted by homeOrder. Collections.sort
   * is stable, so entries with equal homeOrder keep their array order; in the built-in data two
   * home entries share order 7 and stay in that order.
   */
  public final List<MenuViewModel.MenuInfo> getHomeMenuList() {
    if (mMenuInfoArray == null) {
      MenuViewModel defaultMenu = MenuViewModel.parseMenuJson();
      ApiSettings settings = ApiSettings.instance;
      settings.menuViewModel = defaultMenu;
      settings.menuViewModelLoaded = true;
      return defaultMenu.getHomeMenuList();
    } else {
      List<MenuViewModel.MenuInfo> homeMenuList = new ArrayList<>();

      for (MenuViewModel.MenuInfo menu : mMenuInfoArray) {
        if (menu != null) {
          if (menu.homeFlag) {
            // Copying means callers who change the returned items do not change the stored
            // entries.
            MenuViewModel.MenuInfo homeMenu =
                new MenuViewModel.MenuInfo(
                    menu.name,
                    menu.newFlag,
                    menu.membersOnly,
                    menu.homeFlag,
                    menu.homeOrder,
                    menu.menuFlag,
                    menu.menuOrder,
                    menu.thumbnailFlag,
                    menu.url);
            homeMenu.thumbnail = menu.thumbnail;
            homeMenuList.add(homeMenu);
          }
        } else {
          // 不正な要素があれば組み込みのメニューで作り直す
          MenuViewModel defaultMenu = MenuViewModel.parseMenuJson();
          ApiSettings settings = ApiSettings.instance;
          settings.menuViewModel = defaultMenu;
          settings.menuViewModelLoaded = true;
          // The recursion stops after one level. The rebuilt menu comes from the constructor,
          // which skips nulls, so its loop never reaches this branch; if decoding failed, that
          // menu is empty and an empty list comes back.
          return defaultMenu.getHomeMenuList();
        }
      }

      Collections.sort(homeMenuList, new MenuHomeOrderComparator());
      return homeMenuList;
    }
  }

  /**
   * Filters on menuFlag and sorts by menuOrder like the home list does, but returns a raw
   * ArrayList and skips null entries instead of rebuilding. In the built-in data, entries with
   * menu flag "0" are left out, and the two entries sharing menu order 2 keep their array order.
   */
  public final ArrayList getMenuList() {
    if (mMenuInfoArray == null) {
      return new ArrayList();
    } else {
      ArrayList menuList = new ArrayList();
      Iterator iterator = mMenuInfoArray.iterator();

      while (true) {
        MenuViewModel.MenuInfo menu;
        // The inner do-while steps past null and non-menu entries. The outer loop's only exit is
        // this return once the iterator is exhausted, and the list is sorted just before it.
        do {
          if (!iterator.hasNext()) {
            Collections.sort(menuList, new MenuOrderComparator());
            return menuList;
          }
          menu = (MenuViewModel.MenuInfo) iterator.next();
        } while (menu == null || !menu.menuFlag);

        MenuViewModel.MenuInfo menuItem = new MenuViewModel.MenuInfo(menu.name, menu.newFlag, menu.membersOnly, menu.homeFlag, menu.homeOrder, menu.menuFlag, menu.menuOrder, menu.thumbnailFlag, menu.url);
        menuItem.thumbnail = menu.thumbnail;
        menuList.add(menuItem);
      }
    }
  }

  @Override
  public final String toString() {
    return "EmtgMenuViewModel(mMenuInfoArray=" + mMenuInfoArray + ")";
  }

  /**
   * One menu entry with public fields; the caller has already turned the response's flag values
   * into booleans.
   */
  public static final class MenuInfo extends ViewModelBase {
    /**
     * Leaves every field at its Java default: null strings, false flags and 0 orders, which sort
     * after any -1 entries.
     */
    public MenuInfo() {
      super(2);
    }

    public MenuInfo(String name, String newFlag, boolean membersOnly, boolean homeFlag, int homeOrder, boolean menuFlag, int menuOrder, boolean thumbnailFlag, String url) {
      super(2);
      this.name = name;
      this.newFlag = newFlag;
      this.membersOnly = membersOnly;
      this.homeFlag = homeFlag;
      this.homeOrder = homeOrder;
      this.menuFlag = menuFlag;
      this.menuOrder = menuOrder;
      this.thumbnailFlag = thumbnailFlag;
      this.url = url;
    }

    @Override
    public final String toString() {
      return "EmtgMenuViewModel.MenuInfo(mName=" + name + ", mNewFlag=" + newFlag + ", mMembersOnly=" + membersOnly + ", mHomeFlag=" + homeFlag + ", mHomeOrder=" + homeOrder + ", mMenuFlag=" + menuFlag + ", mMenuOrder=" + menuOrder + ", mThumbnailFlag=" + thumbnailFlag + ", mUrl=" + url + ")";
    }

    public String name;
    /**
     * Kept as the String read from the response, unlike the other flags, which are booleans.
     */
    public String newFlag;
    public boolean membersOnly;
    public boolean homeFlag;
    /**
     * Is -1 when the response value failed to parse; MenuHomeOrderComparator sorts on it.
     */
    public int homeOrder;
    public boolean menuFlag;
    public int menuOrder;
    public boolean thumbnailFlag;
    public String url;
  }
}
