/*
 * Shows a rating dialog with five emoji images, and reacts to the user's choice. Tapping image N
 * highlights images 1 to N and greys out the rest. The same tap also sets the message, header icon
 * and button look, and records in fiveStar whether the fifth image was chosen. The button then
 * branches on fiveStar. The fifth choice opens the app's store listing and marks the app as rated
 * in the "RatingApps" preferences. Any lower choice resets a counter in the same file and opens
 * PlayRateDialog. Both branches close this dialog.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;

/**
 * All view fields stay null until onCreate runs, so they can only be used once the dialog has been
 * created by show().
 */
public class RateDialog extends Dialog {
    public TextView txt_views;
    public Button btn_yes;
    public ImageView close_rate,img_icon,star_1,star_2,star_3,star_4,star_5;
    /**
     * Only the star_5 listener sets this to true, and every other star listener sets it back to
     * false. It starts false, so pressing the button before tapping any image takes the
     * lower-rating branch.
     */
    public boolean fiveStar = false;
    public LinearLayout linear_bb;


    public RateDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below. If any id is missing from
        // dialog_rate, the matching field is null and the setOnClickListener call on it throws.
        setContentView(R.layout.dialog_rate);
        txt_views = findViewById(R.id.txt_views);
        btn_yes = findViewById(R.id.btn_yes);
        img_icon=findViewById(R.id.img_icon);
        linear_bb=findViewById(R.id.linear_bb);


        close_rate=findViewById(R.id.close_rate);
        star_1=findViewById(R.id.star_1);
        star_2=findViewById(R.id.star_2);
        star_3=findViewById(R.id.star_3);
        star_4=findViewById(R.id.star_4);
        star_5=findViewById(R.id.star_5);

        // Closing this way writes no preferences, so neither RateAllow nor RateAllow_count
        // changes.
        close_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends only on the last image tapped, not on how many taps came
                // before it.
                if (fiveStar){
                    // The market scheme is handled by an installed store app and is built from
                    // this app's own package name.
                    Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    // NO_HISTORY keeps the store screen out of the back stack once the user leaves
                    // it. NEW_DOCUMENT together with MULTIPLE_TASK opens it in its own task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        getContext().startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // This runs only when no app handles the market scheme, and it opens the
                        // same listing as a web page instead.
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                    }

                    // The file name "RatingApps" and the key "RateAllow" must match wherever these
                    // values are read back.
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("RatingApps", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("RateAllow", true);
                    editor.apply();
                    editor.commit();
                }else {

                    SharedPreferences.Editor editor = getContext().getSharedPreferences("RatingApps", Context.MODE_PRIVATE).edit();
                    // Setting RateAllow_count to 0 and leaving RateAllow unset records a lower
                    // rating, as opposed to the true flag the other branch writes.
                    editor.putInt("RateAllow_count", 0);
                    editor.apply();
                    editor.commit();
                    // The follow-up dialog is built on the same context and shown before this
                    // dialog is dismissed.
                    PlayRateDialog playRateDialog = new PlayRateDialog(getContext());
                    playRateDialog.show();
                }
                // This runs after either branch, so the dialog closes once the store or the
                // follow-up dialog has been started.
                dismiss();
            }
        });

        // Each image listener sets every image explicitly, not just the one tapped, so choices can
        // move up or down freely. For example, tapping star_3 after star_5 shows selected1 to
        // selected3 and unselected4 and unselected5.
        star_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveStar = false;

                txt_views.setText("Oh no! \n Please leave us some feedback.");
                img_icon.setImageResource(R.drawable.uemoji_selected1);
                btn_yes.setText("Rate now");
                // The text colour and background are reset here because star_5 switches them to
                // white and btn_play; without this, choosing a lower image afterwards would keep
                // the store styling.
                btn_yes.setTextColor(getContext().getResources().getColor(R.color.black));
                btn_yes.setBackgroundResource(R.drawable.btn_rate);


                star_1.setImageResource(R.drawable.uemoji_selected1);

                star_2.setImageResource(R.drawable.uemoji_unselected2);

                star_3.setImageResource(R.drawable.uemoji_unselected3);

                star_4.setImageResource(R.drawable.uemoji_unselected4);

                star_5.setImageResource(R.drawable.uemoji_unselected5);
            }
        });



        star_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveStar = false;

                txt_views.setText("Oh no! \n Please leave us some feedback.");
                img_icon.setImageResource(R.drawable.uemoji_selected2);
                btn_yes.setText("Rate now");
                btn_yes.setTextColor(getContext().getResources().getColor(R.color.black));
                btn_yes.setBackgroundResource(R.drawable.btn_rate);


                star_1.setImageResource(R.drawable.uemoji_selected1);

                star_2.setImageResource(R.drawable.uemoji_selected2);

                star_3.setImageResource(R.drawable.uemoji_unselected3);

                star_4.setImageResource(R.drawable.uemoji_unselected4);

                star_5.setImageResource(R.drawable.uemoji_unselected5);
            }
        });


        star_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveStar = false;

                btn_yes.setText("Rate now");
                txt_views.setText("Oh no! \n Please leave us some feedback.");
                img_icon.setImageResource(R.drawable.uemoji_selected3);
                btn_yes.setTextColor(getContext().getResources().getColor(R.color.black));
                btn_yes.setBackgroundResource(R.drawable.btn_rate);


                star_1.setImageResource(R.drawable.uemoji_selected1);

                star_2.setImageResource(R.drawable.uemoji_selected2);

                star_3.setImageResource(R.drawable.uemoji_selected3);

                star_4.setImageResource(R.drawable.uemoji_unselected4);

                star_5.setImageResource(R.drawable.uemoji_unselected5);
            }
        });

        // The fourth choice shows the thank-you message like the fifth, but keeps "Rate now" and
        // leaves fiveStar false, so the button still takes the follow-up-dialog branch.
        star_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_yes.setText("Rate now");

                txt_views.setText("We like you too! \n Thanks for your feddback.");
                img_icon.setImageResource(R.drawable.uemoji_selected4);
                btn_yes.setTextColor(getContext().getResources().getColor(R.color.black));
                btn_yes.setBackgroundResource(R.drawable.btn_rate);


                fiveStar = false;

                star_1.setImageResource(R.drawable.uemoji_selected1);

                star_2.setImageResource(R.drawable.uemoji_selected2);

                star_3.setImageResource(R.drawable.uemoji_selected3);

                star_4.setImageResource(R.drawable.uemoji_selected4);

                star_5.setImageResource(R.drawable.uemoji_unselected5);
            }
        });

        // This is the only listener that changes the button to the store styling and enables the
        // store branch.
        star_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveStar = true;

                txt_views.setText("We like you too! \n Thanks for your feddback.");
                img_icon.setImageResource(R.drawable.uemoji_selected5);
                btn_yes.setText("Go to play store");
                btn_yes.setTextColor(getContext().getResources().getColor(R.color.white));
                btn_yes.setBackgroundResource(R.drawable.btn_play);


                star_1.setImageResource(R.drawable.uemoji_selected1);

                star_2.setImageResource(R.drawable.uemoji_selected2);

                star_3.setImageResource(R.drawable.uemoji_selected3);

                star_4.setImageResource(R.drawable.uemoji_selected4);

                star_5.setImageResource(R.drawable.uemoji_selected5);
            }
        });


    }
}
