/*
 * Shows a seven-slot photo collage and keeps each slot's image, tag and entry in a list shared
 * with CollageEditingActivity in step with one another. onCreateView binds the list, gives every
 * slot a rectangle background, click, long-click and drag listeners, then loads each image with
 * Glide and tags the slot with its path or URI string. A tap records the slot key and its tag in
 * CollageEditingActivity's static fields and opens ImageEditActivity under request code 20;
 * onActivityResult writes the returned URI back into that slot. A long press starts a drag whose
 * drop swaps two slots' images, tags and list entries. setCorners, setInnerMargin and setRotation
 * restyle all seven slots and rely on the fields filled by onCreateView, so they must run after
 * it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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

import static android.app.Activity.RESULT_OK;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1.getPath;

public class Collage_7_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public LinearLayout fl_Container_Fragment;

    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public TouchImageView ivImg6;
    public TouchImageView ivImg7;

    public View rootview;
    /**
     * Slot list where index 0 to 6 belong to ivImg1 to ivImg7. onCreateView replaces it with a
     * reference to CollageEditingActivity.uris, so every set() here writes into that activity's
     * list. The list must hold at least seven entries, or the get() calls in onCreateView throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * One background drawable per slot, kept as fields so setCorners can change their radius after
     * the views exist.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3,
            shapeDrawable4, shapeDrawable5, shapeDrawable6,
            shapeDrawable7;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 20) {
            if (isChanged) {

                // SelectedImg, set in onClick, picks the slot: for example "img3" writes index 2
                // of image_uris and updates ivImg3. The tag becomes the Uri object itself here,
                // while onCreateView stores a String; onClick reads it through String.valueOf, so
                // both forms work.
                if (SelectedImg.equals("img1")) {
                    image_uris.set(0, selectedUri);
                    ivImg1.setImageURI(selectedUri);
                    ivImg1.setTag(selectedUri);
                    // Clearing the key means a later result cannot land on this slot again unless
                    // a new tap sets it.
                    SelectedImg = "";
                } else if (SelectedImg.equals("img2")) {
                    image_uris.set(1, selectedUri);
                    ivImg2.setImageURI(selectedUri);
                    ivImg2.setTag(selectedUri);
                    SelectedImg = "";
                } else if (SelectedImg.equals("img3")) {
                    image_uris.set(2, selectedUri);
                    ivImg3.setImageURI(selectedUri);
                    ivImg3.setTag(selectedUri);
                    SelectedImg = "";
                } else if (SelectedImg.equals("img4")) {
                    image_uris.set(3, selectedUri);
                    ivImg4.setImageURI(selectedUri);
                    ivImg4.setTag(selectedUri);
                    SelectedImg = "";
                } else if (SelectedImg.equals("img5")) {
                    image_uris.set(4, selectedUri);
                    ivImg5.setImageURI(selectedUri);
                    ivImg5.setTag(selectedUri);
                    SelectedImg = "";
                } else if (SelectedImg.equals("img6")) {
                    image_uris.set(5, selectedUri);
                    ivImg6.setImageURI(selectedUri);
                    ivImg6.setTag(selectedUri);
                    SelectedImg = "";
                } else if (SelectedImg.equals("img7")) {
                    image_uris.set(6, selectedUri);
                    ivImg7.setImageURI(selectedUri);
                    ivImg7.setTag(selectedUri);
                    SelectedImg = "";
                }
                // Runs whether or not a slot key matched, so a result with an unknown key only
                // resets the flag.
                isChanged = false;

            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_Image1:
                SelectedImg = "img1";
                // The tag may be a path string or a URI; String.valueOf turns a null tag into the
                // text "null", which Uri.parse still accepts without throwing.
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity that is already on the
                // task's stack instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                SelectedImg = "img2";
                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                SelectedImg = "img3";
                selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                break;

            case R.id.iv_Image4:
                SelectedImg = "img4";
                selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                break;

            case R.id.iv_Image5:
                SelectedImg = "img5";
                selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5, 20);
                break;

            case R.id.iv_Image6:
                SelectedImg = "img6";
                selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6, 20);
                break;

            case R.id.iv_Image7:
                SelectedImg = "img7";
                selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent7, 20);
                break;

            default:

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_7_1, container, false);
        // Assigns a reference, not a copy, so this fragment and the activity read and change the
        // same list.
        image_uris = CollageEditingActivity.uris;

        // Drawables are built before the views are looked up because each slot takes one as its
        // background. A corner radius of 0 gives square corners until setCorners changes it.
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

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Every slot gets its own long-click listener that starts a drag, uses this fragment for
        // taps and accepts drops, so any slot can be dropped onto any other.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline, which comes from the GradientDrawable background, makes the
        // image follow the rounded corners set later. It is available only from API 21, so older
        // devices keep square image corners.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg7.setClipToOutline(true);
        }
        // A resolved file path from getPath is preferred. If there is none, the URI itself is
        // loaded and the full URI string is stored as the tag. A null entry loads nothing and
        // leaves the tag unset.
        if (getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again for the load and for the tag, so each slot resolves its path
            // up to three times.
            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());

        }
        // Slots 2 to 7 follow the same path-first, URI-second rule as slot 1, each reading its own
        // index.
        if (getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());

        }
        if (getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());

        }
        if (getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());

        }
        if (getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());

        }
        if (getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());

        }
        if (getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity()).load(getPath(getActivity(), image_uris.get(6))).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(getPath(getActivity(), image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(getActivity()).load(image_uris.get(6)).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());

        }
        return rootview;
    }

    /**
     * v is the view receiving the drop. The dragged view
     * arrives through the local state.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returns true for every event, including ACTION_DRAG_STARTED; the view must accept that
        // event, or Android sends it no ACTION_DROP for the drag.
        switch (event.getAction()) {

            case DragEvent.ACTION_DROP:

                // The cast holds because onDrag is registered only on the seven TouchImageView
                // slots.
                ImageView targetView = (ImageView) v;

                // The local state is the PassObject that dragTouchListener passes to startDrag; a
                // drag started elsewhere without one would fail this cast or the field read.
                PassObject state = (PassObject) event.getLocalState();
                ImageView view = (ImageView) state.view;

                //Create an instance of objects to be swapped with one another.
                android.graphics.drawable.Drawable dragViewDrawable = view.getDrawable();
                android.graphics.drawable.Drawable targetViewDrawable = targetView.getDrawable();

                //Swap the images between the objects.
                targetView.setImageDrawable(dragViewDrawable);
                view.setImageDrawable(targetViewDrawable);

                // Tags move with the images, so a later tap still edits the image the slot now
                // shows.
                Object dragViewTag = view.getTag();
                view.setTag(targetView.getTag());
                targetView.setTag(dragViewTag);

                // The list entries are swapped by Collage_1_1.swapUris, which receives both views
                // and all seven slots in index order, 0 to 6.
                Collage_1_1.swapUris(image_uris, view, targetView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7);

                break;

        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {

            ClipData dragData = ClipData.newPlainText("", "");

            View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);

            v.startDrag(dragData, // the data to be dragged
                    myShadowBuilder, // the drag shadow builder
                    new PassObject(v), // local state carrying the dragged view
                    0 // flags
            );
            // Returning true consumes the long press, so the same touch does not also fire onClick
            // and open the editor.
            return true;
        }
    }

    /**
     * Holder that carries the dragged view from onLongClick to onDrag through the drag's local
     * state.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    /**
     * Sets the same radius in pixels on all seven background drawables. On API 21 and later the
     * outline clipping makes the images follow those corners. Before onCreateView the drawables
     * are null, and calling this throws NullPointerException.
     */
    public void setCorners(int corners) {

        shapeDrawable1.setCornerRadius(corners);

        shapeDrawable2.setCornerRadius(corners);

        shapeDrawable3.setCornerRadius(corners);

        shapeDrawable4.setCornerRadius(corners);

        shapeDrawable5.setCornerRadius(corners);

        shapeDrawable6.setCornerRadius(corners);

        shapeDrawable7.setCornerRadius(corners);

    }

    /**
     * Gives every slot margin / 2 on each side, so two neighbouring slots together leave the full
     * margin between them. For example, 10 gives 5 per side and a gap of 10; 7 gives 3 per side
     * through integer division and a gap of 6. The cast requires each slot's parent to be a
     * LinearLayout in fragment_collage_7_1.
     */
    public void setInnerMargin(int margin) {

        LinearLayout.LayoutParams ivImg1_lp = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        ivImg1_lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // The changed params are set back so the slot is laid out again with the new margins.
        ivImg1.setLayoutParams(ivImg1_lp);

        LinearLayout.LayoutParams ivImg2_lp = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        ivImg2_lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(ivImg2_lp);

        LinearLayout.LayoutParams ivImg3_lp = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        ivImg3_lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(ivImg3_lp);

        LinearLayout.LayoutParams ivImg4_lp = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        ivImg4_lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(ivImg4_lp);

        LinearLayout.LayoutParams ivImg5_lp = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        ivImg5_lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(ivImg5_lp);

        LinearLayout.LayoutParams ivImg6_lp = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        ivImg6_lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(ivImg6_lp);

        LinearLayout.LayoutParams ivImg7_lp = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        ivImg7_lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg7.setLayoutParams(ivImg7_lp);

    }

    /**
     * The parameter is used as an angle in degrees: every slot turns by it and gets a margin of
     * its absolute value on all sides. For example, -15 turns each slot 15 degrees
     * counter-clockwise with 15-pixel margins. It writes the same margins as setInnerMargin, so
     * whichever of the two runs last decides the spacing.
     */
    public void setRotation(int margin) {

        LinearLayout.LayoutParams ivImg1_lp = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Computed once and reused for all seven slots, since they all share one angle.
        int margin1 =  Math.abs(margin);
        ivImg1_lp.setMargins(margin1, margin1, margin1, margin1);
        ivImg1.setLayoutParams(ivImg1_lp);
        ivImg1.setRotation(margin);

        LinearLayout.LayoutParams ivImg2_lp = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        ivImg2_lp.setMargins(margin1, margin1, margin1, margin1);
        ivImg2.setLayoutParams(ivImg2_lp);
        ivImg2.setRotation(margin);

        LinearLayout.LayoutParams ivImg3_lp = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        ivImg3_lp.setMargins(margin1, margin1, margin1, margin1);
        ivImg3.setLayoutParams(ivImg3_lp);
        ivImg3.setRotation(margin);

        LinearLayout.LayoutParams ivImg4_lp = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        ivImg4_lp.setMargins(margin1, margin1, margin1, margin1);
        ivImg4.setLayoutParams(ivImg4_lp);
        ivImg4.setRotation(margin);

        LinearLayout.LayoutParams ivImg5_lp = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        ivImg5_lp.setMargins(margin1, margin1, margin1, margin1);
        ivImg5.setLayoutParams(ivImg5_lp);
        ivImg5.setRotation(margin);

        LinearLayout.LayoutParams ivImg6_lp = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        ivImg6_lp.setMargins(margin1, margin1, margin1, margin1);
        ivImg6.setLayoutParams(ivImg6_lp);
        ivImg6.setRotation(margin);

        LinearLayout.LayoutParams ivImg7_lp = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        ivImg7_lp.setMargins(margin1, margin1, margin1, margin1);
        ivImg7.setLayoutParams(ivImg7_lp);
        ivImg7.setRotation(margin);
    }
}
