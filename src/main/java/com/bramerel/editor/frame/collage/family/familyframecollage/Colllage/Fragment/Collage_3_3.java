/*
 * Shows three user images in a fixed collage layout, lets the user reorder them by long-press
 * drag, and opens any one of them in an image editor. It also changes corner radius, spacing and
 * rotation on request. onCreateView adopts the shared uri list from CollageEditingActivity, wires
 * each TouchImageView to this fragment as its click and drag listener, and loads each picture with
 * Glide, storing the loaded string in the view's tag. Clicks and edit results pass state through
 * static fields of CollageEditingActivity: onClick writes SelectedImg and selectedUri before
 * launching the editor, and onActivityResult reads them back to pick the slot to replace. The
 * setter methods use the drawables and views created in onCreateView, so they must only be called
 * after it has run.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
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

public class Collage_3_3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance shares it; onCreateView points it at CollageEditingActivity.uris,
     * the same list object, so writes here change that list too. Indices 0, 1 and 2 map to ivImg1,
     * ivImg2 and ivImg3, and onCreateView reads all three, so the list must hold at least three
     * entries.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;
    public TouchImageView ivImg1, ivImg2, ivImg3;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Each image view has its own background, kept as a field so setCorners can change the radius
     * later; on Lollipop and above the views clip to this outline.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 is the request code used in onClick. Results are
        // applied only when the edit screen set isChanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // SelectedImg picks the slot. The list entry, the shown image and the tag are all
            // updated, so a later click or drag sees the edited image. Resetting SelectedImg to ""
            // means a second result with no new click falls through all three branches.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                image_uris.set(1, CollageEditingActivity.selectedUri);
                ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                image_uris.set(2, CollageEditingActivity.selectedUri);
                ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Cleared here so a later result does not apply the same edit again.
            CollageEditingActivity.isChanged = false;
        }
    }

    @Override
    public void onClick(View view) {
        // The three cases differ only in slot name and view. The tag holds a path or uri string
        // set by onCreateView, a drop or an edit, and is parsed back into a Uri for the editor
        // through the static selectedUri. If a tag was never set, String.valueOf yields "null",
        // and that text is what gets parsed.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent in = new Intent(getActivity(), ImageEditActivity.class);
                // These flags reuse an editor instance already on top of the stack instead of
                // adding another. Request code 20 is the value onActivityResult checks for.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent in2 = new Intent(getActivity(), ImageEditActivity.class);
                in2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in2, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent in3 = new Intent(getActivity(), ImageEditActivity.class);
                in3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(in3, 20);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_3_3, container, false);
        // This must run before any image_uris.get call below.
        image_uris = CollageEditingActivity.uris;
        // Each view gets its own GradientDrawable with square corners and the primary color, which
        // shows wherever the image does not cover the view.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0.0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0.0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag, a short tap opens the editor, and each image view accepts
        // drops from the others.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }
        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }
        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }
        BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        BitmapFactory.decodeFile(image_uris.get(0) == null ? null : image_uris.get(0).getPath());
        // Prefer the resolved file path and fall back to the Uri itself. The tag records the
        // string that was loaded, for onClick to reuse.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag((image_uris.get(0)).toString());
        }
        // Slot 1 follows the same path-then-uri rule as slot 0.
        BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        BitmapFactory.decodeFile(image_uris.get(1) == null ? null : image_uris.get(1).getPath());
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        // Slot 2 follows the same path-then-uri rule as slot 0.
        BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        BitmapFactory.decodeFile(image_uris.get(2) == null ? null : image_uris.get(2).getPath());
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        return rootview;
    }

    @Override
    public boolean onDrag(View v, DragEvent drag) {
        // Only the drop is handled. Returning true for every action, including
        // ACTION_DRAG_STARTED, keeps each view registered to receive the drop.
        if (drag.getAction() == DragEvent.ACTION_DROP) {
            ImageView imagetarget = (ImageView) v;
            // The local state is the PassObject built in dragTouchListener, so the source is the
            // view that was long-pressed. Dropping a view on itself swaps it with itself and
            // changes nothing.
            PassObject passObject = (PassObject) drag.getLocalState();
            ImageView imgsource = (ImageView) passObject.view;
            // Swap the images and their source tags between the dragged and the target view
            Drawable drawable = imgsource.getDrawable();
            Drawable targetDrawable = imagetarget.getDrawable();
            imagetarget.setImageDrawable(drawable);
            imgsource.setImageDrawable(targetDrawable);
            Object targetTag = v.getTag();
            v.setTag(imgsource.getTag());
            imgsource.setTag(targetTag);
            // The views and tags are swapped first, then Collage_1_1.swapUris receives the list,
            // the source and target views, and all three image views.
            Collage_1_1.swapUris(image_uris, imgsource, v, ivImg1, ivImg2, ivImg3);
        }
        return true;
    }

    /**
     * Starts a drag with an empty ClipData. The useful data travels as local state, which drop
     * handlers in the same activity read through getLocalState.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new PassObject(v), 0);
            return true;
        }
    }

    /**
     * Carries the dragged view so onDrag can find the source.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rad goes straight to each drawable in pixels. The outline clipping set in onCreateView makes
     * the image itself follow the rounded corners on Lollipop and later.
     */
    public void setCorners(int Rad) {
        shapeDrawable1.setCornerRadius(Rad);
        shapeDrawable2.setCornerRadius(Rad);
        shapeDrawable3.setCornerRadius(Rad);
    }
    /**
     * Each view gets half of inside on every side, so two neighbours end up the full value apart:
     * inside 20 gives each view 10, and 20 between them. Integer division drops odd remainders, so
     * 15 gives 7.
     */
    public void setInnerMargin(int inside) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(inside / 2, inside / 2, inside / 2, inside / 2);
        ivImg1.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(inside / 2, inside / 2, inside / 2, inside / 2);
        ivImg2.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(inside / 2, inside / 2, inside / 2, inside / 2);
        ivImg3.setLayoutParams(params2);
    }

    /**
     * Halves outer the same way and applies it to the container. The cast only succeeds while the
     * container sits in a FrameLayout.
     */
    public void setOuterMargin(int outer) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(outer / 2, outer / 2, outer / 2, outer / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * The margin equals the absolute angle in pixels, so a tilted view shrinks to leave room for
     * its turned corners. For example, rotation -10 gives a 10-pixel margin on every side and a
     * 10-degree counterclockwise tilt. These margins overwrite those from setInnerMargin, and
     * setInnerMargin overwrites these.
     */
    public void setRotation(int rotation) {
        int rot = Math.abs(rotation);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(rot , rot, rot, rot);
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(rotation);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params1.setMargins(rot , rot, rot, rot);
        ivImg2.setLayoutParams(params1);
        ivImg2.setRotation(rotation);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params2.setMargins(rot , rot, rot, rot);
        ivImg3.setLayoutParams(params2);
        ivImg3.setRotation(rotation);
    }
}
