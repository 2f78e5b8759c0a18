/*
 * Turns an inflated view plus its layout resource id into the matching generated binding for the
 * ticket library's 28 bound layouts, and answers the reverse lookups data binding asks for: tag
 * text to layout id, and bindable id to name. A layout id is first translated to a small local
 * number, and the switch on that number checks the root view's tag before constructing the
 * binding. Tag strings appear twice, in the switch and in InnerLayoutIdLookup, and must match
 * exactly. Adding a layout means a new constant, a lookup entry, a case and a tag entry.
 */
package jp.soltara.tixpluslib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import jp.soltara.tixpluslib.databinding.FragmentQrCheckBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentQrShareBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentTicketListBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentVaccineUnlockBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeNewCollectionCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeQrCheckBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeStampCheckBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeStampCheckFooterBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeTicketSubCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeVaccineUnlockBindingImpl;
import jp.soltara.tixpluslib.databinding.ViewSmartticketBlurBindingImpl;
import jp.soltara.tixpluslib.databinding.ViewTicketListCellBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentSmartticketBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentTicketPageBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentStampCheckBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentGatepassBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeGatepassCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeGatepassHeaderCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeGatepassFooterBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeTicketFooterBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeSmartticketHeaderCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeSmartticketMainCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeSmartticketSubCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeTicketPageBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeTicketPageFullScreenBindingImpl;
import jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBindingImpl;

