/*
 * Maps Android layout resource ids to data binding classes and back. A static table turns each of
 * 74 layout ids into a dense code from 1 to 74. getDataBinder looks that code up, checks that the
 * inflated root view's tag is the exact string expected for that layout, and constructs the
 * matching binding; it throws when the tag is missing or different. getLayoutId goes the other
 * way, turning such a tag string back into a layout id through the LayoutIds map, and
 * convertBrIdToString names the 19 bindable property ids held in BrIds. Layouts this class does
 * not know yield null or 0, and collectDependencies supplies three further mappers that the data
 * binding library merges with this one.
 */
package jp.co.jalmevel.emtgapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BarcodeScannerBinding;
import app.databinding.BaseLayoutBinding;
import app.databinding.CardTextBinding;
import app.databinding.ConstraintTwoTextBinding;
import app.databinding.DetailBinding;
import app.databinding.DetailListsBinding;
import app.databinding.DualContentBinding;
import app.databinding.FourViewBinding;
import app.databinding.FragmentHomeV2Binding;
import app.databinding.FragmentLoopViewPageBinding;
import app.databinding.ContainerBinding;
import app.databinding.FragmentMaintenanceBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.FrameImageBinding;
import app.databinding.FrameIncludeBinding;
import app.databinding.FrameSimpleBinding;
import app.databinding.FrameHolderBinding;
import app.databinding.HomeThumbnailBinding;
import app.databinding.ImageLinearBinding;
import app.databinding.ImageOverlayBinding;
import app.databinding.ImagePagerOverlayBinding;
import app.databinding.ImageRelativeGridBinding;
import app.databinding.LinearFrameBinding;
import app.databinding.LinearIncludeBinding;
import app.databinding.LinearOnlyBinding;
import app.databinding.LinearToolBarBinding;
import app.databinding.MainFrameBinding;
import app.databinding.MainScreenBinding;
import app.databinding.MenuListLinkItemLeftLayoutBinding;
import app.databinding.MenuListLinkItemRightLayoutBinding;
import app.databinding.MenuListMainItemLayoutBinding;
import app.databinding.MenuListMainItemLeftLayoutBinding;
import app.databinding.MenuListMainItemRightLayoutBinding;
import app.databinding.MenuListMainItemViewBinding;
import app.databinding.MoviePlayerBinding;
import app.databinding.PhotoDetailBinding;
import app.databinding.PhotoThumbnailsBinding;
import app.databinding.PhotoThumbnailsBinding2;
import app.databinding.PlainViewBinding;
import app.databinding.PlayerSummaryBinding;
import app.databinding.PlayerThumbnailBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RefreshableListBinding;
import app.databinding.RelativeBinding;
import app.databinding.RelativeContentBinding;
import app.databinding.RelativeContentBinding2;
import app.databinding.RelativeItemBinding;
import app.databinding.RelativeSimpleBinding;
import app.databinding.RelativeTextBinding;
import app.databinding.SimpleFrameBinding;
import app.databinding.SingleBinding;
import app.databinding.SingleViewBinding;
import app.databinding.SwipeWebBinding;
import app.databinding.TextCellBinding;
import app.databinding.TextEntryBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.TextRowBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.ThumbnailListBinding;
import app.databinding.ThumbnailListBinding2;
import app.databinding.ThumbnailTextBinding;
import app.databinding.ThumbnailTextBinding2;
import app.databinding.TwoViewBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.ViewTextBinding;
import app.databinding.VideoPlayerLayoutBinding;
import app.databinding.WebPageBinding;
import app.databinding.WebPageFullBinding;
import app.databinding.WebToolBarFrameBinding;
import app.databinding.WebToolBarLayoutBinding;
import app.databinding.WebViewBinding;
import app.databinding.ZoomPhotoTextBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both lookup directions depend on the three tables agreeing. A tag that LayoutIds resolves gives
 * a layout id, layoutCodes must map that id to the code whose case accepts the same tag, and that
 * case names the binding class. Adding a layout therefore needs an entry in layoutCodes, a case in
 * getDataBinder and an entry in LayoutIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout resource id and valued by the code getDataBinder switches on.
   * SparseIntArray.get returns 0 for a missing key, so codes start at 1 and 0 means this mapper
   * does not own the layout. The capacity of 74 equals the number of entries put in the static
   * block.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(74);

  static {
    // Codes follow the alphabetical order of the layout names, from 1 here to 74 at the end of the
    // block. Each code must be unique and must match the case label that builds the binding for
    // the same layout; otherwise getDataBinder tests the view against another layout's tag and
    // throws.
    layoutCodes.put(R.layout.activity_main, 1);
    layoutCodes.put(R.layout.activity_movie_full_screen, 2);
    layoutCodes.put(R.layout.activity_photo_detail_fullscreen, 3);
    layoutCodes.put(R.layout.activity_show_push_notification, 4);
    layoutCodes.put(R.layout.activity_ticket_modal, 5);
    layoutCodes.put(R.layout.blog_content_header_layout, 6);
    layoutCodes.put(R.layout.blog_content_layout, 7);
    layoutCodes.put(R.layout.blog_header_layout, 8);
    layoutCodes.put(R.layout.blog_header_sort_category_list_item, 9);
    layoutCodes.put(R.layout.blog_header_sort_category_list_layout, 10);
    layoutCodes.put(R.layout.dummy_content_layout, 11);
    layoutCodes.put(R.layout.fragment_ar, 12);
    layoutCodes.put(R.layout.fragment_ec_module, 13);
    layoutCodes.put(R.layout.fragment_emtg_web_view, 14);
    // Code 15 is the one traced in the fragment_home_v2 case of getDataBinder. It reaches its
    // binding through the first, flat switch because it is not above 50.
    layoutCodes.put(R.layout.fragment_home_v2, 15);
    layoutCodes.put(R.layout.fragment_loop_view_page, 16);
    layoutCodes.put(R.layout.fragment_main_container, 17);
    layoutCodes.put(R.layout.fragment_maintenance, 18);
    layoutCodes.put(R.layout.fragment_member, 19);
    layoutCodes.put(R.layout.fragment_modal_ticket_web_view, 20);
    layoutCodes.put(R.layout.fragment_movie_full_screen, 21);
    layoutCodes.put(R.layout.fragment_my_page, 22);
    layoutCodes.put(R.layout.fragment_qr_layout, 23);
    layoutCodes.put(R.layout.fragment_recycler_base_layout, 24);
    layoutCodes.put(R.layout.fragment_recycler_menu_list, 25);
    layoutCodes.put(R.layout.fragment_redirect_web_view, 26);
    layoutCodes.put(R.layout.fragment_splash, 27);
    layoutCodes.put(R.layout.fragment_web_view, 28);
    layoutCodes.put(R.layout.fragment_web_view_music, 29);
    layoutCodes.put(R.layout.home_banner_item, 30);
    layoutCodes.put(R.layout.home_brother_item, 31);
    layoutCodes.put(R.layout.home_content_layout, 32);
    layoutCodes.put(R.layout.home_dummy_vertical_content_layout, 33);
    layoutCodes.put(R.layout.home_header_layout, 34);
    layoutCodes.put(R.layout.home_medium_banner_content_layout, 35);
    layoutCodes.put(R.layout.home_movie_content_layout, 36);
    layoutCodes.put(R.layout.home_news_item, 37);
    layoutCodes.put(R.layout.home_next_live_banner_content_layout, 38);
    layoutCodes.put(R.layout.home_sample_content_layout, 39);
    layoutCodes.put(R.layout.home_show_icon_content_layout, 40);
    layoutCodes.put(R.layout.home_vertical_content_layout, 41);
    layoutCodes.put(R.layout.media_content_layout, 42);
    layoutCodes.put(R.layout.menu_header_item_view, 43);
    layoutCodes.put(R.layout.menu_list_divider_layout, 44);
    layoutCodes.put(R.layout.menu_list_link_item_left_layout, 45);
    layoutCodes.put(R.layout.menu_list_link_item_right_layout, 46);
    layoutCodes.put(R.layout.menu_list_main_item_layout, 47);
    layoutCodes.put(R.layout.menu_list_main_item_left_layout, 48);
    layoutCodes.put(R.layout.menu_list_main_item_right_layout, 49);
    // Code 50 is the last one the first switch in getDataBinder handles directly. The next entry
    // starts the range that is resolved through the grouped dispatch.
    layoutCodes.put(R.layout.menu_list_main_item_view, 50);
    // From 51 on, getDataBinder first reduces the code to its group base before the inner switch
    // matches the exact value. Every code from 51 through 100 gives a base of 50.
    layoutCodes.put(R.layout.menu_list_other_item_left_layout, 51);
    layoutCodes.put(R.layout.menu_list_other_item_middle_layout, 52);
    layoutCodes.put(R.layout.menu_list_other_item_right_layout, 53);
    layoutCodes.put(R.layout.menu_list_sub_item_layout, 54);
    layoutCodes.put(R.layout.news_content_layout, 55);
    layoutCodes.put(R.layout.photo_content_detail_layout, 56);
    layoutCodes.put(R.layout.photo_content_primary_layout, 57);
    layoutCodes.put(R.layout.photo_content_secondary_layout, 58);
    layoutCodes.put(R.layout.photo_detail_fullscreen_content, 59);
    layoutCodes.put(R.layout.photo_detail_fullscreen_layout, 60);
    layoutCodes.put(R.layout.photo_detail_normal_content_layout, 61);
    layoutCodes.put(R.layout.photo_detail_vertical_content_layout, 62);
    layoutCodes.put(R.layout.photo_thumbnail_layout, 63);
    layoutCodes.put(R.layout.radio_content_layout, 64);
    layoutCodes.put(R.layout.schedule_item, 65);
    layoutCodes.put(R.layout.shows_content_layout, 66);
    layoutCodes.put(R.layout.thumbnail_layout, 67);
    layoutCodes.put(R.layout.thumbnail_layout_home, 68);
    layoutCodes.put(R.layout.video_content_layout, 69);
    layoutCodes.put(R.layout.videos_content_layout, 70);
    layoutCodes.put(R.layout.view_circle_progress, 71);
    layoutCodes.put(R.layout.view_custom_button, 72);
    layoutCodes.put(R.layout.view_movie_fragment_tool_bar, 73);
    // 74 is the highest code, so every entry falls in one of the two ranges getDataBinder handles:
    // 1 to 50 in the flat switch and 51 to 74 in the group based at 50.
    layoutCodes.put(R.layout.view_web_fragment_tool_bar, 74);
  }

  /**
   * Builds the binding for a single inflated root view. An unknown layoutId gives null without
   * touching the view. A known one requires a tag, and then exactly one case compares that tag and
   * either constructs the binding or throws. A tag that names another layout is therefore rejected
   * rather than bound with the wrong class.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.schedule_item gives 65 here, while a layout id that is not in the table
    // gives 0 and skips everything down to the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For unknown layouts this returns null instead of throwing. The null lets the merged lookup
    // in the data binding library go on to ask the mappers listed in collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the comparison in whichever case runs. It is an Object,
      // so a tag that is not a String never equals a layout string and falls through to that
      // case's throw.
      final Object tag = view.getTag();
      // A missing tag on a known layout is a hard error rather than a null result, because the
      // layout id has already shown that this mapper owns the layout.
      if(tag == null) {
        // A RuntimeException here, rather than the IllegalArgumentException thrown by the cases,
        // separates a view with no tag at all from one whose tag names the wrong layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 50 ends in a return or a throw. Control leaves this switch only when
      // the code is above 50 and has no case here.
      switch(localizedLayoutId) {
        case  1: {
          // The string literal is the receiver, so equals works for any tag type. The match is
          // exact, with no prefix matching or case folding.
          if ("layout/activity_main_0".equals(tag)) {
            // The component and the root view go to the binding constructor as received. Which
            // binding class a layout gets is set only by this case, not by the layout's name.
            return new MainScreenBinding(bindingComponent, view);
          }
          // The message carries the tag's string form, which shows which layout the view actually
          // came from when the tags of two layouts are mixed up.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Reached when layoutCodes maps R.layout.activity_movie_full_screen to 2.
        case  2: {
          if ("layout/activity_movie_full_screen_0".equals(tag)) {
            return new SimpleFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_full_screen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_photo_detail_fullscreen_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_detail_fullscreen is invalid. Received: " + tag);
        }
        // Cases 4 and 5 construct different classes, FrameBinding here and FrameBindingImpl next.
        // Each class is picked by its own layout's code and tag.
        case  4: {
          if ("layout/activity_show_push_notification_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_push_notification is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_ticket_modal_0".equals(tag)) {
            return new FrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_modal is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/blog_content_header_layout_0".equals(tag)) {
            return new ThumbnailTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for blog_content_header_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/blog_content_layout_0".equals(tag)) {
            return new ThumbnailListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for blog_content_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/blog_header_layout_0".equals(tag)) {
            return new RelativeTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for blog_header_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/blog_header_sort_category_list_item_0".equals(tag)) {
            return new TextOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for blog_header_sort_category_list_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/blog_header_sort_category_list_layout_0".equals(tag)) {
            return new FrameImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for blog_header_sort_category_list_layout is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dummy_content_layout_0".equals(tag)) {
            return new RelativeSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dummy_content_layout is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_ar_0".equals(tag)) {
            return new SwipeWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ar is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_ec_module_0".equals(tag)) {
            return new FrameHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_module is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_emtg_web_view_0".equals(tag)) {
            return new LinearToolBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emtg_web_view is invalid. Received: " + tag);
        }
        // Worked trace: inflating fragment_home_v2 gives code 15, the root tag
        // "layout/fragment_home_v2_0" passes, and a FragmentHomeV2Binding is returned. The same
        // layout id with a root tagged "layout/fragment_splash_0" throws here; it does not go on
        // to case 27.
        case  15: {
          if ("layout/fragment_home_v2_0".equals(tag)) {
            return new FragmentHomeV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_loop_view_page_0".equals(tag)) {
            return new FragmentLoopViewPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loop_view_page is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_main_container_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_container is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_maintenance_0".equals(tag)) {
            return new FragmentMaintenanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_modal_ticket_web_view_0".equals(tag)) {
            return new WebToolBarFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modal_ticket_web_view is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_movie_full_screen_0".equals(tag)) {
            return new MoviePlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_full_screen is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_my_page_0".equals(tag)) {
            return new LinearFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_qr_layout_0".equals(tag)) {
            return new BarcodeScannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_recycler_base_layout_0".equals(tag)) {
            return new RefreshableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_base_layout is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_recycler_menu_list_0".equals(tag)) {
            return new DetailListsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_menu_list is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_redirect_web_view_0".equals(tag)) {
            return new WebToolBarLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redirect_web_view is invalid. Received: " + tag);
        }
        // fragment_splash resolves to VideoPlayerLayoutBinding. The binding class is tied to code
        // 27, so renumbering fragment_splash in layoutCodes without moving this case sends the
        // view to another layout's tag test.
        case  27: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new VideoPlayerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebPageFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_web_view_music_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_music is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/home_banner_item_0".equals(tag)) {
            return new ImageOverlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/home_brother_item_0".equals(tag)) {
            return new ProfileCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_brother_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/home_content_layout_0".equals(tag)) {
            return new HomeThumbnailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_content_layout is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/home_dummy_vertical_content_layout_0".equals(tag)) {
            return new DualContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_dummy_vertical_content_layout is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/home_header_layout_0".equals(tag)) {
            return new DetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_header_layout is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/home_medium_banner_content_layout_0".equals(tag)) {
            return new RelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_medium_banner_content_layout is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/home_movie_content_layout_0".equals(tag)) {
            return new FourViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_movie_content_layout is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/home_news_item_0".equals(tag)) {
            return new ConstraintTwoTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_news_item is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/home_next_live_banner_content_layout_0".equals(tag)) {
            return new RelativeContentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_next_live_banner_content_layout is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/home_sample_content_layout_0".equals(tag)) {
            return new FrameSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_sample_content_layout is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/home_show_icon_content_layout_0".equals(tag)) {
            return new RelativeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_show_icon_content_layout is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/home_vertical_content_layout_0".equals(tag)) {
            return new LinearIncludeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_vertical_content_layout is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/media_content_layout_0".equals(tag)) {
            return new FrameIncludeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_content_layout is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/menu_header_item_view_0".equals(tag)) {
            return new ViewTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_header_item_view is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/menu_list_divider_layout_0".equals(tag)) {
            return new LinearOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_divider_layout is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/menu_list_link_item_left_layout_0".equals(tag)) {
            return new MenuListLinkItemLeftLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_link_item_left_layout is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/menu_list_link_item_right_layout_0".equals(tag)) {
            return new MenuListLinkItemRightLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_link_item_right_layout is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/menu_list_main_item_layout_0".equals(tag)) {
            return new MenuListMainItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_main_item_layout is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/menu_list_main_item_left_layout_0".equals(tag)) {
            return new MenuListMainItemLeftLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_main_item_left_layout is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/menu_list_main_item_right_layout_0".equals(tag)) {
            return new MenuListMainItemRightLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_main_item_right_layout is invalid. Received: " + tag);
        }
        // Highest code in the flat switch. Code 50 does not enter the grouped block below, which
        // requires a code strictly greater than 50.
        case  50: {
          if ("layout/menu_list_main_item_view_0".equals(tag)) {
            return new MenuListMainItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_main_item_view is invalid. Received: " + tag);
        }
      }
      // Layout codes above 50 are dispatched as a second group of 50.
      if(localizedLayoutId > 50) {
        // storedLayoutId keeps the exact code because localizedLayoutId is overwritten with the
        // group base on the next line.
        final int storedLayoutId = localizedLayoutId;
        // Integer division rounds down to the start of each group of 50. For example, 51 gives (50
        // / 50) * 50 = 50, 74 gives (73 / 50) * 50 = 50, and 101 would give 100. Subtracting 1
        // first keeps 100 in the group based at 50 instead of starting a new group.
        localizedLayoutId = (storedLayoutId - 1) / 50 * 50;
        // Only the group based at 50 has a case. A base of 100 or more, which no entry in
        // layoutCodes produces, skips every branch and ends in the null return.
        switch(localizedLayoutId) {
          case  50: {
            // The inner switch matches the exact stored code. Codes 75 to 100 would share this
            // group but have no case here, so they would leave through the break.
            switch(storedLayoutId) {
              // Example: R.layout.menu_list_other_item_left_layout maps to 51. Since 51 is above
              // 50 it lands in group 50, and this case checks the tag and returns a
              // TextCellBinding.
              case  51: {
                if ("layout/menu_list_other_item_left_layout_0".equals(tag)) {
                  return new TextCellBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu_list_other_item_left_layout is invalid. Received: " + tag);
              }
              case  52: {
                if ("layout/menu_list_other_item_middle_layout_0".equals(tag)) {
                  return new TextRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu_list_other_item_middle_layout is invalid. Received: " + tag);
              }
              case  53: {
                if ("layout/menu_list_other_item_right_layout_0".equals(tag)) {
                  return new TextEntryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu_list_other_item_right_layout is invalid. Received: " + tag);
              }
              case  54: {
                if ("layout/menu_list_sub_item_layout_0".equals(tag)) {
                  return new PlainViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu_list_sub_item_layout is invalid. Received: " + tag);
              }
              case  55: {
                if ("layout/news_content_layout_0".equals(tag)) {
                  return new ThumbnailTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_content_layout is invalid. Received: " + tag);
              }
              case  56: {
                if ("layout/photo_content_detail_layout_0".equals(tag)) {
                  return new RecyclerListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photo_content_detail_layout is invalid. Received: " + tag);
              }
              case  57: {
                if ("layout/photo_content_primary_layout_0".equals(tag)) {
                  return new PhotoThumbnailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photo_content_primary_layout is invalid. Received: " + tag);
              }
              case  58: {
                if ("layout/photo_content_secondary_layout_0".equals(tag)) {
                  return new PhotoThumbnailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photo_content_secondary_layout is invalid. Received: " + tag);
              }
              case  59: {
                if ("layout/photo_detail_fullscreen_content_0".equals(tag)) {
                  return new ZoomPhotoTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photo_detail_fullscreen_content is invalid. Received: " + tag);
              }
              case  60: {
                if ("layout/photo_detail_fullscreen_layout_0".equals(tag)) {
                  return new ImagePagerOverlayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photo_detail_fullscreen_layout is invalid. Received: " + tag);
              }
              case  61: {
                if ("layout/photo_detail_normal_content_layout_0".equals(tag)) {
                  return new RelativeContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photo_detail_normal_content_layout is invalid. Received: " + tag);
              }
              case  62: {
                if ("layout/photo_detail_vertical_content_layout_0".equals(tag)) {
                  return new PhotoDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photo_detail_vertical_content_layout is invalid. Received: " + tag);
              }
              case  63: {
                if ("layout/photo_thumbnail_layout_0".equals(tag)) {
                  return new SingleViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photo_thumbnail_layout is invalid. Received: " + tag);
              }
              case  64: {
                if ("layout/radio_content_layout_0".equals(tag)) {
                  return new ThumbnailListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for radio_content_layout is invalid. Received: " + tag);
              }
              // Worked case: schedule_item maps to 65, and (65 - 1) / 50 * 50 = 50 selects the
              // outer case while 65 selects this one. A view tagged "layout/schedule_item_0"
              // therefore becomes a CardTextBinding.
              case  65: {
                if ("layout/schedule_item_0".equals(tag)) {
                  return new CardTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item is invalid. Received: " + tag);
              }
              case  66: {
                if ("layout/shows_content_layout_0".equals(tag)) {
                  return new MainFrameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shows_content_layout is invalid. Received: " + tag);
              }
              case  67: {
                if ("layout/thumbnail_layout_0".equals(tag)) {
                  return new ThumbnailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for thumbnail_layout is invalid. Received: " + tag);
              }
              case  68: {
                if ("layout/thumbnail_layout_home_0".equals(tag)) {
                  return new TwoViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for thumbnail_layout_home is invalid. Received: " + tag);
              }
              case  69: {
                if ("layout/video_content_layout_0".equals(tag)) {
                  return new PlayerThumbnailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for video_content_layout is invalid. Received: " + tag);
              }
              case  70: {
                if ("layout/videos_content_layout_0".equals(tag)) {
                  return new PlayerSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for videos_content_layout is invalid. Received: " + tag);
              }
              case  71: {
                if ("layout/view_circle_progress_0".equals(tag)) {
                  return new SingleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_circle_progress is invalid. Received: " + tag);
              }
              case  72: {
                if ("layout/view_custom_button_0".equals(tag)) {
                  return new ImageTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_custom_button is invalid. Received: " + tag);
              }
              case  73: {
                if ("layout/view_movie_fragment_tool_bar_0".equals(tag)) {
                  return new ImageLinearBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_movie_fragment_tool_bar is invalid. Received: " + tag);
              }
              // 74 is the last code in layoutCodes and the last case here. A new layout numbered
              // past 74 needs a case in this inner switch, and one past 100 needs a new outer case
              // as well.
              case  74: {
                if ("layout/view_web_fragment_tool_bar_0".equals(tag)) {
                  return new ImageRelativeGridBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_web_fragment_tool_bar is invalid. Received: " + tag);
              }
            }
            // Reached only when the code is in the group based at 50 but outside 51 to 74. No
            // entry in layoutCodes produces such a code, and control falls to the null return.
            break;
          }
        }
      }
    }
    // Null means this mapper has no binding for the layout. That covers unknown layout ids and any
    // code with no matching case.
    return null;
  }

  /**
   * Receives several root views for one layout id. The checks run in a fixed order: a null or
   * empty array returns before any lookup, then a layout id that is not positive or not in
   * layoutCodes returns null. Only after both is the first view's tag read, so views[0] is never
   * read from an empty array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // code stays 0 for a layoutId that is zero or negative, so the lookup is skipped and the next
    // check returns null.
    int code = 0;
    if(layoutId > 0) {
      code = layoutCodes.get(layoutId);
    }
    // Same rule as the single-view method: a layout this mapper does not own yields null, not an
    // exception.
    if(code <= 0) {
      return null;
    }if(views[0].getTag() == null) {
      // Only the first of the views is checked. A missing tag on it throws even though the layout
      // id was recognised.
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Lists three mappers from other packages; the capacity of 3 matches the three adds. Each call
   * builds a new list with new instances. The data binding library merges these mappers with this
   * one, and the null this class returns for layouts it does not own is what lets one of them
   * answer instead.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This mapper comes from the data binding library's own base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This and the next mapper come from other packages. Their layout and BR tables are kept in
    // those classes, not in this one.
    result.add(new jp.quatedor.emtgecmodule.DataBinderMapperImpl());
    result.add(new jp.soltara.tixpluslib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a bindable property id into its name through BrIds. SparseArray.get gives null for an id
   * outside 0 to 18, so callers get null rather than an exception.
   */
  @Override
  public final String convertBrIdToString(int id) {
    return BrIds.brNames.get(id);
  }

  /**
   * Reverse of the tag check in getDataBinder. A root view's tag such as "layout/schedule_item_0"
   * gives R.layout.schedule_item, which layoutCodes then maps to 65. Null tags and unknown strings
   * give 0, the same "not mine" value layoutCodes uses.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get(null) would also give null and so 0; the early return just skips the lookup.
    if(tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, and get returns null for a tag that has no entry.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // Unboxing null directly would throw NullPointerException, so the null case becomes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id-to-name table for bindable properties. Its 19 entries fill ids 0 through 18 with no gaps,
   * which matches the SparseArray capacity.
   */
  public static final class BrIds {
    /**
     * SparseArray keeps its keys sorted and finds them by binary search. Because the ids are put
     * in ascending order here, each put appends at the end.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(19);

    static {
      // In the data binding library, BR id 0, named "_all", stands for every property at once. The
      // remaining names follow alphabetical order.
      brNames.put(0, "_all");
      brNames.put(1, "blur");
      brNames.put(2, "footer");
      brNames.put(3, "fullscreen");
      brNames.put(4, "gatePass");
      brNames.put(5, "headerCell");
      // "mainCell" here and "maincell" at id 7 are separate entries because the names differ in
      // case. Renumbering either one changes which name convertBrIdToString returns for that id.
      brNames.put(6, "mainCell");
      brNames.put(7, "maincell");
      brNames.put(8, "navigationBar");
      brNames.put(9, "newCollectionCell");
      brNames.put(10, "qrCheck");
      brNames.put(11, "smartTicketList");
      brNames.put(12, "stampCheck");
      brNames.put(13, "subCell");
      brNames.put(14, "ticketCell");
      brNames.put(15, "ticketPage");
      brNames.put(16, "ticketSubCell");
      brNames.put(17, "vaccineUnlock");
      // 18 is the highest id; asking for 19 or above, or for a negative id, returns null from
      // convertBrIdToString.
      brNames.put(18, "viewModel");
    }
  }

  /**
   * Tag-to-layout-id table that only getLayoutId reads. Each key is the exact tag that one case of
   * getDataBinder accepts, and each value is a key of layoutCodes, so the two tables must be
   * edited together.
   */
  public static final class LayoutIds {
    /**
     * With a capacity of 74, HashMap sizes its table to 128 buckets. At the default 0.75 load
     * factor the resize threshold is 96, so the 74 puts below never cause a rehash.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(74);

    static {
      // Entries come in the same order and number as the layoutCodes block, 74 in all, although
      // HashMap lookups do not depend on that order.
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_movie_full_screen_0", R.layout.activity_movie_full_screen);
      layoutIds.put("layout/activity_photo_detail_fullscreen_0", R.layout.activity_photo_detail_fullscreen);
      layoutIds.put("layout/activity_show_push_notification_0", R.layout.activity_show_push_notification);
      layoutIds.put("layout/activity_ticket_modal_0", R.layout.activity_ticket_modal);
      layoutIds.put("layout/blog_content_header_layout_0", R.layout.blog_content_header_layout);
      layoutIds.put("layout/blog_content_layout_0", R.layout.blog_content_layout);
      layoutIds.put("layout/blog_header_layout_0", R.layout.blog_header_layout);
      layoutIds.put("layout/blog_header_sort_category_list_item_0", R.layout.blog_header_sort_category_list_item);
      layoutIds.put("layout/blog_header_sort_category_list_layout_0", R.layout.blog_header_sort_category_list_layout);
      layoutIds.put("layout/dummy_content_layout_0", R.layout.dummy_content_layout);
      layoutIds.put("layout/fragment_ar_0", R.layout.fragment_ar);
      layoutIds.put("layout/fragment_ec_module_0", R.layout.fragment_ec_module);
      layoutIds.put("layout/fragment_emtg_web_view_0", R.layout.fragment_emtg_web_view);
      layoutIds.put("layout/fragment_home_v2_0", R.layout.fragment_home_v2);
      layoutIds.put("layout/fragment_loop_view_page_0", R.layout.fragment_loop_view_page);
      layoutIds.put("layout/fragment_main_container_0", R.layout.fragment_main_container);
      layoutIds.put("layout/fragment_maintenance_0", R.layout.fragment_maintenance);
      layoutIds.put("layout/fragment_member_0", R.layout.fragment_member);
      layoutIds.put("layout/fragment_modal_ticket_web_view_0", R.layout.fragment_modal_ticket_web_view);
      layoutIds.put("layout/fragment_movie_full_screen_0", R.layout.fragment_movie_full_screen);
      layoutIds.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      layoutIds.put("layout/fragment_qr_layout_0", R.layout.fragment_qr_layout);
      layoutIds.put("layout/fragment_recycler_base_layout_0", R.layout.fragment_recycler_base_layout);
      layoutIds.put("layout/fragment_recycler_menu_list_0", R.layout.fragment_recycler_menu_list);
      layoutIds.put("layout/fragment_redirect_web_view_0", R.layout.fragment_redirect_web_view);
      layoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutIds.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      layoutIds.put("layout/fragment_web_view_music_0", R.layout.fragment_web_view_music);
      layoutIds.put("layout/home_banner_item_0", R.layout.home_banner_item);
      layoutIds.put("layout/home_brother_item_0", R.layout.home_brother_item);
      layoutIds.put("layout/home_content_layout_0", R.layout.home_content_layout);
      layoutIds.put("layout/home_dummy_vertical_content_layout_0", R.layout.home_dummy_vertical_content_layout);
      layoutIds.put("layout/home_header_layout_0", R.layout.home_header_layout);
      layoutIds.put("layout/home_medium_banner_content_layout_0", R.layout.home_medium_banner_content_layout);
      layoutIds.put("layout/home_movie_content_layout_0", R.layout.home_movie_content_layout);
      layoutIds.put("layout/home_news_item_0", R.layout.home_news_item);
      layoutIds.put("layout/home_next_live_banner_content_layout_0", R.layout.home_next_live_banner_content_layout);
      layoutIds.put("layout/home_sample_content_layout_0", R.layout.home_sample_content_layout);
      layoutIds.put("layout/home_show_icon_content_layout_0", R.layout.home_show_icon_content_layout);
      layoutIds.put("layout/home_vertical_content_layout_0", R.layout.home_vertical_content_layout);
      layoutIds.put("layout/media_content_layout_0", R.layout.media_content_layout);
      layoutIds.put("layout/menu_header_item_view_0", R.layout.menu_header_item_view);
      layoutIds.put("layout/menu_list_divider_layout_0", R.layout.menu_list_divider_layout);
      layoutIds.put("layout/menu_list_link_item_left_layout_0", R.layout.menu_list_link_item_left_layout);
      layoutIds.put("layout/menu_list_link_item_right_layout_0", R.layout.menu_list_link_item_right_layout);
      layoutIds.put("layout/menu_list_main_item_layout_0", R.layout.menu_list_main_item_layout);
      layoutIds.put("layout/menu_list_main_item_left_layout_0", R.layout.menu_list_main_item_left_layout);
      layoutIds.put("layout/menu_list_main_item_right_layout_0", R.layout.menu_list_main_item_right_layout);
      layoutIds.put("layout/menu_list_main_item_view_0", R.layout.menu_list_main_item_view);
      // From here on the entries correspond to codes 51 to 74, the ones getDataBinder reaches
      // through the grouped switch.
      layoutIds.put("layout/menu_list_other_item_left_layout_0", R.layout.menu_list_other_item_left_layout);
      layoutIds.put("layout/menu_list_other_item_middle_layout_0", R.layout.menu_list_other_item_middle_layout);
      layoutIds.put("layout/menu_list_other_item_right_layout_0", R.layout.menu_list_other_item_right_layout);
      layoutIds.put("layout/menu_list_sub_item_layout_0", R.layout.menu_list_sub_item_layout);
      layoutIds.put("layout/news_content_layout_0", R.layout.news_content_layout);
      layoutIds.put("layout/photo_content_detail_layout_0", R.layout.photo_content_detail_layout);
      layoutIds.put("layout/photo_content_primary_layout_0", R.layout.photo_content_primary_layout);
      layoutIds.put("layout/photo_content_secondary_layout_0", R.layout.photo_content_secondary_layout);
      layoutIds.put("layout/photo_detail_fullscreen_content_0", R.layout.photo_detail_fullscreen_content);
      layoutIds.put("layout/photo_detail_fullscreen_layout_0", R.layout.photo_detail_fullscreen_layout);
      layoutIds.put("layout/photo_detail_normal_content_layout_0", R.layout.photo_detail_normal_content_layout);
      layoutIds.put("layout/photo_detail_vertical_content_layout_0", R.layout.photo_detail_vertical_content_layout);
      layoutIds.put("layout/photo_thumbnail_layout_0", R.layout.photo_thumbnail_layout);
      layoutIds.put("layout/radio_content_layout_0", R.layout.radio_content_layout);
      layoutIds.put("layout/schedule_item_0", R.layout.schedule_item);
      layoutIds.put("layout/shows_content_layout_0", R.layout.shows_content_layout);
      layoutIds.put("layout/thumbnail_layout_0", R.layout.thumbnail_layout);
      layoutIds.put("layout/thumbnail_layout_home_0", R.layout.thumbnail_layout_home);
      layoutIds.put("layout/video_content_layout_0", R.layout.video_content_layout);
      layoutIds.put("layout/videos_content_layout_0", R.layout.videos_content_layout);
      layoutIds.put("layout/view_circle_progress_0", R.layout.view_circle_progress);
      layoutIds.put("layout/view_custom_button_0", R.layout.view_custom_button);
      layoutIds.put("layout/view_movie_fragment_tool_bar_0", R.layout.view_movie_fragment_tool_bar);
      // Last of the 74 entries. This tag leads to R.layout.view_web_fragment_tool_bar, which is
      // code 74, and case 74 accepts the same tag and builds an ImageRelativeGridBinding.
      layoutIds.put("layout/view_web_fragment_tool_bar_0", R.layout.view_web_fragment_tool_bar);
    }
  }
}
