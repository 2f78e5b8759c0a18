/*
 * Draws its stickers in insertion order, so later ones cover earlier ones, and drags the topmost
 * sticker under a finger by the distance between touch events. getStickers returns the live list,
 * and changes made through it show only after the next invalidate.
 */
package studio.gallatec.kudanar.views.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the placed stickers over the AR view; a sticker can be dragged with one finger.
 */
public class StickerView extends View {
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private Sticker dragged;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // Searches from the end so the sticker drawn last, which lies on top, wins the
                // touch.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        dragged = stickers.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                // Returning false on a miss declines the gesture, so the following move events are
                // not delivered here.
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // Example: a down at (10, 10) then a move to (14, 7) shifts the sticker by (4,
                    // -3). lastX and lastY then advance, so each move applies only its own step.
                    dragged.translate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            default:
                dragged = null;
                return true;
        }
    }
}
