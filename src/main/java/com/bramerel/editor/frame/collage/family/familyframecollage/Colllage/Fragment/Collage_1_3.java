/*
 * Shows one picture from the shared list of collage picks in a single framed slot, built from the
 * fragment_collage_1_3 layout. onCreateView points the static image_uris at
 * CollageEditingActivity.uris, gives the slot a rounded background and loads entry 0, tagging the
 * view with the value it loaded. A tap stores the slot name and Uri in CollageEditingActivity's
 * static fields and starts the editor with request code 20. onActivityResult reads those fields
 * back once the editor returns. A long press starts a drag whose drop swaps the pictures of two
 * image views.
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

public class Collage_1_3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * This is a static list shared by every instance, and after onCreateView it is the same object
     * as CollageEditingActivity.uris rather than a copy.
     */
    public static ArrayList<Uri> image_uris  = new ArrayList<>();
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    /**
     * setCorners changes this drawable, and clipToOutline makes the picture follow its shape on
     * API 21+.
     */
    public GradientDrawable shapeDrawable1;
    public LinearLayout fl_Container_Fragment;
    public View rootview;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 20 from onClick is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                // Only the "img1" slot is written, but isChanged is cleared below whatever slot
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
            // String.valueOf accepts either the path String from onCreateView or the Uri from
            // onActivityResult, so the parse works for both kinds of tag.
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Started from the fragment, so the result comes back to this class's
            // onActivityResult.
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_collage_1_3, container, false);
        // The get(0) calls below need this list to hold at least one item.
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

        // setClipToOutline was added in API 21, and older devices show the picture unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }




        // A non-null value from getPath is loaded and tagged; otherwise entry 0's Uri text is
        // used, and if entry 0 is null nothing loads.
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
     * For example, a value of 0 gives square corners, as set at creation, and 30 gives a 30-pixel
     * radius.
     */
    public void setCorners(final int value) {
        shapeDrawable1.setCornerRadius(value);
    }

    @Override
    public boolean onDrag(View v, DragEvent e) {

        // Because onDrag returns true for all events, this view keeps receiving them until the
        // drop; only the drop changes anything.
        if (e.getAction() == DragEvent.ACTION_DROP){
            ImageView target = (ImageView) v;
            // The cast requires the local state to be a PassObject made by dragTouchListener.
            View draggedview = ((PassObject) e.getLocalState()).view;
            ImageView source = (ImageView) draggedview;
            Drawable sourceBG = source.getDrawable();
            source.setImageDrawable(target.getDrawable());
            target.setImageDrawable(sourceBG);
            source.setTag(v.getTag());
            v.setTag(v.getTag());
        }

        return true;
    }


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
     * Wraps the dragged view so onDrag can get it back through getLocalState.
     */
    public class PassObject {
        public View view;
        public PassObject(View view){
            this.view=view;
        }
    }

}
