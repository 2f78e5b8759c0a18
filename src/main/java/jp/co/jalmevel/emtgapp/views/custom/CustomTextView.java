/*
 * Sets a bundled font on a text view from two XML codes, a family code and a weight code, and
 * reports the pixel width of the current text. The constructor reads both codes once and, when
 * both are positive, loads a font file through FontLoader or, for unknown family codes, only
 * restyles the current typeface. getTextWidth uses whatever typeface is set when it is called.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import jp.co.jalmevel.emtgapp.R;

import app.font.FontLoader;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        // The framework's textViewStyle attribute id is looked up by name and passed as the
        // default style, so this view gets the same theme defaults as a plain TextView.
        super(context, attrs, Resources.getSystem().getIdentifier("textViewStyle", "attr", "android"));

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, Resources.getSystem().getIdentifier("textViewStyle", "attr", "android"), 0);
        // Index 0 is the family code and index 1 the weight code, and both default to 0 when
        // absent.
        int attribute_typeface = array.getInt(0, 0);
        int attribute_weight = array.getInt(1, 0);
        array.recycle();

        // If either code is missing or not positive, the inherited typeface stays as it is.
        if (attribute_typeface <= 0 || attribute_weight <= 0) {
            return;
        }

        // For families 1 and 3, a weight other than 1 or 2 falls back to the plain regular file.
        // For families 2 and 4, any weight except 2 gives the medium file, so family 2 with weight
        // 3 loads the medium file. Family codes above 4 keep the current family and only switch
        // between normal and bold.
        switch (attribute_typeface) {
            case 1:
                switch (attribute_weight) {
                    case 1:
                        setTypeface(FontLoader.load(context, "RobotoCondensed-Regular.ttf"));
                        break;
                    case 2:
                        setTypeface(FontLoader.load(context, "RobotoCondensed-Bold.ttf"));
                        break;
                    default:
                        setTypeface(FontLoader.load(context, "Roboto-Regular.ttf"));
                        break;
                }

                break;
            case 2:
                switch (attribute_weight) {
                    case 1:
                    default:
                        setTypeface(FontLoader.load(context, "YuGothic-Medium.otf"));
                        break;
                    case 2:
                        setTypeface(FontLoader.load(context, "YuGothic-Bold.otf"));
                        break;
                }

                break;
            case 3:
                switch (attribute_weight) {
                    case 1:
                        setTypeface(FontLoader.load(context, "RobotoSlab-Regular.ttf"));
                        break;
                    case 2:
                        setTypeface(FontLoader.load(context, "RobotoSlab-Bold.ttf"));
                        break;
                    default:
                        setTypeface(FontLoader.load(context, "Roboto-Regular.ttf"));
                        break;
                }

                break;
            case 4:
                switch (attribute_weight) {
                    case 1:
                    default:
                        setTypeface(FontLoader.load(context, "Helvetica-Medium.ttf"));
                        break;
                    case 2:
                        setTypeface(FontLoader.load(context, "Helvetica-Bold.ttf"));
                        break;
                }

                break;
            default:
                switch (attribute_weight) {
                    case 1:
                    default:
                        setTypeface(getTypeface(), Typeface.NORMAL);
                        break;
                    case 2:
                        setTypeface(getTypeface(), Typeface.BOLD);
                        break;
                }

                break;
        }

    }

    public int getTextWidth() {
        CharSequence text = this.getText();

        // A fresh paint takes the view's typeface and pixel text size. The whole text is measured
        // as one unbroken line, so padding and wrapping are not counted, and the width is rounded
        // to the nearest pixel.
        Paint textPaint = new TextPaint();
        textPaint.setTypeface(this.getTypeface());
        textPaint.setTextSize(this.getTextSize());

        return (int) Math.round(textPaint.measureText(text.toString()));
    }

}
