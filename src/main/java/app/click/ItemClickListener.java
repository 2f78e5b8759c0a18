package app.click;

import android.view.View;

import app.home.HomeFragment;
import app.viewmodel.TopV2ListViewModel;

/**
 * Click on a HOME page item, chosen by kind: 4 is the top image, which logs a banner tap and opens
 * the item's detail URL.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ItemClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                HomeFragment fragment = (HomeFragment) target;
                TopV2ListViewModel.TopV2Info.TopV2Item topItem = (TopV2ListViewModel.TopV2Info.TopV2Item) item;
                HomeFragment.trackNavigation(2, topItem.detailUrl);
                fragment.handleUrl(topItem.detailUrl, topItem.title);
                return;
            }
            default:
                return;
        }
    }
}
