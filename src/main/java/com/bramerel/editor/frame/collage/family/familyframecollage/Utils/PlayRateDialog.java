/*
 * Plain dialog that inflates its layout in onCreate and closes when its one button is pressed. It
 * stores no rating and starts nothing.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;

/**
 * Follow-up of RateDialog after a rating under five stars: asks for feedback and only closes.
 */
public class PlayRateDialog extends Dialog {
    public Button btn_ok;

    public PlayRateDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_rate);
        // Looked up only after setContentView, because before that the dialog has no views and
        // findViewById would return null.
        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
