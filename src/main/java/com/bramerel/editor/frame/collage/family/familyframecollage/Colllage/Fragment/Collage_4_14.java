/*
 * Shows a four-cell collage whose cells load images from a shared URI list, open an editing screen
 * on tap, swap contents by long-press drag and drop, and accept styling changes from outside.
 * onCreateView must run first, because it binds the views, backgrounds and listeners that every
 * other method uses. A tap records the chosen slot and its URI in static fields of
 * CollageEditingActivity, then starts ImageEditActivity with request code 20. onActivityResult
 * reads those statics back to put the new image into the same slot.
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

public class Collage_4_14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * The four image cells, indexed 0 to 3 in image_uris in this order; every per-slot branch
     * below relies on that pairing.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4;
    public ImageView ivBackground;

    public View rootview;

    /**
     * Static, so every instance of this fragment sees one list; onCreateView points it at the
     * activity's list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    /**
     * One background per cell, so that setCorners can reshape all four cells by changing these
     * objects.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4;

    public Collage_4_14() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 20 is the request code that onClick passes to startActivityForResult, so only
            // results from the edit screen are handled here.
            if (requestCode == 20) {
                // Nothing is applied unless the static change flag is set. The slot to update
                // comes from SelectedImg, which onClick wrote before launching; for example,
                // tapping the third cell stores "img3", so index 2 and ivImg3 get the new URI
                // here.
                if (CollageEditingActivity.isChanged) {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the selection after use means a later result without a fresh
                        // tap matches none of the four branches.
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
                    } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                        image_uris.set(3, CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // The flag is reset even if SelectedImg matched no slot, so a stale change is
                    // not applied on the next result.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag holds either a file path or a URI string, as set in onCreateView, or a
                // Uri after an edit; String.valueOf handles each. A cell with no tag yields the
                // text "null" to parse.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Starts the edit screen with the same flags and request code for every cell; only
                // SelectedImg and selectedUri tell the slots apart.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);

                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_collage_4_14, container, false);

        // This shares the activity's list rather than copying it, so the set calls in
        // onActivityResult and the swaps in onDrag change the activity's list as well. The list
        // needs at least four entries, or the get calls below throw.
        image_uris = CollageEditingActivity.uris;

        // Corner radius starts at 0, giving square cells until setCorners is called.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        // Cast to LinearLayout here but to FrameLayout.LayoutParams in setOuterMargin, so its
        // parent in the layout has to be a FrameLayout.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag, and onDrag on every cell receives it, so any cell can be
        // dropped on any other.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);

        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline is what makes the rounded background trim the image; below API
        // 21 the radius only affects the background.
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

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);

        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }


        // A resolved file path takes priority. Otherwise the URI itself is loaded, and the tag
        // keeps the full URI string. Either way the tag is what onClick later parses back into
        // selectedUri.
        if(Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null){
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        if(Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null){
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        if(Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null){
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        if(Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null){
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        return rootview;
    }

    /**
     * Returning true consumes the long press, so it does not also count as a click and open the
     * editor.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The dragged view travels as local state inside a PassObject, and onDrag reads it
            // back on the drop target. The clip data is empty because nothing else reads it.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Wraps the drag source so the drop handler can tell which cell was picked up.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every event returns true, including ACTION_DRAG_STARTED, which a view must accept in
        // order to get the later ACTION_DROP.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Swap images and their tags between the dragged view and the drop target
            ImageView captured = (ImageView) v;
            // Only drags begun by dragTouchListener carry a PassObject, and the casts assume both
            // views are image views.
            PassObject obj = (PassObject) event.getLocalState();
            View view = obj.view;
            ImageView dropped = (ImageView) view;
            // Drawables, tags and image_uris entries move between the two slots together.
            Drawable d = dropped.getDrawable();
            dropped.setImageDrawable(captured.getDrawable());
            captured.setImageDrawable(d);
            Object tag = dropped.getTag();
            dropped.setTag(v.getTag());
            v.setTag(tag);
            // The list, the target, the dragged view and all four cells go to the shared helper,
            // so it can work out which list positions to exchange.
            Collage_1_1.swapUris(image_uris, v, dropped, ivImg1, ivImg2, ivImg3, ivImg4);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Applies one radius to all four backgrounds; with clipping enabled on API 21+, the images are
     * rounded too.
     */
    public void setCorners(int i) {
        shapeDrawable1.setCornerRadius(i);
        shapeDrawable2.setCornerRadius(i);
        shapeDrawable3.setCornerRadius(i);
        shapeDrawable4.setCornerRadius(i);
    }

    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Integer halving: i = 9 gives 4 on each side, so two neighbouring cells end up 8 apart,
        // and the odd unit is dropped. The same params object is later overwritten by setRotation.
        int m1 = i / 2;
        layoutParams1.setMargins(m1, m1, m1, m1);
        ivImg1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(m1, m1, m1, m1);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(m1, m1, m1, m1);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(m1, m1, m1, m1);
        ivImg4.setLayoutParams(layoutParams4);
    }

    /**
     * Halves the value the same way as setInnerMargin. Here it sets the inset of the cell
     * container inside its FrameLayout parent, not the space between cells.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int m2 = i / 2;
        layoutParams.setMargins(m2, m2, m2, m2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * The margin is the absolute angle, so n = -15 gives a 15 margin on every side and a -15
     * degree turn. This keeps rotated cells from crowding their neighbours, and it replaces any
     * margin set by setInnerMargin.
     */
    public void setRotation(int n) {
        int m = Math.abs(n);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(m, m, m, m);
        ivImg1.setLayoutParams(layoutParams1);
        ivImg1.setRotation(n);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(m, m, m, m);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(n);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(m, m, m, m);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(n);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(m, m, m, m);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(n);
    }
}
