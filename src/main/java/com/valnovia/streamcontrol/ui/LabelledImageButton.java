package com.valnovia.streamcontrol.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

/**
 * An image button that writes its content description over its image, one word a line, shrunk to
 * fit its width, for images that show no word of their own. It is dimmed and hidden with the
 * button.
 */
public class LabelledImageButton extends ImageButton {

    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        _paint.setColor(Color.WHITE);
        _paint.setTextAlign(Paint.Align.CENTER);
        _paint.setFakeBoldText(true);
        // The dark rim keeps the white word readable on every colour the images have.
        _paint.setShadowLayer(3 * getResources().getDisplayMetrics().density, 0, 0, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no description, only the image is drawn.
        if (getContentDescription() == null) {
            return;
        }
        // The text is split on single spaces, so a double space gives an empty word and a blank
        // line.
        String[] words = getContentDescription().toString().split(" ");
        // The size is reset to 12sp on every draw because the loop below only ever shrinks it.
        _paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // A 4dp margin is kept out of the width.
        float room = getWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (String word : words) {
            float width = _paint.measureText(word);
            if (width > room) {
                // The text is scaled so the widest word fits: at 36px with 96px of room, a 120px
                // word gives 36*96/120 = 28.8px. Later words are measured at the reduced size.
                _paint.setTextSize(_paint.getTextSize() * room / width);
            }
        }
        float line = _paint.getFontSpacing();
        // The block of lines is centred vertically. The ascent is negative, so subtracting it
        // moves the first baseline down from the top of the block. For example, a height of 100
        // with three 20px lines puts the top at 20.
        float y = (getHeight() - line * words.length) / 2 - _paint.ascent();
        for (String word : words) {
            canvas.drawText(word, getWidth() / 2f, y, _paint);
            y += line;
        }
    }
}
