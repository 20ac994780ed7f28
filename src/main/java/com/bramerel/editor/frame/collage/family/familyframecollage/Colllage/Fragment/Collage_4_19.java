/*
 * Shows four photos from CollageEditingActivity.uris in a four-cell collage and lets the user
 * rearrange, edit and style them. onCreateView gives each cell its own rectangle background and
 * wires click, long-click and drag listeners. It then loads each cell with Glide and stores the
 * loaded source as the view's tag. A tap records the chosen cell in CollageEditingActivity's
 * static fields and opens ImageEditActivity, and onActivityResult reads those same fields back to
 * update that cell. A long press followed by a drop swaps two cells, and the public setters
 * restyle all four cells at once.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

public class Collage_4_19 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public ImageView ivBackground;
    public LinearLayout fl_Container_Fragment;
    public View rootview;
    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at
     * CollageEditingActivity.uris, so a set() here also changes the activity's list, since both
     * names hold the same object.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;

    /**
     * The view lookups below need R.layout.fragment_collage_4_19 to hold views with these ids and
     * the matching types. The image_uris.get(0) to get(3) calls need the list to have at least
     * four entries, or an IndexOutOfBoundsException is thrown.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_4_19, viewGroup, false);
        // This assigns a reference and copies no elements, so later edits to either list show up
        // in both.
        image_uris = CollageEditingActivity.uris;
        this.shapeDrawable1 = new GradientDrawable();
        // The radius stays 0 until setCorners changes it.
        // Each cell keeps its own drawable instance.
        this.shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable1.setCornerRadius(0.0f);
        this.shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable2 = new GradientDrawable();
        this.shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable2.setCornerRadius(0.0f);
        this.shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable3 = new GradientDrawable();
        this.shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable3.setCornerRadius(0.0f);
        this.shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        this.shapeDrawable4 = new GradientDrawable();
        this.shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        this.shapeDrawable4.setCornerRadius(0.0f);
        this.shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));
        // The view is cast to LinearLayout here, but setOuterMargin casts its layout params to
        // FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
        this.fl_Container_Fragment = (LinearLayout) this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = (ImageView) this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image1);
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        // setCorners later changes these same drawable objects in place, so the new radius shows
        // without setting the background again.
        this.ivImg1.setBackground(this.shapeDrawable1);
        if (Build.VERSION.SDK_INT >= 21) {
            // With clipping on, the image is cut to the background drawable's outline, so a corner
            // radius set by setCorners rounds the photo as well as the background. Below API 21
            // this call is skipped and the photo keeps square corners.
            this.ivImg1.setClipToOutline(true);
        }
        this.ivImg2 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image2);
        this.ivImg2.setOnLongClickListener(new dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        this.ivImg2.setBackground(this.shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg2.setClipToOutline(true);
        }
        this.ivImg3 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image3);
        this.ivImg3.setOnLongClickListener(new dragTouchListener());
        this.ivImg3.setOnClickListener(this);
        this.ivImg3.setOnDragListener(this);
        this.ivImg3.setBackground(this.shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg3.setClipToOutline(true);
        }
        this.ivImg4 = (TouchImageView) this.rootview.findViewById(R.id.iv_Image4);
        this.ivImg4.setOnLongClickListener(new dragTouchListener());
        this.ivImg4.setOnClickListener(this);
        this.ivImg4.setOnDragListener(this);
        this.ivImg4.setBackground(this.shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            this.ivImg4.setClipToOutline(true);
        }
        // The resolved file path is tried first, then the Uri itself. The tag records the
        // source loaded into each cell so onClick can pass it to the editor.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(this.ivImg1);
            this.ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(this.ivImg1);
            this.ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(this.ivImg2);
            this.ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(this.ivImg2);
            this.ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(this.ivImg3);
            this.ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(this.ivImg3);
            this.ivImg3.setTag(image_uris.get(2).toString());
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(this.ivImg4);
            this.ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(this.ivImg4);
            this.ivImg4.setTag(image_uris.get(3).toString());
        }
        return this.rootview;
    }

    /**
     * Adds nothing to the base behaviour.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Each branch sends the same request code 20 that onActivityResult checks for. The tag may
     * hold a String path or, after an edit, a Uri, and String.valueOf turns either into text that
     * Uri.parse accepts. The name "img1" to "img4" left in SelectedImg is the only record of which
     * cell was tapped when the result comes back.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_Image1) {
            CollageEditingActivity.SelectedImg = "img1";
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg1.getTag()));
            Intent intent = new Intent(getActivity(), ImageEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 20);
        } else if (id == R.id.iv_Image2) {
            CollageEditingActivity.SelectedImg = "img2";
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg2.getTag()));
            Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent2, 20);
        } else if (id == R.id.iv_Image3) {
            CollageEditingActivity.SelectedImg = "img3";
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg3.getTag()));
            Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent3, 20);
        } else if (id == R.id.iv_Image4) {
            CollageEditingActivity.SelectedImg = "img4";
            CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg4.getTag()));
            Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
            intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent4, 20);
        }
    }

    /**
     * Acts only when the result is OK, the request code is 20 and CollageEditingActivity.isChanged
     * is true. If the user backs out or nothing changed, the cell keeps its image.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (Activity.RESULT_OK == resultCode && 20 == requestCode && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                // The edited image is shown with setImageURI, not Glide. The Uri is also written
                // into the shared list so the list keeps matching what the cell shows.
                this.ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the name stops a later result from updating this cell again.
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                image_uris.set(1, CollageEditingActivity.selectedUri);
                this.ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                image_uris.set(2, CollageEditingActivity.selectedUri);
                this.ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                image_uris.set(3, CollageEditingActivity.selectedUri);
                this.ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                this.ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Reset for every accepted result, even if SelectedImg matched no cell, so the next
            // edit must set the flag again.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Carries the dragged view as the drag's local state, which onDrag unwraps on drop to find the
     * source cell.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    public final class dragTouchListener implements View.OnLongClickListener {
        private dragTouchListener() {
        }

        /**
         * The ClipData is empty because the drop handler uses only the local state. Returning true
         * marks the long press as handled, so the release does not also fire onClick and open the
         * editor.
         */
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Registered on all four cells, so the target can be any of them. The casts assume the local
     * state is a PassObject holding an ImageView, which is what dragTouchListener supplies.
     * Dropping a cell onto itself swaps it with itself and leaves it unchanged.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Every other drag event falls through and still
        // returns true, which keeps this view receiving the rest of the drag, including the drop.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // Swap the images of the drop target and the dragged view
            Drawable drawable = imageView.getDrawable();
            imageView.setImageDrawable(imageView2.getDrawable());
            imageView2.setImageDrawable(drawable);
            // Tags are swapped with the images so a later tap on either cell opens the image it
            // now shows.
            Object tag = imageView.getTag();
            imageView.setTag(imageView2.getTag());
            imageView2.setTag(tag);
            // Passes the shared list, the two swapped views and all four cells to
            // Collage_1_1.swapUris so the list order can be matched to the swap.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    /**
     * The gap is halved because each cell gets the value on all four sides, so two neighbours
     * together give the full gap. For example, 10 gives 5 per side: 10 between adjacent cells and
     * 5 at the outer edge. Integer division drops odd remainders, so 7 gives 3 per side and a gap
     * of 6. This replaces any margins set by setRotation.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        i /= 2;
        layoutParams.setMargins(i, i, i, i);
        this.ivImg1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams2.setMargins(i, i, i, i);
        this.ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams3.setMargins(i, i, i, i);
        this.ivImg3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        layoutParams4.setMargins(i, i, i, i);
        this.ivImg4.setLayoutParams(layoutParams4);
    }

    /**
     * Like the inner margin, the value is halved, so 20 leaves 10 on each side of the container.
     * An odd value rounds down.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.fl_Container_Fragment.getLayoutParams();
        i /= 2;
        layoutParams.setMargins(i, i, i, i);
        this.fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * The radius is in pixels, and 0 gives square corners. Rounding of the photos themselves needs
     * API 21 or later, where clipping to the outline is enabled.
     */
    public void setCorners(int i) {
        float f = (float) i;
        this.shapeDrawable1.setCornerRadius(f);
        this.shapeDrawable2.setCornerRadius(f);
        this.shapeDrawable3.setCornerRadius(f);
        this.shapeDrawable4.setCornerRadius(f);
    }

    /**
     * Each cell turns by i degrees about its own centre. Its margin on all sides is set to the
     * absolute angle taken as pixels, for example -15 gives a 15 px margin and a 15 degree
     * counter-clockwise turn, which gives the rotated corners some space. These margins replace
     * those from setInnerMargin, so the two setters overwrite each other.
     */
    public void setRotation(int i) {
        int abs = i > 0 ? i : -i;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ivImg1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.ivImg1.setLayoutParams(layoutParams);
        float f = (float) i;
        this.ivImg1.setRotation(f);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ivImg2.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        this.ivImg2.setLayoutParams(layoutParams2);
        this.ivImg2.setRotation(f);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ivImg3.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        this.ivImg3.setLayoutParams(layoutParams3);
        this.ivImg3.setRotation(f);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.ivImg4.getLayoutParams();
        layoutParams4.setMargins(abs, abs, abs, abs);
        this.ivImg4.setLayoutParams(layoutParams4);
        this.ivImg4.setRotation(f);
    }
}
