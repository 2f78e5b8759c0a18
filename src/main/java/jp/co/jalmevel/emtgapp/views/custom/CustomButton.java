/*
 * Builds a button from a data-bound layout holding a text view, an image view and a view bound as
 * divider, and applies the cb_* XML attributes once in the constructor. Clicks are routed to the
 * divider view, the enabled state also reaches it, and the public setters change the text or image
 * afterwards.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageTextBindingBase;

import jp.co.jalmevel.emtgapp.R;

/**
 * カスタムButton
 */
public class CustomButton extends FrameLayout {

    public final ImageTextBindingBase binding;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // レイアウトの設定
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout as this FrameLayout's child, so the binding's views live
        // inside this button.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_custom_button, this, true, null);
        setClickable(true);

        // 独自パラメータの設定
        if (attrs != null) {
            // Runs only when built with attributes, as from XML; with null attributes the layout's
            // own defaults stay.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);

            String title = typedArray.getString(R.styleable.CustomButton_cb_text);
            if (title != null) {
                binding.textView.setText(title);
            }

            // The default of -1 means unset, so only a positive size is applied, in pixels because
            // getDimension has already converted the unit. For example, 14sp at a scaled density
            // of 2 arrives as 28 and is set as 28 px.
            float fontSize = typedArray.getDimension(R.styleable.CustomButton_cb_textSize, -1);
            if (fontSize > 0) {
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }

            // Always applied, so a missing cb_textColor sets black over any color from the layout.
            binding.textView.setTextColor(typedArray.getColor(R.styleable.CustomButton_cb_textColor, Color.BLACK));

            if (typedArray.getBoolean(R.styleable.CustomButton_cb_isTextBold, true)) {
                binding.textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                binding.textView.setTypeface(Typeface.DEFAULT);
            }

            // A value of 0 means no cb_src, so the image view is hidden.
            int res = typedArray.getResourceId(R.styleable.CustomButton_cb_src, 0);
            int imageVisibility;
            if (res != 0) {
                binding.imageView.setImageResource(res);
                imageVisibility = View.VISIBLE;
            } else {
                imageVisibility = View.GONE;
            }
            binding.imageView.setVisibility(imageVisibility);

            // Each size overrides the layout only when positive and is truncated to whole pixels;
            // for example, 24.6 becomes 24.
            float width = typedArray.getDimension(R.styleable.CustomButton_cb_srcWidth, -1);
            float height = typedArray.getDimension(R.styleable.CustomButton_cb_srcHeight, -1);

            // The image view's layout params must support margins, as this cast requires.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.imageView.getLayoutParams();

            if (width > 0) {
                params.width = (int) width;
            }
            if (height > 0) {
                params.height = (int) height;
            }

            float rightMargin = typedArray.getDimension(R.styleable.CustomButton_cb_srcSpace, -1);

            if (rightMargin > 0) {
                int margin = (int) rightMargin;
                params.rightMargin = margin;
            }

            binding.imageView.setLayoutParams(params);

            // Recycled after the last read; the array must not be used after this.
            typedArray.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The divider view follows the enabled state too, since it is the view that receives
        // clicks.
        binding.divider.setEnabled(enabled);

        // シレクタの設定を優先するために、すでにシレクタが設定されている場合、alpha値での変更をしない
        if (!(getBackground() instanceof StateListDrawable)) {
            // For example, a plain color background drops to 0.5 alpha when disabled and returns
            // to 1.0 when enabled.
            if (enabled) {
                this.setAlpha(1.0f);
            } else {
                this.setAlpha(0.5f);
            }
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener goes to the divider view, not to this button, so taps reach it through that
        // view.
        binding.divider.setOnClickListener(l);
    }

    /**
     * テキストを設定します
     * @param text テキスト
     */
    public void setText(String text) {
        binding.textView.setText(text);
    }

    /**
     * テキストを設定します
     * @param id テキストのリソースID
     */
    public void setText(int id) {
        binding.textView.setText(id);
    }

    /**
     * テキストカラーを設定します
     * @param color カラー ARGB
     */
    public void setTextColor(int color) {
        binding.textView.setTextColor(color);
    }

    /**
     * イメージを設定します
     * @param resId リソースID、nullの場合、イメージViewの参照を解除し非表示にします
     */
    public void setImageResource(Integer resId) {
        // Unlike cb_src, 0 is not special here: it is passed on and the view stays visible.
        if (resId != null) {
            binding.imageView.setImageResource(resId);
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.imageView.setImageDrawable(null);
            binding.imageView.setVisibility(View.GONE);
        }
    }
}
