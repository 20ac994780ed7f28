/*
 * Builds one round swatch per entry of the text_colors array and keeps the picked colour in
 * textColor, which also colours the input. On Done the trimmed text goes to renderText and then to
 * deliver, which subclasses override to send the bitmap elsewhere. finish runs after Done either
 * way, so the caller sees RESULT_OK only when deliver set it. pickColor must run after the
 * swatches are added, because it rescales the children of text_colors.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;

/**
 * Text screen of the collage editor (request 1000): the user types text and picks its colour; Done
 * renders it on a transparent bitmap, puts it in finalBitmapText and returns RESULT_OK. Done with
 * no text, Cancel and Back return without a bitmap. Frame_TextActivity and Insta_TextActivity are
 * this screen with the bitmap going elsewhere (deliver).
 */
public class TextActivity extends AppCompatActivity {

    /**
     * Static, so the bitmap is still there for the collage editor to read after this screen has
     * finished.
     */
    public static Bitmap finalBitmapText;

    public EditText text_input;
    public LinearLayout text_colors;
    /**
     * Starts white, the same fallback colors.getColor uses for an unreadable entry.
     */
    public int textColor = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        getSupportActionBar().hide();
        text_input = findViewById(R.id.text_input);
        text_colors = findViewById(R.id.text_colors);

        TypedArray colors = getResources().obtainTypedArray(R.array.text_colors);
        int swatch = getResources().getDimensionPixelSize(R.dimen.text_swatch);
        for (int i = 0; i < colors.length(); i++) {
            // Final so each swatch's click listener keeps its own colour.
            final int color = colors.getColor(i, Color.WHITE);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            // The ring and the gaps scale with the swatch: with a 48 px swatch the white ring is 4
            // px wide and each side margin 8 px.
            dot.setStroke(swatch / 12, Color.WHITE);
            View view = new View(this);
            view.setBackground(dot);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickColor(v, color);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatch, swatch);
            params.setMargins(swatch / 6, 0, swatch / 6, 0);
            text_colors.addView(view, params);
        }
        // A TypedArray must be given back once read; colors is not used after this.
        colors.recycle();
        // Marks the first swatch as picked but sets white, not that swatch's colour; with an empty
        // array the view is null, no swatch is marked and only the colour is set.
        pickColor(text_colors.getChildAt(0), textColor);

        findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text of only spaces or line breaks delivers nothing.
                String text = text_input.getText().toString().trim();
                if (!text.isEmpty()) {
                    deliver(renderText(text));
                }
                finish();
            }
        });
    }

    /** The picked swatch is shown full size, the others smaller. */
    public void pickColor(View picked, int color) {
        textColor = color;
        text_input.setTextColor(color);
        for (int i = 0; i < text_colors.getChildCount(); i++) {
            View view = text_colors.getChildAt(i);
            float scale = view == picked ? 1f : 0.7f;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    /** The text in the picked colour, each line centred, on a transparent bitmap just large enough. */
    public Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(getResources().getDimension(R.dimen.text_sticker_size));
        paint.setTextAlign(Paint.Align.CENTER);
        // Blank lines inside the text stay and each takes a full line height.
        String[] lines = text.split("\n");
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // Example: ascent -40 and descent 10 give lineHeight 50 and margin 6; two lines whose
        // widest measures 200.4 give a bitmap 213 by 112.
        int margin = (int) (lineHeight / 8);
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width) + 2 * margin,
                (int) Math.ceil(lineHeight * lines.length) + 2 * margin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], bitmap.getWidth() / 2f, margin + i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }

    /** Hands the rendered text to the collage editor. */
    public void deliver(Bitmap bitmap) {
        finalBitmapText = bitmap;
        setResult(Activity.RESULT_OK);
    }
}
