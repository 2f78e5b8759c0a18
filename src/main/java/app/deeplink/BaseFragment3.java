/*
 * Base for fragments that host a content fragment and manage a child back stack. When started, a
 * back press the content does not consume pops one child entry; while stopped, it is counted in
 * EmtgRepository and replayed in onStart. A full clear requested while stopped is deferred in the
 * same way, through two flags that survive recreation via the saved state. A back-stack listener
 * keeps backStackCount and currentFragment in step with the stack. It sends onHide to a
 * StackListener that gets covered, and sends onReturnedToTop to a ModalListener while
 * pendingFragment is set.
 */
package app.deeplink;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.callback.BackPressHandler;
import app.ui.DeepLinkListener;
import app.ui.ModalListener;
import app.ui.StackListener;
import app.ui.TabListener;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;

/**
 * Fragmentのベースクラス
 */
public abstract class BaseFragment3 extends PendingSchemeFragment implements BackPressHandler {
	/**
	 * Set by requestClearBackStack while stopped; onStart performs the clear and then resets the
	 * flag.
	 */
	public boolean needClearBackStack;
	public boolean bottomBarDuplicateTap;
	/**
	 * Only whether this is null matters: when it is non-null, the listener calls onReturnedToTop
	 * on a ModalListener child. onDestroy nulls it.
	 */
	public Object pendingFragment;
	/**
	 * 表示フラグ
	 */
	public boolean started;

	public abstract BaseFragment2 getContent();

	@SuppressWarnings("WeakerAccess")
	public final String getFragmentName() {
		return getContent().getClass().getSimpleName();
	}

	/**
	 * フラグメント表示時に呼び出されるメソッド
	 *
	 * @param appeared 現在表示ならtrue. 非表示ならfalse.
	 */
	public final void dispatchVisibility(boolean appeared, boolean fromOtherPitok) {
		// This fallback makes the first call target the content fragment before the listener has
		// recorded any child.
		if (currentFragment == null) {
			currentFragment = getContent();
		}
		Fragment child = currentFragment;
		if (child instanceof StackListener) {
			if (appeared) {
				((StackListener)child).onShow();
			} else {
				((StackListener)child).onHide();
			}
		}
	}

