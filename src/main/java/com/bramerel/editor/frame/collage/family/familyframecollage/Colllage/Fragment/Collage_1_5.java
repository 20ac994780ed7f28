/*
 * Shows one picture from the shared list of collage picks in a single framed slot built from
 * fragment_collage_1_5. onCreateView points the static image_uris at CollageEditingActivity.uris,
 * gives the slot a rounded background and loads entry 0 with Glide, tagging the view with the path
 * or Uri it used. Tapping the slot writes the slot name and its Uri to CollageEditingActivity's
 * static fields and starts the editor with request code 20. onActivityResult reads those fields
 * back after the editor finishes. A long press starts a drag that swaps pictures on drop.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

public class Collage_1_5 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * This is a static list shared by every instance; onCreateView replaces it with
     * CollageEditingActivity.uris, so set(0, ...) in onActivityResult changes the activity's list.
     */
    public static ArrayList<Uri> image_uris  = new ArrayList<>();
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    /**
     * This drawable is both the slot's background and, on API 21+, the outline its picture is
     * clipped to.
     */
    public GradientDrawable shapeDrawable1;
    public LinearLayout fl_Container_Fragment;
    public View rootview;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 20 from onClick gets this far.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                // Only "img1" is handled, but the isChanged flag is cleared below even if another
                // name is set.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {
            CollageEditingActivity.SelectedImg = "img1";
            // String.valueOf turns either kind of tag into text, so Uri.parse yields a Uri for the
            // editor either way.
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Because the activity is started from the fragment, the result is delivered to this
            // class's onActivityResult.
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_collage_1_5, container, false);
        // Entry 0 is read right after this, so the list must not be empty when the view is
        // created.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // setClipToOutline needs API 21, and earlier versions leave the picture unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }




        // A non-null getPath result is loaded and tagged; otherwise entry 0's Uri text is, and a
        // null entry loads nothing.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }else {
            if (image_uris.get(0)!=null){
                Glide.with(getActivity()).load(image_uris.get(0).toString()).placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }


        return rootview;
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * For example, setCorners(12) gives a 12-pixel radius, and 0 restores the square corners set
     * in onCreateView.
     */
    public void setCorners(final int value) {
        shapeDrawable1.setCornerRadius(value);
    }

    /**
     * Returning true for every drag event keeps this view subscribed from the drag start until the
     * drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent e) {

        if (e.getAction() == DragEvent.ACTION_DROP){
            ImageView target = (ImageView) v;
            // The local state must be the PassObject that dragTouchListener passed to startDrag.
            View draggedview = ((PassObject) e.getLocalState()).view;
            ImageView source = (ImageView) draggedview;
            Drawable sourceBG = source.getDrawable();
            source.setImageDrawable(target.getDrawable());
            // For example, if the source showed picture A and the target picture B, the source now
            // shows B and the target A.
            target.setImageDrawable(sourceBG);
            // the tag may hold a path string as well as a Uri
            source.setTag(v.getTag());
            v.setTag(v.getTag());
        }

        return true;
    }


    /**
     * The ClipData carries only empty text because the view itself goes in the local state, and
     * returning true keeps onClick from also firing.
     */
    public final class dragTouchListener implements View.OnLongClickListener{

        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Carries the long-pressed view from startDrag to onDrag through the drag's local state.
     */
    public class PassObject {
        public View view;
        public PassObject(View view){
            this.view=view;
        }
    }
}
