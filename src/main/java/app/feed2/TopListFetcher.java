/*
 * Holds the data acquirer and the app.feed HomeFragment that TopListConsumer reads and fills;
 * listView starts null.
 */
package app.feed2;

import app.feed.HomeFragment;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

    public final class TopListFetcher {
    public final EmtgDataAcquirer dataAcquirer;
    public HomeFragment listView;
                public TopListFetcher(EmtgDataAcquirer dataAcquirer) {
                this.dataAcquirer = dataAcquirer;
                }
            }