	/**
	 * Fragmentが追加・削除された際に通知を受け取るリスナー
	 */
	public int backStackCount = 0;
	public boolean backStackCleared = false;
	public final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
		@Override
		public void onBackStackChanged() {

			Fragment child = getCurrentFragment();
			int count = getChildFragmentManager().getBackStackEntryCount();
			// After a no-back-stack fragment, a shrinking stack only resyncs the count: no hide is
			// sent and currentFragment stays as it is.
			if (showingNoBackStackFragment) {
				showingNoBackStackFragment = false;
				if (backStackCount > count) {
					backStackCount = count;
					return ;
				}
			}

			// After clearBackStack, events are ignored, including the count update, until the top
			// child is a DeepLinkListener. This keeps the pops queued by the clear from
			// dispatching visibility.
			if (backStackCleared) {
				if (child instanceof DeepLinkListener) {
					backStackCleared = false;
				} else {
					return;
				}
			}
			// Only growth hides anything. The fragment recorded before this event is still
			// currentFragment, so it is the one told onHide. For example, a count going from 1 to
			// 2 hides the old top, while 2 to 1 sends nothing.
			if (backStackCount < count) {
				dispatchVisibility(false, false);
			}
			backStackCount = count;
			currentFragment = child;
			if (pendingFragment != null && child instanceof ModalListener) {
				((ModalListener) child).onReturnedToTop();
			}
		}
	};
	/**
	 * 一つ前に表示していたフラグメント
	 */
	public Fragment currentFragment;

	/**
	 * バックボタンを押された時
	 *
	 * @return バックボタンの処理をしたらtrue
	 */
	@Override
	public final boolean onBackPressed() {
		// The fragment in R.id.container gets the first chance; if it consumes the press, nothing
		// else happens.
		Fragment f = getContentFragmentManager().findFragmentById(R.id.container);
		if (f instanceof BackPressHandler) {
			if (((BackPressHandler) f).onBackPressed()) {
				f.toString();
				return true;
			}
		}
		getFragmentName();
		getChildFragmentManager().getBackStackEntryCount();
		// While stopped, no transaction runs: the press goes to repository.addFragmentBackReqCnt
		// under the fragment name and is replayed in onStart. Either way a non-empty stack reports
		// the press as handled; an empty stack returns false so the caller handles it.
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			if (!started) {
				repository.addFragmentBackReqCnt(getFragmentName());
				getFragmentName();
			} else {
				transitionHelper.beforePop(getContext(), f);
				getChildFragmentManager().popBackStack();
			}
			return true;
		}
		return false;
	}

	public boolean showingNoBackStackFragment;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		repository = new EmtgRepository(getContext());
		if (savedInstanceState != null) {
			needClearBackStack = savedInstanceState.getBoolean("key_need_clear_back_stack", false);
			bottomBarDuplicateTap = savedInstanceState.getBoolean("key_bottom_bar_duplicate_tap", false);
			showingNoBackStackFragment = savedInstanceState.getBoolean("keu_is_showing_no_back_stack_fragment", false);
			// Resyncs with the restored child stack so that the listener's growth check compares
			// against the real size.
			backStackCount = getChildFragmentManager().getBackStackEntryCount();
			currentFragment = getCurrentFragment();
		}
		FragmentManager fm = getContentFragmentManager();
		// The listener is added to the content manager. onDestroy removes it.
		fm.addOnBackStackChangedListener(backStackListener);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		pendingFragment = null;
		getContentFragmentManager().removeOnBackStackChangedListener(backStackListener);
	}

	public EmtgRepository repository;

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must stay identical to the ones read in onCreate; otherwise the restored
		// flags fall back to false.
		outState.putBoolean("key_need_clear_back_stack", needClearBackStack);
		outState.putBoolean("key_bottom_bar_duplicate_tap", bottomBarDuplicateTap);
		outState.putBoolean("keu_is_showing_no_back_stack_fragment", showingNoBackStackFragment);
	}

	@Override
	public void onStart() {
		super.onStart();
		started = true;
		// A deferred clear takes precedence over deferred back presses: their stored count is
		// popped from the repository and discarded.
		if (needClearBackStack) {
			clearBackStack();
			if (bottomBarDuplicateTap && getContent() instanceof TabListener) {
				((TabListener) getContent()).onTabReselected();
			}
			repository.popFragmentBackReqCnt(getFragmentName());
		} else {
			// Replays back presses recorded while stopped, capped by the stack size: 3 recorded
			// presses with 2 entries pops 2.
			int cnt = Math.min(repository.popFragmentBackReqCnt(getFragmentName()), getChildFragmentManager().getBackStackEntryCount());
			for (int i = 0; i < cnt; i++) {
				getChildFragmentManager().popBackStack();
			}
		}
		needClearBackStack = false;
		bottomBarDuplicateTap = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		started = false;
	}

	/**
	 * back stackをクリアするようにする
	 */
	@SuppressWarnings("WeakerAccess")
	public final void requestClearBackStack(boolean bottomBarDuplicateTap) {
		// While stopped, the clear is only recorded, and the next onStart performs it along with
		// the reselect notification.
		if (started) {
			clearBackStack();
			if (bottomBarDuplicateTap && getContent() instanceof TabListener) {
				((TabListener) getContent()).onTabReselected();
			}
			this.needClearBackStack = false;
			this.bottomBarDuplicateTap = false;
		} else {
			needClearBackStack = true;
			this.bottomBarDuplicateTap = bottomBarDuplicateTap;
		}
	}

	/**
	 * back stackをクリアする
	 *
	 * @return クリアした場合 true
	 */
	public final boolean clearBackStack() {
		getFragmentName();
		FragmentManager childManager = getChildFragmentManager();
		int backStackCount = childManager.getBackStackEntryCount();
		if (backStackCount > 0) {
			Fragment child = getCurrentFragment();
			transitionHelper.beforePop(getContext(), child);
			// Calls popBackStack once per entry, so 3 entries give 3 calls; backStackCleared then
			// makes the listener skip the resulting events.
			for (int i = 0; i < backStackCount; i++) {
				childManager.popBackStack();
			}
			backStackCleared = true;
			return true;
		} else {
			backStackCleared = false;
			return false;
		}
	}
}
