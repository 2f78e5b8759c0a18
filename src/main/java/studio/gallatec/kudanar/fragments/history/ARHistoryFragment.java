/*
 * Builds one text row for each stored marker history item every time the view is created. A row
 * shows the marker's name, or stays blank when the item has no marker info. A tap pops this
 * fragment off the activity's back stack and passes the item to the marker fragment that is then
 * in the content container.
 */
package studio.gallatec.kudanar.fragments.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.fragments.marker.ARMarkerFragment;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;

/**
 * The history of the AR screen's menu: the markers viewed, newest first
 * (CMSHistoryManager). Tapping one returns to the marker screen, which shows its content again
 * (ARMarkerFragment.startShowHistoryContent).
 */
public class ARHistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ar_list, container, false);
        ((TextView) root.findViewById(R.id.listTitle)).setText(R.string.ar_menu_history);
        LinearLayout list = root.findViewById(R.id.listContainer);
        // The list is read once here, so history added later appears only after the view is
        // recreated.
        for (HistoryItem item : CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp()) {
            TextView row = (TextView) inflater.inflate(R.layout.item_ar_list, list, false);
            row.setText(item.getMarkersInfo() != null ? item.getMarkersInfo().getName() : "");
            row.setOnClickListener(v -> showHistoryContent(item));
            list.addView(row);
        }
        return root;
    }

    /**
     * The pop runs synchronously first so that findFragmentById sees the fragment restored to
     * arContentContainer. The casts assume the host is ARViewActivity and that this fragment is an
     * ARMarkerFragment.
     */
    private void showHistoryContent(HistoryItem item) {
        ARViewActivity activity = (ARViewActivity) requireActivity();
        activity.getSupportFragmentManager().popBackStackImmediate();
        ARMarkerFragment markerFragment = (ARMarkerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.arContentContainer);
        markerFragment.startShowHistoryContent(item);
    }
}
