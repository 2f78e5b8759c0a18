/*
 * Hosts one content fragment whose class arrives in the arguments under create_class. onCreateView
 * reuses a child found under the class name as its tag, or else creates a new instance by
 * reflection, and keeps it only if it is a DeepLinkListener. The content receives this fragment's
 * own arguments bundle. Any scheme that applyScheme buffered before the content existed is
 * replayed once onCreateView has finished setting up the content.
 */
package app.deeplink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ContainerBinding;
import app.page.OwnArgumentsFragment;
import app.ui.DeepLinkListener;

import java.util.Objects;

import jp.co.jalmevel.emtgapp.R;

public class ContainerFragment<T extends BaseFragment2> extends BaseFragment3 {
    /**
     * A scheme value of 0 counts as none and is not replayed.
     */
    public static final int DEFAULT_ARG = 0;
    public ContainerBinding binding;
    public T content;

    @SuppressWarnings("unchecked")
    public static <T> ContainerFragment newInstance(Class<? extends T> clazz) {
        ContainerFragment<BaseFragment2> fragment = new ContainerFragment<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("create_class", clazz);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    public static <T> ContainerFragment newInstanceWithTitle(Class<? extends T> clazz, String titleHeader, String url) {
        ContainerFragment<BaseFragment2> fragment = new ContainerFragment<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("create_class", clazz);
        // The title and URL reach the content because onCreateView passes this whole bundle to it.
        bundle.putString("title_name", titleHeader);
        bundle.putString("load_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * スキームを渡す
     *
     * @param scheme スキーム
     */
    @Override
    public final void applyScheme(int scheme) {
        // With content present, the scheme goes straight through, and it is not delivered if the
        // content is not a PendingSchemeFragment. Without content, only the latest scheme is kept.
        if (content != null) {
            if (content instanceof PendingSchemeFragment) {
                ((PendingSchemeFragment) content).applyScheme(scheme);
            }
        } else {
            pendingScheme = new SchemeParam(scheme);
        }
    }

    @Override
    public final BaseFragment2 getContent() {
        return content;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Objects.toString(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_container, container, false);
        Class<? extends T> clazz = null;
        if (getArguments() != null) {
            Object arg = getArguments().getSerializable("create_class");
            if (arg instanceof Class) {
                clazz = (Class<? extends T>) arg;
                // A missing key, a non-Class value, or a class outside BaseFragment2 all leave
                // clazz null, and then no content is created.
                if (!BaseFragment2.class.isAssignableFrom(clazz)) {
                    clazz = null;
                }
            }
        }
        if (clazz != null) {
            pendingFragment = new Object();
            Fragment f = getChildFragmentManager().findFragmentByTag(clazz.getName());
            BaseFragment2 fragment = (BaseFragment2) f;
            if (fragment == null) {
                try {
                    // Class.newInstance needs an accessible no-argument constructor; any failure
                    // leaves fragment null, and so there is no content.
                    fragment = clazz.newInstance();
                } catch (Exception e) {
                    Objects.toString(clazz);
                    fragment = null;
                }
                // onInstantiated runs before the fragment is added.
                if (fragment instanceof DeepLinkListener) {
                    getContext();
                    ((DeepLinkListener) fragment).onInstantiated();
                } else {
                    fragment = null;
                }
                this.content = (T) fragment;
                if (fragment != null) {
                    addFragment(fragment);
                }
            } else {
                this.content = (T) fragment;
            }
            if (this.content != null) {
                Bundle arguments = getArguments();
                // The comparison is on the exact class, so subclasses of OwnArgumentsFragment
                // still receive the bundle.
                if (arguments != null && this.content.getClass() != OwnArgumentsFragment.class) {
                    this.content.setArguments(arguments);
                }
                SchemeParam schemeParam = pendingScheme;
                Objects.toString(schemeParam);
                // Cleared before applyScheme, which now forwards to the non-null content, so a
                // buffered scheme is delivered once.
                pendingScheme = null;
                if (schemeParam != null && schemeParam.value != DEFAULT_ARG) {
                    applyScheme(schemeParam.value);
                }
            }
        }
        return binding.getRoot();
    }
}
