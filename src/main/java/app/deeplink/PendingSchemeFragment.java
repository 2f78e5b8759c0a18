/*
 * Abstract fragment that can hold one scheme in pendingScheme until a subclass applies it through
 * applyScheme. The pending scheme survives recreation: onSaveInstanceState stores
 * TagWrapper.getValue of it in a SavedScheme, and onCreate maps that stored number back to a
 * scheme.
 */
package app.deeplink;

import android.os.Bundle;

import java.io.Serializable;

import app.tag.TagWrapper;
import app.util.LinkTransitionUtil;

/**
 * スキームを渡すことができる画面
 */
public abstract class PendingSchemeFragment extends BaseFragment2 {
	/**
	 * 保留しているスキーム
	 */
	public SchemeParam pendingScheme;

	public abstract void applyScheme(int scheme);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			Serializable serializable = savedInstanceState.getSerializable("save_instance_pending_scheme_param");
			if (serializable instanceof SavedScheme) {
				SavedScheme savedScheme = (SavedScheme) serializable;
				// Restores the first value from LinkTransitionUtil.values(2) whose
				// TagWrapper.getValue equals the saved number; if none matches, the scheme becomes
				// 2.
				int scheme = 2;
				for (int value : LinkTransitionUtil.values(2)) {
					if (TagWrapper.getValue(value) == savedScheme.scheme) {
						scheme = value;
						break;
					}
				}
				pendingScheme = new SchemeParam(scheme);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SchemeParam pendingScheme = this.pendingScheme;
		// Nothing is written when no scheme is pending, so onCreate then leaves pendingScheme
		// null.
		if (pendingScheme != null) {
			SavedScheme saveScheme = new SavedScheme();
			saveScheme.scheme = TagWrapper.getValue(pendingScheme.value);
			outState.putSerializable("save_instance_pending_scheme_param", saveScheme);
		}
	}

	/**
	 * 渡す引数
	 */
	public static final class SavedScheme implements Serializable {
		public int scheme;
	}

	/**
	 * 渡すパラメータ
	 */
	public static final class SchemeParam {
		public final int value;

		public SchemeParam(int value) {
			this.value = value;
		}
	}
}
