/*
 * onAttach keeps the host, cast to ARViewActivity, and creates a CMSContentManagement that reports
 * back to this fragment; each onCreateView starts downloadMarkerless. The download callbacks drive
 * the shared CustomProgressLoad overlay, and setUpMarkerlesses turns the result into rows. Both
 * failure callbacks hide the overlay and show a dialog whose close button pops the markerless
 * stack. openMarkerless pushes the chosen screen onto the activity's markerless stack under a tag.
 */
package studio.gallatec.kudanar.fragments.markerless;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.fragments.ARAreaGuideDialogFragment;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;
import studio.gallatec.kudanar.helper.management.CMSContentManagement;
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface;
import studio.gallatec.kudanar.views.CustomProgressLoad;

/**
 * The markerless list of the AR screen's menu: the served markerless items (CMSContentManagement
 * .downloadMarkerless). An area-limited item opens its map (ARMapMarkerlessFragment), an item saved
 * from its area while its file-play window is open plays from the save, any other item opens the
 * markerless screen; an item with an area guide offers it (ARAreaGuideDialogFragment).
 */
public class ARMarkerlessListFragment extends Fragment implements CMSContentManagementInterface {
    private static final String TAG_MAP_FRAGMENT = "map_markerless_fragment";
    private static final String TAG_MARKERLESS_FRAGMENT = "markerless_fragment";
    private static final String TAG_AREA_GUIDE = "area_guide_dialog";

    private ARViewActivity mARViewActivity;
    private CMSContentManagement mCmsContentManagement;
    private LinearLayout mListContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is any other activity.
        mARViewActivity = (ARViewActivity) context;
        mCmsContentManagement = new CMSContentManagement(this, context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ar_list, container, false);
        ((TextView) root.findViewById(R.id.listTitle)).setText(R.string.ar_menu_markerless);
        mListContainer = root.findViewById(R.id.listContainer);
        // The download starts on every view creation, so returning to this fragment downloads the
        // list again.
        mCmsContentManagement.downloadMarkerless();
        return root;
    }

    @Override
    public void startDownload() {
        CustomProgressLoad.getInstance().showLoading(mARViewActivity, false);
    }

    @Override
    public void progressDownload(int progress) {
        CustomProgressLoad.getInstance().updateProgress(progress);
    }

    @Override
    public void setUpMarkerlesses(ArrayList<MarkerlessItem> markerlessItems) {
        CustomProgressLoad.getInstance().hideProgress();
        // The result can arrive after the view is gone. It is then dropped, but the overlay is
        // still hidden.
        if (mListContainer == null) return;
        // Cleared first so that a repeated result replaces the rows instead of adding to them.
        mListContainer.removeAllViews();
        for (MarkerlessItem item : markerlessItems) {
            MarkersInfoItem info = item.getMarkerlessInfoItem();
            TextView row = addRow(info != null ? info.getName() : "");
            row.setOnClickListener(v -> openMarkerless(item));
            // The guide row goes directly under its item's row, and only when the item's
            // conditions carry an area guide.
            if (info != null && info.getConditions() != null && info.getConditions().getAreaGuide() != null) {
                TextView guide = addRow(getString(R.string.ar_area_guide));
                // Shown through the activity's framework fragment manager, not the support one.
                guide.setOnClickListener(v -> ARAreaGuideDialogFragment.newInstance(item)
                        .show(mARViewActivity.getFragmentManager(), TAG_AREA_GUIDE));
            }
        }
    }

    private TextView addRow(String text) {
        // Inflated against mListContainer to get its layout parameters, but attached by hand on
        // the next lines.
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_ar_list, mListContainer, false);
        row.setText(text);
        mListContainer.addView(row);
        return row;
    }

    private void openMarkerless(MarkerlessItem item) {
        MarkersInfoItem info = item.getMarkerlessInfoItem();
        // This is checked first, so an item allowed to play from its save opens the markerless
        // screen directly even when it is also area limited. newInstance gets true only in this
        // case.
        if (item.isEnableAreaFilePlay()) {
            mARViewActivity.addStackFragmentViewMarkerless(ARMarkerlessFragment.newInstance(item, true), TAG_MARKERLESS_FRAGMENT);
        } else if (info != null && info.getConditions() != null && info.getConditions().getAreaLimitedFlag()) {
            mARViewActivity.addStackFragmentViewMarkerless(ARMapMarkerlessFragment.newInstance(item), TAG_MAP_FRAGMENT);
        } else {
            mARViewActivity.addStackFragmentViewMarkerless(ARMarkerlessFragment.newInstance(item, false), TAG_MARKERLESS_FRAGMENT);
        }
    }

    /** The list reports no content of its own. */
    @Override
    public void setUpContent(int artistId, MarkersInfoItem item) {
    }

    @Override
    public void cannotDownload(String message) {
        CustomProgressLoad.getInstance().hideProgress();
        alert(message);
    }

    @Override
    public void cannotConnectedToNetwork() {
        CustomProgressLoad.getInstance().hideProgress();
        // Losing the network shows the same title with a fixed message instead of one from the
        // server.
        alert(getString(R.string.msg_cant_download));
    }

    private void alert(String message) {
        AlertDialog dialog = new AlertDialog.Builder(mARViewActivity, R.style.AlertDialogTheme)
                .setTitle(R.string.title_cant_download)
                .setMessage(message)
                .setPositiveButton(R.string.close, (d, which) -> {
                    d.cancel();
                    mARViewActivity.popBackStackMarkerless();
                })
                .create();
        // Back presses and outside taps cannot dismiss it, so the close button, which also pops
        // the stack, is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }
}
