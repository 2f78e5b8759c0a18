/*
 * Holds the data acquirer and the HomeFragment that TopHomeConsumer fills, plus the log tag that
 * it and NewsListCompleteAction use; listView starts null.
 */
package app.feed2;

import app.home.HomeFragment;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

              public final class        TopHomeFetcher {
                  public static final String TAG = "TopListFetcher";
    public final EmtgDataAcquirer dataAcquirer;
    public HomeFragment listView;
                public TopHomeFetcher(EmtgDataAcquirer api) {
                this.dataAcquirer = api;
                }
            }
