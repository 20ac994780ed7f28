/*
 * Controls a one-image collage cell whose data lives in CollageEditingActivity's static fields.
 * onCreateView links image_uris to the activity's uris list, sets a primary-colored rectangle as
 * ivImg1's background, and loads entry 0 through Glide, saving the loaded path or Uri string as
 * the tag. Clicking the image sets SelectedImg to "img1" and selectedUri from the tag, then starts
 * ImageEditActivity with code 20. onActivityResult copies the edited Uri into entry 0 and the view
 * when isChanged is true. A long-press drag swaps drawable and tag on drop, and setCorners changes
 * the rounding.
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

public class Collage_1_9 extends Fragment implements View.OnClickListener,View.OnDragListener {

    /**
     * One list for every instance; onCreateView makes it the same object as
     * CollageEditingActivity.uris.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public ImageView ivBackground;
    /**
     * Rectangle drawn behind ivImg1; setCorners rounds it, and the outline clip makes the photo
     * follow it on API 21 and up.
     */
    public GradientDrawable shapeDrawable1;
    public View rootview;

    public TouchImageView ivImg1;

    public LinearLayout fl_Container_Fragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result counts only if the editor from onClick, code 20, ended with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    // After an edit the tag is a Uri instead of the String from onCreateView;
                    // onClick reads both through String.valueOf.
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }

                // Reset on every accepted result, so a second result without a new edit changes
                // nothing.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {
            CollageEditingActivity.SelectedImg = "img1";
            // The tag holds a path string or a Uri.
            // String.valueOf turns a null tag into the text "null".
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            // Reuses an ImageEditActivity already in the task and clears the activities above it,
            // instead of opening another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_collage_1_9, container, false);

        // Shared reference, not a copy; the list needs an entry at index 0, since get(0) throws on
        // an empty list.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // Clipping to the outline was added in API 21; below that, corners stay square.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        // A non-null path from Collage_1_1.getPath wins; otherwise the Uri's string is loaded, and
        // a null entry 0 leaves the view and tag as they were.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity()).load(image_uris.get(0).toString()).placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        return rootview;
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for the other actions keeps the view listening, which the drop depends
        // on.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            Object Obj = event.getLocalState();
            // Valid only for drags started by dragTouchListener, whose PassObject holds the source
            // view.
            View view = ((PassObject) Obj).view;
            ImageView containerView = (ImageView) v;
            ImageView imageView = (ImageView) view;
            // The source's drawable and tag are saved first, because the source is overwritten
            // before the target is set.
            Drawable tempImage = imageView.getDrawable();
            Object tempTag = imageView.getTag();
            imageView.setTag(containerView.getTag());
            containerView.setTag(tempTag);
            imageView.setImageDrawable(containerView.getDrawable());
            containerView.setImageDrawable(tempImage);
        }
        return true;
    }

    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The empty ClipData carries no data; the dragged view reaches onDrag only through
            // this PassObject.
            v.startDrag(data, shadowBuilder, new Collage_1_9.PassObject(v), 0);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Pixels; setCorners(10), for example, rounds each background corner by 10 px.
     */
    public void setCorners(int corners) {
        shapeDrawable1.setCornerRadius(corners);
    }
}
