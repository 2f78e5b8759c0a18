package studio.gallatec.kudanar.helper.management;

import java.util.ArrayList;

import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;

/**
 * What CMSContentManagement reports to its screen. The marker screen gets trackers, the
 * markerless screens get markerless items; each leaves the other list alone.
 */
public interface CMSContentManagementInterface {
    void startDownload();

    void progressDownload(int progress);

    default void setUpTrackers(ArrayList<ArtistDataItem> artistDataItems) {
    }

    default void setUpMarkerlesses(ArrayList<MarkerlessItem> markerlessItems) {
    }

    void setUpContent(int artistId, MarkersInfoItem item);

    void cannotDownload(String message);

    void cannotConnectedToNetwork();
}
