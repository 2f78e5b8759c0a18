/*
 * Shows a set of photos as a three-column grid and opens a PhotoViewerFragment when one is tapped.
 * onCreateView reads the title, date and image list from its arguments and builds the binding
 * once. It then lays the images out in a repeating 18-slot pattern, recording in positionMap the
 * adapter position of each one-based image number. currentPosition holds the zero-based index of
 * the photo in focus: taps set it, and the viewer's page changes arrive through onActivityResult.
 * Both the layout-change listener and PhotoSharedElementCallback look up currentPosition + 1 in
 * positionMap to scroll to or find that photo's cell.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.K_2;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.databinding.AbstractRecyclerBinding;
import app.ui.ModalListener;
import app.callback.ThumbnailCallback;
import app.deeplink.BaseFragment2;
import app.deeplink.ScaleConfig;
import app.helper.TagWrapper;
import timber.log.Timber;
import app.scroll.ScrollRunnable;
import app.view.ViewCompatUtil;
import jp.co.jalmevel.emtgapp.R;

public class PhotoDetailFragment extends BaseFragment2 implements ModalListener {

    /**
     * カラム数
     */
    private static final int COLUMN_COUNT = 3;

    /**
     * 写真詳細binding
     */
    public AbstractRecyclerBinding binding;

    /**
     * GridLayoutManager
     */
    public GridLayoutManager layoutManager = null;

    /**
     * 写真詳細Adapter
     */
    public ShowAdapter photoAdapter = null;

    /**
     * タイトル
     */
    public String photoTitle;

    /**
     * 日時
     */
    public String photoDate;

    /**
     * スパンカウンター
     */
    public int spanCounter = 0;

    /**
     * 表示アイテムList
     */
    public final ArrayList<? super ScaleConfig> displayItems = new ArrayList<>();

    /**
     * 写真List
     */
    public ArrayList<PhotoInfo> sourceImages = new ArrayList<>();

    /**
     * 写真List
     */
    public final ArrayList<PhotoInfo> sourceItems = new ArrayList<>();

    /**
     * ポジションマップ
     */
    public final HashMap positionMap = new HashMap();

    /**
     * 表示ポジション
     */
    public int currentPosition = 0;
    @Override
    public final void onFragmentReady() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 is the request code set on the viewer in onThumbnailClicked;
        // PhotoPageChangeListener calls this with each selected page, which becomes the photo in
        // focus.
        if (10001 == requestCode) {
            currentPosition = data.getIntExtra("photo_hullscreen_item_position", 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Timber.d("savedInstanceState=" + savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            photoTitle = bundle.getString("photo_detail_title");
            photoDate = bundle.getString("photo_detail_date");

            // The list from the arguments replaces sourceImages; if the key is absent it is null
            // and the grid rebuild below is skipped.
            sourceImages = (ArrayList<PhotoInfo>) bundle.getSerializable("photo_detail_images");
        }

        // The binding outlives the view. On first creation it is inflated and filled; on later
        // calls its root is first detached from the old parent, since an Android view can have
        // only one parent.
        if (binding == null) {
            binding = (AbstractRecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.photo_content_detail_layout, container, false, null);
            binding.secondTextView.setText(photoTitle);

            // 日時設定
            TextView firstView = binding.firstTextView;
            String time = photoDate;

            // An empty date is shown as given. Otherwise dashes become slashes so either separator
            // parses with one pattern, and the result is shown as yyyy.MM.dd plus the English
            // weekday in upper case, such as MON; an unparsable date is shown raw.
            if (TextUtils.isEmpty(time)) {
                firstView.setText(time);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.ENGLISH);
                try {
                    Date date = dateFormat.parse(time.replace("-", "/"));
                    dateFormat.applyPattern("yyyy.MM.dd EEE");
                    builder.append(dateFormat.format(date).toUpperCase());
                } catch (ParseException e) {
                    builder.clear();
                    builder.append(time);
                }

                firstView.setText(builder);
            }

            // 戻るボタンにリスナー設定
            binding.imageView.setOnClickListener(new BackClickListener(this));

        } else {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        }

        if (savedInstanceState == null) {
            Timber.d("fragment start!");
        } else {
            Timber.d("fragment resume!");
        }

        // 写真詳細RecyclerView設定
        RecyclerView recyclerView = binding.recyclerView;
        Context context = getContext();
        // A new layout manager is made on every view creation, with PhotoSpanSizeLookup reading
        // spans from the adapter.
        layoutManager = new GridLayoutManager(COLUMN_COUNT);
        layoutManager.mSpanSizeLookup = new PhotoSpanSizeLookup(this);

        recyclerView.setLayoutManager(layoutManager);
        if (photoAdapter == null) {
            context = getContext();
            photoAdapter = new ShowAdapter(context, inflater, this);
            photoAdapter.columns = COLUMN_COUNT;
            photoAdapter.setItems(displayItems);
            photoAdapter.listener = thumbnailClickListener;
            binding.recyclerView.setAdapter(photoAdapter);
        }

        if (sourceImages != null) {
            // Everything derived from the images is reset first, so rebuilding after returning
            // from the viewer does not duplicate rows, positions or viewer photos.
            spanCounter = 0;
            displayItems.clear();
            positionMap.clear();
            photoAdapter.clearItemDataList();
            sourceItems.clear();

            final ArrayList array = new ArrayList<>();
            for (int i = 0; i < sourceImages.size(); i++) {
                // count is the one-based image number, i + 1, because every pass adds exactly one
                // grid item or bumps spanCounter. Slots repeat every 18: slots 1 and 12 get an
                // item built with 2, 2, 1, and slots 2-3 and 10-11 share one group cell. All other
                // slots get a single item built with 1, 1, 4 (slot 18 gives 0, the default).
                int count = displayItems.size() + spanCounter + array.size() + 1;
                switch (count % 18) {
                    case 1:
                    case 12:
                        array.add(new PhotoGridItem(sourceImages.get(i).url, count, 2, 2, 1));
                        sourceItems.add(sourceImages.get(i));
                        break;

                    // The group holds this image and the next one as children with indexes count
                    // and count + 1; at the end of the list it holds only one. Its spanSize is 1.
                    case 2:
                    case 10:
                        ArrayList list = new ArrayList<>();
                        list.add(new PhotoGridItem(sourceImages.get(i).url, count, 1, 1, 4));
                        sourceItems.add(sourceImages.get(i));
                        if (i + 1 < sourceImages.size()) {
                            list.add(new PhotoGridItem(sourceImages.get(i + 1).url, count + 1, 1, 1, 4));
                            sourceItems.add(sourceImages.get(i + 1));
                        }

                        PhotoGridItem group = new PhotoGridItem(0);
                        group.widthRatio = 1.0F;
                        group.url = sourceImages.get(i).url;
                        group.index = count;
                        group.layoutType = 2;
                        group.spanSize = 1;
                        group.childCount = list.size();
                        group.heightRatio = 1.0F;
                        group.children = list;
                        array.add(group);
                        break;

                    // This image already sits in the group made at the previous slot, so nothing
                    // is added; spanCounter keeps count equal to i + 1.
                    case 3:
                    case 11:
                        spanCounter = spanCounter + 1;
                        break;

                    default:
                        array.add(new PhotoGridItem(sourceImages.get(i).url, count, 1, 1, 4));
                        sourceItems.add(sourceImages.get(i));
                }

                // Maps the image number to the last item added, which for slots 3 and 11 is the
                // group. For four images the map is 1 to 0, 2 to 1, 3 to 1 and 4 to 2.
                positionMap.put(count, array.size() - 1);
            }
            if (array.isEmpty() == false) {
                displayItems.addAll(array);
                photoAdapter.appendItems(array);
                binding.recyclerView.invalidate();

            }
        }

        // Transition設定
        if ((Transition) getExitTransition() == null) {

            TransitionInflater transitionInflater = TransitionInflater.from(getContext());
            Transition transition = transitionInflater.inflateTransition(R.transition.vertical);
            setExitTransition(transition);
        }
        setExitSharedElementCallback(new PhotoSharedElementCallback(this));
        postponeEnterTransition();

        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Timber.d("onResume");
    }

    @Override
    public final void onStart() {
        super.onStart();
        Timber.d("onStart");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");

        if (photoAdapter != null) {
            // Dropping the adapter here makes the next onCreateView build a new one over the same
            // displayItems.
            photoAdapter.listener = null;
            photoAdapter = null;
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View targetView = binding.recyclerView;
        // Removing before adding keeps a single registration when onViewCreated runs again on the
        // reused binding.
        targetView.removeOnLayoutChangeListener(layoutChangeListener);
        binding.recyclerView.addOnLayoutChangeListener(layoutChangeListener);
    }

    public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // The listener runs once: it unregisters itself on the first layout change.
            binding.recyclerView.removeOnLayoutChangeListener(this);

            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            // currentPosition is zero-based while positionMap keys are one-based; when there is no
            // entry, as with an empty photo list, nothing scrolls.
            int index = currentPosition + 1;

            Object mapped = positionMap.get(index);
            if (mapped == null) {
                return;
            }
            String position = mapped.toString();
            if (TextUtils.isEmpty(position)) {
                position = "0";
            }
            int pos = Integer.parseInt(position);
            View firstItem = layoutManager.s(pos);
            // Scroll only when the item is not laid out or not fully inside the bounds
            if (firstItem == null || !(layoutManager.c.b(firstItem) && layoutManager.d.b(firstItem))) {
                // The scroll is posted so it runs after the current layout pass rather than inside
                // it.
                binding.recyclerView.post(new ScrollRunnable(pos, 1, this));
            }
        }
    };

    /**
     * 写真詳細サムネイルタップリスナー
     */
    public final ThumbnailCallback thumbnailClickListener = new ThumbnailCallback() {
        @Override
        public final void onThumbnailReleased(int position) {
        }

        @Override
        public final void onThumbnailScrolled(int position) {
        }

        @Override
        public final void onThumbnailClicked(int position, View target) {
            // position is the one-based image number; tapping image 4 stores 3, the same index the
            // viewer receives into sourceItems.
            currentPosition = position - 1;
            FragmentManager fragmentManager = getFragmentManager();

            a_2 transaction = TagWrapper.beginTransaction(fragmentManager, fragmentManager);
            transaction.p = true;

            String transitionName = target.getTransitionName();

            // Shared-element registration runs only when either K_2 field is set. A target without
            // a transition name throws; the first registration creates both name lists, and later
            // ones reject a name already present.
            if (K_2.a != null || K_2.b != null) {
                String sourceTransitionName = ViewCompatUtil.Impl.getTransitionName(target);
                if (sourceTransitionName == null) {
                    throw new IllegalArgumentException("Unique transitionNames are required for all sharedElements");
                } else if (transaction.n == null) {
                    transaction.n = new ArrayList<>();
                    transaction.o = new ArrayList<>();
                } else if (transaction.o.contains(transitionName)) {
                    throw new IllegalArgumentException("A shared element with the target name '" + transitionName + "' has already been added to the transaction.");
                } else if (transaction.n.contains(sourceTransitionName)) {
                    throw new IllegalArgumentException("A shared element with the source name '" + sourceTransitionName + "' has already been added to the transaction.");
                }

                transaction.n.add(sourceTransitionName);
                transaction.o.add(transitionName);
            }

            ArrayList<PhotoInfo> photoInfoArrayList = sourceItems;
            int photoHullscreenItemPosition = currentPosition;
            Fragment fragment = new PhotoViewerFragment();
            // Request code 10001 routes the viewer's page reports into onActivityResult above.
            fragment.setTargetFragment(PhotoDetailFragment.this, 10001);
            Bundle bundle = new Bundle();
            bundle.putSerializable("image_list", photoInfoArrayList);
            bundle.putInt("photo_detail_selecte_item_position", photoHullscreenItemPosition);
            fragment.setArguments(bundle);
            String identifier = PhotoViewerFragment.class.getSimpleName();
            transaction.e(R.id.photo_hullscreen_fragment_container, fragment, identifier);
            transaction.c(null);
            transaction.h(false);
        }
    };

    @Override
    public final void onDataRefreshed() {

    }
}
