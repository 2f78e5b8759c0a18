package jp.soltara.tixpluslib;

/**
 * Ids of the library's bindable variables, as the data binding compiler numbers them
 * (_all first, then the names in order).
 */
public class BR {
  public static final int _all = 0;

  public static final int blur = 1;

  public static final int fullscreen = 2;

  public static final int headerCell = 3;

  public static final int mainCell = 4;

  public static final int maincell = 5;

  public static final int navigationBar = 6;

  public static final int newCollectionCell = 7;

  public static final int qrCheck = 8;

  public static final int stampCheck = 9;

  public static final int subCell = 10;

  public static final int ticketCell = 11;

  public static final int ticketPage = 12;

  public static final int ticketSubCell = 13;

  public static final int vaccineUnlock = 14;

  public static final int viewModel = 15;

  public static final int footer = 16;
}
