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

  public static final int navigationBar = 5;

  public static final int newCollectionCell = 6;

  public static final int qrCheck = 7;

  public static final int stampCheck = 8;

  public static final int subCell = 9;

  public static final int ticketCell = 10;

  public static final int ticketPage = 11;

  public static final int ticketSubCell = 12;

  public static final int vaccineUnlock = 13;

  public static final int viewModel = 14;
}
