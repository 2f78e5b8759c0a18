package studio.gallatec.kudanar.activitys;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import appcompat.BaseActivity;

import studio.gallatec.kudanar.R;

/**
 * Shows the photo just taken (extra "image_cache_path"); closing returns to the AR screen.
 */
public class PreviewImageDialogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ImageView imageView = findViewById(R.id.previewImageView);
        ImageButton btnClose = findViewById(R.id.btnPreviewClose);
        String path = getIntent().getStringExtra("image_cache_path");
        if (path != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        btnClose.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
