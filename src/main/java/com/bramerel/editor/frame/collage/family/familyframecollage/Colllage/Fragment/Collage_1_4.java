/*
 * Shows one picture from the shared list of collage picks in a single framed slot built from
 * fragment_collage_1_4. If Collage_1_1.getPath gives a non-null value, the picture is loaded from
 * that file with Picasso, and otherwise Glide loads the Uri's text. A tap puts the slot name and
 * Uri in CollageEditingActivity's static fields and starts the editor with request code 20.
 * onActivityResult reads the same fields back to store and show the edited Uri. A long press
 * starts a drag whose drop swaps the pictures of two image views.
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
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class Collage_1_4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * This is static and shared by all instances, and onCreateView makes it refer to
     * CollageEditingActivity.uris, so updates here change that list too.
     */
    public static ArrayList<Uri> image_uris  = new ArrayList<>();
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    /**
     * This is the slot's background and, on API 21+, its clip outline, and setCorners changes this
     * same object.
     */
    public GradientDrawable shapeDrawable1;
    public LinearLayout fl_Container_Fragment;
    public View rootview;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or without RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // The tag is now a Uri instead of the path String from onCreateView, and
                    // onClick handles both.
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
            // The tag is read as text and parsed, so a path String and a Uri both become a Uri for
            // the editor.
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_collage_1_4, container, false);
        // The list is aliased, not copied, and it needs at least one item because get(0) below
        // throws on an empty list.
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

        // Clipping is only switched on from API 21, so older devices draw the picture with square
        // corners over the rounded background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }




        if (Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null){
            // The file is decoded and scaled to exactly 700 by 700 pixels; ic_add shows while it
            // loads and no_image shows if loading fails.
            Picasso.with(getActivity()).load(new File(Collage_1_1.getPath(getActivity(),image_uris.get(0)))).resize(700,700).placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(ivImg1);

            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }else {
            // When getPath returns null, the Uri's text is loaded with Glide, and a null entry 0
            // leaves the view untagged.
            if (image_uris.get(0)!=null){
                Glide.with(getContext()).load(image_uris.get(0).toString()).placeholder(R.drawable.no_image).into(ivImg1);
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
     * The radius is in pixels; for example, setCorners(20) gives 20-pixel rounded corners to both
     * the background and the clipped picture.
     */
    public void setCorners(final int value) {
        shapeDrawable1.setCornerRadius(value);
    }

    @Override
    public boolean onDrag(View v, DragEvent e) {

        // Because true is returned for every event, including the drag start, the drop reaches
        // this view.
        if (e.getAction() == DragEvent.ACTION_DROP){
            ImageView target = (ImageView) v;
            // getLocalState returns the PassObject passed to startDrag in dragTouchListener, which
            // holds the view that was long-pressed.
            View draggedview = ((PassObject) e.getLocalState()).view;
            ImageView source = (ImageView) draggedview;
            Drawable sourceBG = source.getDrawable();
            source.setImageDrawable(target.getDrawable());
            // For example, if the source showed A and the target showed B, the source now shows B
            // and the target A.
            target.setImageDrawable(sourceBG);
            source.setTag(v.getTag());
            v.setTag(v.getTag());
        }

        return true;
    }


    /**
     * The view itself is carried in the local state, so the ClipData holds only empty text;
     * returning true stops the long press from also triggering onClick.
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
     * Holder for the view being dragged, passed to startDrag and read back in onDrag.
     */
    public class PassObject {
        public View view;
        public PassObject(View view){
            this.view=view;
        }
    }

}
