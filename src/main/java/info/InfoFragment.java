package info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.deeplink.PendingSchemeFragment;
import app.ui.DeepLinkListener;

import jp.co.jalmevel.emtgapp.R;

/**
 * MEMBER tab page, hosted by the MEMBER tab's ContainerFragment.
 */
public class InfoFragment extends PendingSchemeFragment implements DeepLinkListener {

    @Override
    public void initArguments() {
    }

    @Override
    public void applyScheme(int scheme) {
        // The page has no sub-pages a scheme could open.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member, container, false);
    }
}
