/*
 * Shows one photo slot of a collage layout, inflated from fragment_collage_1_13, and lets the user
 * edit, swap or restyle it. A click saves the slot name and current image into
 * CollageEditingActivity's static fields and opens ImageEditActivity, and onActivityResult reads
 * those fields back to apply the edited image. A long click starts a drag that carries the source
 * view, and a drop swaps images and tags. setCorners and setRotation need onCreateView to have run
 * first.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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

public class Collage_1_13 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    /**
     * Static, and after onCreateView it refers to the same list as CollageEditingActivity.uris, so
     * set(0, ...) changes that list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public View rootview;
    public GradientDrawable shapeDrawable1;

    /**
     * Acts only on an OK result with request code 20 while isChanged is set; isChanged is cleared
     * in that case even when SelectedImg is not "img1".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // A Uri is stored here, but onCreateView stores a String; String.valueOf in
                // onClick and onDrag accepts either.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            CollageEditingActivity.isChanged = false;
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_Image1) {
            CollageEditingActivity.SelectedImg = "img1";
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 20 must match the check in onActivityResult.
            startActivityForResult(intent, 20);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        rootview = layoutInflater.inflate(R.layout.fragment_collage_1_13, viewGroup, false);
        // The list must have at least one entry, or get(0) below throws IndexOutOfBoundsException.
        image_uris = CollageEditingActivity.uris;
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape( GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius( 0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);

        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the background outline is only available from API 21; earlier devices show
        // square image corners.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        // Uses the path Collage_1_1.getPath gives for the first URI if non-null, otherwise the
        // URI's string; with a null URI nothing is loaded and the tag stays unset.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }
        else if (image_uris.get(0) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(0).toString()).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        return rootview;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the drag's events; only the drop acts.
        switch (event.getAction())
        {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:

                ImageView imageView = (ImageView) v;
                PassObject passObject = (PassObject) event.getLocalState();
                ImageView view = (ImageView) passObject.view;

                // swap images and tags between the drop target and the dragged view
                Uri u1 = Uri.parse(String.valueOf(imageView.getTag()));
                // Example: a target tagged A and a source tagged B end with the target showing B
                // and the source showing A; a drop onto the same view changes nothing.
                Uri u2 = Uri.parse(String.valueOf(view.getTag()));

                imageView.setImageURI(u2);
                view.setImageURI(u1);

                imageView.setTag(u2);
                view.setTag(u1);

                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                break;

            default:
                break;
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The radius is in pixels and is visible on the image through clip-to-outline on API 21 and
     * later.
     */
    public void setCorners(int radius)
    {
        shapeDrawable1.setCornerRadius(radius);
    }

    /**
     * The value is the rotation in degrees, and its absolute value is used for all four margins:
     * 20 turns the slot 20 degrees clockwise with 20 px margins. The cast requires a LinearLayout
     * parent.
     */
    public void setRotation(int radius)
    {
        int rad = Math.abs(radius);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(rad,rad,rad,rad);
        ivImg1.setLayoutParams(layoutParams1);

        ivImg1.setRotation(radius);
    }

    public class PassObject
    {
        public View view;

        public PassObject(View view)
        {
            this.view = view;
        }
    }

    /**
     * Returning true consumes the long click, so no click is delivered after the drag starts.
     */
    public final class dragTouchListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view)
        {
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData =
                    new ClipData("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

            PassObject passObject = new PassObject(view);

            // The clip holds an empty text item; on drop only passObject, the local state, is
            // read.
            view.startDrag(dragData, myShadow, passObject, 0);
            return true;
        }
    }
}
