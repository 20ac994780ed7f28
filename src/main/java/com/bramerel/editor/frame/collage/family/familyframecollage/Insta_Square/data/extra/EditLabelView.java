package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.ShowTextStickerView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TextDrawer;

/**
 * Overlay for typing a sticker's text. "Done" puts the typed text into the drawer, hides the
 * overlay and has the sticker view redraw the edited sticker.
 */
public class EditLabelView extends FrameLayout {
    public EditText editText;
    public TextDrawer textDrawer;
    public ShowTextStickerView showTextStickerView;
    /** True while the text is for a new sticker, false while an existing one is edited. */
    public boolean addFlag = true;

    public EditLabelView(Context context) {
        super(context);
        setBackgroundColor(0xCC000000);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(context);
        editText.setTextColor(0xFFFFFFFF);
        column.addView(editText);
        Button done = new Button(context);
        done.setText("Done");
        done.setOnClickListener(v -> finishEditing());
        column.addView(done);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void editText(TextDrawer textDrawer) {
        this.textDrawer = textDrawer;
        editText.setText(textDrawer.getText());
        setVisibility(VISIBLE);
        editText.requestFocus();
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    public void finishEditing() {
        textDrawer.setText(editText.getText().toString());
        setVisibility(GONE);
        if (showTextStickerView != null) {
            showTextStickerView.changeTextView();
        }
    }
}
