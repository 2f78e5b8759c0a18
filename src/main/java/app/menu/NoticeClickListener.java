/*
 * Handles taps on the menu header's notice entry. It clears the unread marker and the stored push
 * notification id, then opens the notice page.
 */
package app.menu;

import android.view.View;

import jp.co.jalmevel.emtgapp.model.EmtgRepository;

public final class NoticeClickListener
implements View.OnClickListener {
    public final MenuFragment fragment;

    public NoticeClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.fragment;
        // Clearing both the highlight and the stored flag keeps the next onResume from showing the
        // entry selected again.
        menuFragment.noticeBinding.view.setSelected(false);
        menuFragment.repository.savePushNotificationIncoming(false);
        EmtgRepository.clearPushNotificationID(menuFragment.getContext().getApplicationContext());
        menuFragment.handleUrl("https://sp.fanclub.example/notice", null);
    }
}
