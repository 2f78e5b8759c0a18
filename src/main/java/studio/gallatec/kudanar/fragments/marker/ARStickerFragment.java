/*
 * Builds its view in code: a full-size StickerView with a horizontally scrolling row of thumbnails
 * laid over its bottom edge. The thumbnails come from stampFiles, which reads the folder path
 * given to newInstance. Each tap adds a new Sticker of that bitmap to the StickerView, and
 * getStickers returns the ones added so far.
 */
package studio.gallatec.kudanar.fragments.marker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import studio.gallatec.kudanar.views.sticker.Sticker;
import studio.gallatec.kudanar.views.sticker.StickerView;

/**
 * Stamp content: the stamp images of the unzipped stamp folder in a row at the bottom; a tap puts
 * one on the view as a sticker, which can then be dragged. Photos paint the stickers over the
 * captured frame.
 */
public class ARStickerFragment extends Fragment {
    private static final String ARG_FOLDER = "stamp_folder";

    private StickerView stickerView;

    public static ARStickerFragment newInstance(String stampFolderPath) {
        ARStickerFragment fragment = new ARStickerFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_FOLDER, stampFolderPath);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        stickerView = new StickerView(requireContext());
        root.addView(stickerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        HorizontalScrollView scrollView = new HorizontalScrollView(requireContext());
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(row);
        // This is 64 dp in pixels, for example 128 at a density of 2.0; each thumbnail gets this
        // square size.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (File file : stampFiles()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // Files that do not decode as images are skipped and get no thumbnail.
            if (bitmap == null) {
                continue;
            }
            ImageView imageView = new ImageView(requireContext());
            imageView.setImageBitmap(bitmap);
            imageView.setContentDescription(file.getName());
            // The Sticker receives the StickerView's centre as measured at tap time. Each tap adds
            // another sticker that shares the same bitmap.
            imageView.setOnClickListener(v -> stickerView.addSticker(
                    new Sticker(bitmap, stickerView.getWidth() / 2f, stickerView.getHeight() / 2f)));
            row.addView(imageView, new LinearLayout.LayoutParams(size, size));
        }
        root.addView(scrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private File[] stampFiles() {
        String folder = getArguments() != null ? getArguments().getString(ARG_FOLDER) : null;
        // Accepts file names ending in .png, .jpg or .jpeg in any letter case; subfolders are left
        // out.
        File[] files = folder == null ? null : new File(folder).listFiles(f -> {
            String name = f.getName().toLowerCase();
            return f.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"));
        });
        // listFiles gives null when the path is missing or is not a folder, and a missing argument
        // also gives null; both cases produce an empty row.
        if (files == null) {
            return new File[0];
        }
        // Sorting by path puts the thumbnails in file-name order within the folder.
        Arrays.sort(files);
        return files;
    }

    /**
     * stickerView exists only after onCreateView, so this must not be called before then.
     */
    public List<Sticker> getStickers() {
        return stickerView.getStickers();
    }
}
