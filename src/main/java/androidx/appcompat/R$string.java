/*
 * Maps names of string resources for action bars, menu shortcut labels, search views, share
 * providers and a toolbar collapse control to fixed integer identifiers. It holds no logic; other
 * code reads the static fields, and the class cannot be instantiated from outside.
 */
package androidx.appcompat;

public final class R$string {
  /**
   * The abc_ identifiers run consecutively from 2132017159 here to 2132017185 in name order, so
   * each is distinct; search_menu_title lies outside that run.
   */
  public static final int abc_action_bar_home_description = 2132017159;
  
  /**
   * Blank final assigned in the static block, so, unlike the inline values, it is not a
   * compile-time constant and readers load it at run time.
   */
  public static final int abc_action_bar_up_description;
  
  public static final int abc_action_menu_overflow_description = 2132017161;
  
  public static final int abc_action_mode_done = 2132017162;
  
  public static final int abc_activity_chooser_view_see_all = 2132017163;
  
  public static final int abc_activitychooserview_choose_application = 2132017164;
  
  /**
   * The capital and menu shortcut label fields are blank finals filled in the same way.
   */
  public static final int abc_capital_off;
  
  public static final int abc_capital_on;
  
  public static final int abc_menu_alt_shortcut_label;
  
  public static final int abc_menu_ctrl_shortcut_label;
  
  public static final int abc_menu_delete_shortcut_label;
  
  public static final int abc_menu_enter_shortcut_label;
  
  public static final int abc_menu_function_shortcut_label;
  
  public static final int abc_menu_meta_shortcut_label;
  
  public static final int abc_menu_shift_shortcut_label;
  
  public static final int abc_menu_space_shortcut_label;
  
  public static final int abc_menu_sym_shortcut_label;
  
  public static final int abc_prepend_shortcut_label;
  
  public static final int abc_search_hint = 2132017177;
  
  public static final int abc_searchview_description_clear = 2132017178;
  
  public static final int abc_searchview_description_query = 2132017179;
  
  public static final int abc_searchview_description_search;
  
  public static final int abc_searchview_description_submit = 2132017181;
  
  public static final int abc_searchview_description_voice = 2132017182;
  
  public static final int abc_shareactionprovider_share_with = 2132017183;
  
  public static final int abc_shareactionprovider_share_with_application = 2132017184;
  
  public static final int abc_toolbar_collapse_description = 2132017185;
  
  public static final int search_menu_title = 2132017735;
  
  static {
    // Assignment order here is free, since Java requires each blank final to be set exactly once
    // before class initialization ends.
    abc_menu_space_shortcut_label = 2132017174;
    abc_searchview_description_search = 2132017180;
    abc_capital_on = 2132017166;
    abc_capital_off = 2132017165;
    abc_menu_alt_shortcut_label = 2132017167;
    abc_menu_sym_shortcut_label = 2132017175;
    abc_menu_meta_shortcut_label = 2132017172;
    abc_menu_ctrl_shortcut_label = 2132017168;
    abc_menu_shift_shortcut_label = 2132017173;
    abc_menu_delete_shortcut_label = 2132017169;
    abc_menu_enter_shortcut_label = 2132017170;
    abc_menu_function_shortcut_label = 2132017171;
    abc_prepend_shortcut_label = 2132017176;
    abc_action_bar_up_description = 2132017160;
  }
  
  /**
   * Blocks instantiation from other classes; every member is static.
   */
  private R$string() {}
}
