/*
 * Carries one movie entry's fields as public strings on top of ViewModelBase; the no-argument
 * constructor passes 2 to the base, the other passes the caller's type.
 */
package app.viewmodel;

import model.ViewModelBase;

public final class MovieInfo extends ViewModelBase {
  public MovieInfo() {
    super(2);
  }

  @Override
  public final String toString() {
    return "EmtgMovieListViewModel.MovieInfo(mIndex=" + this.index + ", mCategoryName=" + this.categoryName + ", mLoggedIn=" + this.loggedIn + ", mTitle=" + this.title + ", mStartTime=" + this.startTime + ", mPlayerUrl=" + this.playerUrl + ", mDetailUrl=" + this.detailUrl + ")";
  }

  public MovieInfo(int type) {
    super(type);
  }

  public String index;
  public String categoryName;
  public String loggedIn;
  public String title;
  public String startTime;
  public String playerUrl;
  public String detailUrl;
}
