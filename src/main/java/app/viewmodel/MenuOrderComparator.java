/*
 * Sorts MenuInfo entries by ascending menuOrder using subtraction; a null on either side compares
 * as equal, and other objects fail the cast.
 */
package app.viewmodel;

import java.util.Comparator;

public final class MenuOrderComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    MenuViewModel.MenuInfo firstInfo = (MenuViewModel.MenuInfo) first;
    MenuViewModel.MenuInfo secondInfo = (MenuViewModel.MenuInfo) second;
    return firstInfo != null && secondInfo != null ? firstInfo.menuOrder - secondInfo.menuOrder : 0;
  }
}