/**
 * Data binding mapper of the ticket library, as the data binding compiler writes it: the bound
 * layouts by id, each checked against its root tag before its binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run 1 to 28 with none at 0, because SparseIntArray.get returns 0 for an absent
   * key and getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTQRCHECK = 1;
  private static final int LAYOUT_FRAGMENTQRSHARE = 2;
  private static final int LAYOUT_FRAGMENTTICKETLIST = 3;
  private static final int LAYOUT_FRAGMENTVACCINEUNLOCK = 4;
  private static final int LAYOUT_FRAGMENTVIEWPAGERTIX = 5;
  private static final int LAYOUT_INCLUDENAVIGATIONBARTIX = 6;
  private static final int LAYOUT_INCLUDENEWCOLLECTIONCELL = 7;
  private static final int LAYOUT_INCLUDEQRCHECK = 8;
  private static final int LAYOUT_INCLUDESTAMPCHECK = 9;
  private static final int LAYOUT_INCLUDESTAMPCHECKFOOTER = 10;
  private static final int LAYOUT_INCLUDETICKETSUBCELL = 11;
  private static final int LAYOUT_INCLUDEVACCINEUNLOCK = 12;
  private static final int LAYOUT_VIEWSMARTTICKETBLUR = 13;
  private static final int LAYOUT_VIEWTICKETLISTCELL = 14;
  private static final int LAYOUT_FRAGMENTSMARTTICKET = 15;
  private static final int LAYOUT_FRAGMENTTICKETPAGE = 16;
  private static final int LAYOUT_FRAGMENTSTAMPCHECK = 17;
  private static final int LAYOUT_FRAGMENTGATEPASS = 18;
  private static final int LAYOUT_INCLUDEGATEPASSCELL = 19;
  private static final int LAYOUT_INCLUDEGATEPASSHEADERCELL = 20;
  private static final int LAYOUT_INCLUDEGATEPASSFOOTER = 21;
  private static final int LAYOUT_INCLUDETICKETFOOTER = 22;
  private static final int LAYOUT_INCLUDESMARTTICKETHEADERCELL = 23;
  private static final int LAYOUT_INCLUDESMARTTICKETMAINCELL = 24;
  private static final int LAYOUT_INCLUDESMARTTICKETSUBCELL = 25;
  private static final int LAYOUT_INCLUDETICKETPAGE = 26;
  private static final int LAYOUT_INCLUDETICKETPAGEFULLSCREEN = 27;
  /**
   * The highest local number, 28, equals the count of layouts and the capacity given to the lookup
   * below.
   */
  private static final int LAYOUT_VIEWTICKETPAGEBLUR = 28;

  /**
   * Maps R.layout ids to the local numbers; library R fields are not compile-time constants, so
   * they cannot be case labels, and this table lets the switch use the fixed numbers instead.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class loads; each line pairs one layout resource with its local number,
    // and a layout left out here is never bound by this mapper even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_qr_check, LAYOUT_FRAGMENTQRCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_qr_share, LAYOUT_FRAGMENTQRSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_vaccine_unlock, LAYOUT_FRAGMENTVACCINEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_view_pager_tix, LAYOUT_FRAGMENTVIEWPAGERTIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_navigation_bar_tix, LAYOUT_INCLUDENAVIGATIONBARTIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_new_collection_cell, LAYOUT_INCLUDENEWCOLLECTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_qr_check, LAYOUT_INCLUDEQRCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_stamp_check, LAYOUT_INCLUDESTAMPCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_stamp_check_footer, LAYOUT_INCLUDESTAMPCHECKFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_ticket_sub_cell, LAYOUT_INCLUDETICKETSUBCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_vaccine_unlock, LAYOUT_INCLUDEVACCINEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.view_smartticket_blur, LAYOUT_VIEWSMARTTICKETBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.view_ticket_list_cell, LAYOUT_VIEWTICKETLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_smartticket, LAYOUT_FRAGMENTSMARTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_ticket_page, LAYOUT_FRAGMENTTICKETPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_stamp_check, LAYOUT_FRAGMENTSTAMPCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.fragment_gatepass, LAYOUT_FRAGMENTGATEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_gatepass_cell, LAYOUT_INCLUDEGATEPASSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_gatepass_header_cell, LAYOUT_INCLUDEGATEPASSHEADERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_gatepass_footer, LAYOUT_INCLUDEGATEPASSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_ticket_footer, LAYOUT_INCLUDETICKETFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_smartticket_header_cell, LAYOUT_INCLUDESMARTTICKETHEADERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_smartticket_main_cell, LAYOUT_INCLUDESMARTTICKETMAINCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_smartticket_sub_cell, LAYOUT_INCLUDESMARTTICKETSUBCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_ticket_page, LAYOUT_INCLUDETICKETPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.include_ticket_page_full_screen, LAYOUT_INCLUDETICKETPAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soltara.tixpluslib.R.layout.view_ticket_page_blur, LAYOUT_VIEWTICKETPAGEBLUR);
  }

  /**
   * Builds the binding for a layout whose root is a single view, choosing the class by the
   * translated layout number and then checking the root's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this mapper does not know comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and end at the final return of null, so no
    // exception is raised for them.
    if(localizedLayoutId > 0) {
      // The tag is the "layout/<name>_0" marker on the inflated root; the cases compare it with
      // equals, so a tag of another type simply fails the match.
      final Object tag = view.getTag();
      // A known layout whose root has lost its tag is treated as an error rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: a view from fragment_qr_check has local number 1, lands here, and with tag
        // "layout/fragment_qr_check_0" yields a FragmentQrCheckBindingImpl.
        case  LAYOUT_FRAGMENTQRCHECK: {
          if ("layout/fragment_qr_check_0".equals(tag)) {
            return new FragmentQrCheckBindingImpl(component, view);
          }
          // Any other tag on this layout throws, and the message includes the tag actually found
          // to help trace the mismatched inflation.
          throw new IllegalArgumentException("The tag for fragment_qr_check is invalid. Received: " + tag);
        }
        // Each case follows one shape: a single accepted tag, one binding class, and a throw for
        // any other tag, so no case falls through to the next.
        case  LAYOUT_FRAGMENTQRSHARE: {
          if ("layout/fragment_qr_share_0".equals(tag)) {
            return new FragmentQrShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETLIST: {
          if ("layout/fragment_ticket_list_0".equals(tag)) {
            return new FragmentTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACCINEUNLOCK: {
          if ("layout/fragment_vaccine_unlock_0".equals(tag)) {
            return new FragmentVaccineUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vaccine_unlock is invalid. Received: " + tag);
        }
        // The pager layout uses the same check; its tag text carries the "_tix" suffix of the
        // resource name.
        case  LAYOUT_FRAGMENTVIEWPAGERTIX: {
          if ("layout/fragment_view_pager_tix_0".equals(tag)) {
            return new FragmentViewPagerTixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_pager_tix is invalid. Received: " + tag);
        }
        // Include layouts are bound by this mapper as well, and their roots carry their own tags,
        // so an included navigation bar is checked against its own tag, not the host's.
        case  LAYOUT_INCLUDENAVIGATIONBARTIX: {
          if ("layout/include_navigation_bar_tix_0".equals(tag)) {
            return new IncludeNavigationBarTixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_navigation_bar_tix is invalid. Received: " + tag);
        }
        // The cell layout is bound here when inflated by itself, for example per list item, with
        // the tag checked on each inflation.
        case  LAYOUT_INCLUDENEWCOLLECTIONCELL: {
          if ("layout/include_new_collection_cell_0".equals(tag)) {
            return new IncludeNewCollectionCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_new_collection_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEQRCHECK: {
          if ("layout/include_qr_check_0".equals(tag)) {
            return new IncludeQrCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_qr_check is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTAMPCHECK: {
          if ("layout/include_stamp_check_0".equals(tag)) {
            return new IncludeStampCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_stamp_check is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTAMPCHECKFOOTER: {
          if ("layout/include_stamp_check_footer_0".equals(tag)) {
            return new IncludeStampCheckFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_stamp_check_footer is invalid. Received: " + tag);
        }
        // The sub cell's tag must include "ticket_" in its name; it differs from the smartticket
        // sub cell handled further down.
        case  LAYOUT_INCLUDETICKETSUBCELL: {
          if ("layout/include_ticket_sub_cell_0".equals(tag)) {
            return new IncludeTicketSubCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ticket_sub_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVACCINEUNLOCK: {
          if ("layout/include_vaccine_unlock_0".equals(tag)) {
            return new IncludeVaccineUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_vaccine_unlock is invalid. Received: " + tag);
        }
        // The blur view for the smart ticket screen; its tag differs from the ticket page blur
        // view at the end of the switch.
        case  LAYOUT_VIEWSMARTTICKETBLUR: {
          if ("layout/view_smartticket_blur_0".equals(tag)) {
            return new ViewSmartticketBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_smartticket_blur is invalid. Received: " + tag);
        }
        // A list cell bound once per inflation; a recycled view keeps its tag, so the check passes
        // again when it is rebound.
        case  LAYOUT_VIEWTICKETLISTCELL: {
          if ("layout/view_ticket_list_cell_0".equals(tag)) {
            return new ViewTicketListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ticket_list_cell is invalid. Received: " + tag);
        }
        // Local number 15 starts the second run of layouts, which follow the first fourteen in the
        // lookup, though the switch order does not affect the result.
        case  LAYOUT_FRAGMENTSMARTTICKET: {
          if ("layout/fragment_smartticket_0".equals(tag)) {
            return new FragmentSmartticketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smartticket is invalid. Received: " + tag);
        }
        // The fragment layout of the ticket page; the include_ticket_page layout has its own case
        // and tag below.
        case  LAYOUT_FRAGMENTTICKETPAGE: {
          if ("layout/fragment_ticket_page_0".equals(tag)) {
            return new FragmentTicketPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAMPCHECK: {
          if ("layout/fragment_stamp_check_0".equals(tag)) {
            return new FragmentStampCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stamp_check is invalid. Received: " + tag);
        }
        // The gate pass screen, followed by its cell, header cell and footer includes, each with
        // its own tag.
        case  LAYOUT_FRAGMENTGATEPASS: {
          if ("layout/fragment_gatepass_0".equals(tag)) {
            return new FragmentGatepassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gatepass is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGATEPASSCELL: {
          if ("layout/include_gatepass_cell_0".equals(tag)) {
            return new IncludeGatepassCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_gatepass_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGATEPASSHEADERCELL: {
          if ("layout/include_gatepass_header_cell_0".equals(tag)) {
            return new IncludeGatepassHeaderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_gatepass_header_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGATEPASSFOOTER: {
          if ("layout/include_gatepass_footer_0".equals(tag)) {
            return new IncludeGatepassFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_gatepass_footer is invalid. Received: " + tag);
        }
        // The ticket footer's tag differs from the stamp check footer and gate pass footer tags,
        // so the three footers cannot be swapped without failing here.
        case  LAYOUT_INCLUDETICKETFOOTER: {
          if ("layout/include_ticket_footer_0".equals(tag)) {
            return new IncludeTicketFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ticket_footer is invalid. Received: " + tag);
        }
        // Header, main and sub cells of the smart ticket each have a separate case, and a view
        // inflated from one cannot be bound as another.
        case  LAYOUT_INCLUDESMARTTICKETHEADERCELL: {
          if ("layout/include_smartticket_header_cell_0".equals(tag)) {
            return new IncludeSmartticketHeaderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_smartticket_header_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMARTTICKETMAINCELL: {
          if ("layout/include_smartticket_main_cell_0".equals(tag)) {
            return new IncludeSmartticketMainCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_smartticket_main_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMARTTICKETSUBCELL: {
          if ("layout/include_smartticket_sub_cell_0".equals(tag)) {
            return new IncludeSmartticketSubCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_smartticket_sub_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETICKETPAGE: {
          if ("layout/include_ticket_page_0".equals(tag)) {
            return new IncludeTicketPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ticket_page is invalid. Received: " + tag);
        }
        // The full-screen variant is a separate layout resource with its own tag, not a
        // configuration of include_ticket_page.
        case  LAYOUT_INCLUDETICKETPAGEFULLSCREEN: {
          if ("layout/include_ticket_page_full_screen_0".equals(tag)) {
            return new IncludeTicketPageFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ticket_page_full_screen is invalid. Received: " + tag);
        }
        // The last case, local number 28; any new layout goes after it with the next number.
        case  LAYOUT_VIEWTICKETPAGEBLUR: {
          if ("layout/view_ticket_page_blur_0".equals(tag)) {
            return new ViewTicketPageBlurBindingImpl(component, view);
          }
          // Reaching this throw means the layout id was known but the view came from some other
          // layout's inflation.
          throw new IllegalArgumentException("The tag for view_ticket_page_blur is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in the lookup.
    return null;
  }

  /**
   * Variant for layouts whose inflation gives several root views; it checks the first view's tag
   * the same way.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields no binding instead of an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, so an unknown id returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a known layout with a tag falls out of the switch and this
      // method returns null or throws on a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag such as "layout/fragment_gatepass_0" into
   * R.layout.fragment_gatepass.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same answer as an unknown tag.
      return 0;
    }
    // The map holds boxed Integers; the null check below keeps an unknown tag from unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable id into its variable name; an id outside 0 to 16 gives null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in a nested class so the table is built only when
   * convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 covers ids 0 through 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // The entries must use the same numbers as the BR constants, or a name lookup would return
      // the wrong variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "blur");
      sKeys.put(2, "fullscreen");
      sKeys.put(3, "headerCell");
      sKeys.put(4, "mainCell");
      // "maincell" and "mainCell" are separate variables with ids 5 and 4, since names are matched
      // case-sensitively.
      sKeys.put(5, "maincell");
      sKeys.put(6, "navigationBar");
      sKeys.put(7, "newCollectionCell");
      sKeys.put(8, "qrCheck");
      sKeys.put(9, "stampCheck");
      sKeys.put(10, "subCell");
      sKeys.put(11, "ticketCell");
      sKeys.put(12, "ticketPage");
      sKeys.put(13, "ticketSubCell");
      sKeys.put(14, "vaccineUnlock");
      sKeys.put(15, "viewModel");
      // "footer" takes 16 although it is not in alphabetical order, matching BR, where it is also
      // the last id.
      sKeys.put(16, "footer");
    }
  }

  /**
   * Holds the tag-to-layout table; as a nested class it is initialised on its first use, in
   * getLayoutId, not when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is only a starting size; the HashMap grows as all 28 entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must equal the tag string tested in the matching case of getDataBinder, character
      // for character.
      sKeys.put("layout/fragment_qr_check_0", jp.soltara.tixpluslib.R.layout.fragment_qr_check);
      sKeys.put("layout/fragment_qr_share_0", jp.soltara.tixpluslib.R.layout.fragment_qr_share);
      sKeys.put("layout/fragment_ticket_list_0", jp.soltara.tixpluslib.R.layout.fragment_ticket_list);
      sKeys.put("layout/fragment_vaccine_unlock_0", jp.soltara.tixpluslib.R.layout.fragment_vaccine_unlock);
      sKeys.put("layout/fragment_view_pager_tix_0", jp.soltara.tixpluslib.R.layout.fragment_view_pager_tix);
      sKeys.put("layout/include_navigation_bar_tix_0", jp.soltara.tixpluslib.R.layout.include_navigation_bar_tix);
      sKeys.put("layout/include_new_collection_cell_0", jp.soltara.tixpluslib.R.layout.include_new_collection_cell);
      sKeys.put("layout/include_qr_check_0", jp.soltara.tixpluslib.R.layout.include_qr_check);
      sKeys.put("layout/include_stamp_check_0", jp.soltara.tixpluslib.R.layout.include_stamp_check);
      sKeys.put("layout/include_stamp_check_footer_0", jp.soltara.tixpluslib.R.layout.include_stamp_check_footer);
      sKeys.put("layout/include_ticket_sub_cell_0", jp.soltara.tixpluslib.R.layout.include_ticket_sub_cell);
      sKeys.put("layout/include_vaccine_unlock_0", jp.soltara.tixpluslib.R.layout.include_vaccine_unlock);
      sKeys.put("layout/view_smartticket_blur_0", jp.soltara.tixpluslib.R.layout.view_smartticket_blur);
      sKeys.put("layout/view_ticket_list_cell_0", jp.soltara.tixpluslib.R.layout.view_ticket_list_cell);
      sKeys.put("layout/fragment_smartticket_0", jp.soltara.tixpluslib.R.layout.fragment_smartticket);
      sKeys.put("layout/fragment_ticket_page_0", jp.soltara.tixpluslib.R.layout.fragment_ticket_page);
      sKeys.put("layout/fragment_stamp_check_0", jp.soltara.tixpluslib.R.layout.fragment_stamp_check);
      sKeys.put("layout/fragment_gatepass_0", jp.soltara.tixpluslib.R.layout.fragment_gatepass);
      sKeys.put("layout/include_gatepass_cell_0", jp.soltara.tixpluslib.R.layout.include_gatepass_cell);
      sKeys.put("layout/include_gatepass_header_cell_0", jp.soltara.tixpluslib.R.layout.include_gatepass_header_cell);
      sKeys.put("layout/include_gatepass_footer_0", jp.soltara.tixpluslib.R.layout.include_gatepass_footer);
      sKeys.put("layout/include_ticket_footer_0", jp.soltara.tixpluslib.R.layout.include_ticket_footer);
      sKeys.put("layout/include_smartticket_header_cell_0", jp.soltara.tixpluslib.R.layout.include_smartticket_header_cell);
      sKeys.put("layout/include_smartticket_main_cell_0", jp.soltara.tixpluslib.R.layout.include_smartticket_main_cell);
      sKeys.put("layout/include_smartticket_sub_cell_0", jp.soltara.tixpluslib.R.layout.include_smartticket_sub_cell);
      sKeys.put("layout/include_ticket_page_0", jp.soltara.tixpluslib.R.layout.include_ticket_page);
      sKeys.put("layout/include_ticket_page_full_screen_0", jp.soltara.tixpluslib.R.layout.include_ticket_page_full_screen);
      // Last entry; each of the 28 layouts in INTERNAL_LAYOUT_ID_LOOKUP has one tag here.
      sKeys.put("layout/view_ticket_page_blur_0", jp.soltara.tixpluslib.R.layout.view_ticket_page_blur);
    }
  }
}
