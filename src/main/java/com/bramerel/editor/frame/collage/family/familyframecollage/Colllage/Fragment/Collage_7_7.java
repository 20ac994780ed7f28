/*
 * Shows a collage layout with seven photo slots and keeps them in step with the Uri list shared
 * through CollageEditingActivity. onCreateView inflates the layout, gives each slot its own
 * rectangular GradientDrawable background, wires click, long-click and drag listeners, and loads
 * each image with Glide. A click records the slot key and Uri in CollageEditingActivity's static
 * fields and opens ImageEditActivity with request code 20; onActivityResult reads the same fields
 * back to update that slot. A long click starts a drag, and a drop swaps the two slots' images and
 * tags. The style setters work on views and drawables built in onCreateView, so they must run
 * after it.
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

/**
 * One fragment instance handles clicks and drags for all seven slots; long clicks go to a separate
 * dragTouchListener per slot.
 */
public class Collage_7_7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * The inflated layout, created in onCreateView and returned from it.
     */
    public View rootview;
    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at
     * CollageEditingActivity.uris, so set() here writes into that same list. Index 0 to 6 maps to
     * ivImg1 to ivImg7, and the list needs at least seven entries, or the get() calls in
     * onCreateView throw IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public ImageView ivBackground;
    /**
     * Each slot's tag holds the source of its image, either a path string or a Uri. onClick reads
     * it back, and onDrag swaps it between slots.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7;
    public LinearLayout fl_Container_Fragment;
    /**
     * One drawable per slot, kept as fields so setCorners can change the radius after the views
     * exist. Each is used as a slot background and, on API 21 and above, as the outline that clips
     * the image.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3, shapeDrawable4,shapeDrawable5,shapeDrawable6,shapeDrawable7;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {

                if(CollageEditingActivity.isChanged)
                {
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        // Updates the shared list as well as the view, so later reads of index 0
                        // see the edited image. The tag becomes the Uri object itself, which
                        // onClick turns back into text with String.valueOf.
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the key means a later result with no new selection matches none
                        // of the branches.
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
                    } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                        image_uris.set(4, CollageEditingActivity.selectedUri);
                        ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg5.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                        image_uris.set(5, CollageEditingActivity.selectedUri);
                        ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg6.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                        image_uris.set(6, CollageEditingActivity.selectedUri);
                        ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg7.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }

                    // Reset even when SelectedImg matched no slot, so the same change is never
                    // applied twice on a later result.
                    CollageEditingActivity.isChanged=false;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                {
                    CollageEditingActivity.SelectedImg = "img1";
                    // String.valueOf accepts either tag form. A path string set in onCreateView
                    // becomes a Uri built from that path, and a Uri set by onActivityResult
                    // round-trips through its text.
                    CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                    Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity that is already on top
                    // of the task instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Request code 20 must match the check in onActivityResult, or the edited
                    // image is ignored.
                    startActivityForResult(intent, 20);
                }
                break;
            case R.id.iv_Image2:
                {
                    CollageEditingActivity.SelectedImg = "img2";
                    CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                    Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 20);
                }
                break;
            case R.id.iv_Image3:
                {
                    CollageEditingActivity.SelectedImg = "img3";
                    CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                    Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 20);
                }
                break;
            case R.id.iv_Image4:
                {
                    CollageEditingActivity.SelectedImg = "img4";
                    CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                    Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 20);
                }
                break;
            case R.id.iv_Image5:
                {
                    CollageEditingActivity.SelectedImg = "img5";
                    CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                    Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 20);
                }
                break;
            case R.id.iv_Image6:
                {
                    CollageEditingActivity.SelectedImg = "img6";
                    CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                    Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 20);
                }
                break;
            case R.id.iv_Image7:
                {
                    CollageEditingActivity.SelectedImg = "img7";
                    CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                    Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 20);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_7_7, container, false);
        // Assigns the reference, not a copy, so this fragment and CollageEditingActivity edit one
        // list.
        image_uris = CollageEditingActivity.uris;

        // A rectangle with radius 0 filled with colorPrimary. The fill shows in any part of the
        // slot the image does not cover, and the shape becomes the clip outline below.
        shapeDrawable1=new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2=new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3=new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4=new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5=new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6=new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7=new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        // The container is a LinearLayout, but setOuterMargin casts its layout params to
        // FrameLayout.LayoutParams, so the layout must keep it inside a FrameLayout.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // The same setup repeats for all seven slots. A long click starts a drag, a click opens
        // the editor, every slot can receive a drop, and each slot gets its own drawable.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists from API 21. Below that, the images are not clipped to the
        // rounded background, and setCorners changes only the fill's shape.
        if (Build.VERSION.SDK_INT >= 21)
            ivImg1.setClipToOutline(true);

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg2.setClipToOutline(true);

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg3.setClipToOutline(true);

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg4.setClipToOutline(true);

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg5.setClipToOutline(true);

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg6.setClipToOutline(true);

        ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21)
            ivImg7.setClipToOutline(true);


        // Each slot prefers the path from Collage_1_1.getPath and falls back to the Uri
        // itself. The view tag records whichever source was used, either as a path string or as
        // the full Uri text, so onClick can rebuild a Uri from it later.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called again for the load and for the tag, up to three times per slot.
            // The no_image placeholder shows until Glide finishes loading.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            // When getPath gives null and the Uri is null as well, the slot gets no image and no
            // tag. onClick would then pass the text "null" to Uri.parse.
            if (image_uris.get(0) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                // The tag stores the Uri's text, not the Uri object, so both branches here leave a
                // String tag.
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else {
            if (image_uris.get(4) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(4))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(5)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else {
            if (image_uris.get(5) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(5))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg6);
                ivImg6.setTag(image_uris.get(5).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(6)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        } else {
            if (image_uris.get(6) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(6))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg7);
                ivImg7.setTag(image_uris.get(6).toString());
            }
        }

        return rootview;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView iv = (ImageView) v;
            ImageView iv1 = (ImageView) ((PassObject) event.getLocalState()).view;

            // Both drawables and the target tag are captured before either view is cleared.
            // Without this, the images being swapped would be lost.
            Drawable draw = iv1.getDrawable();
            Drawable targetDraw = iv.getDrawable();
            Object targetTag = iv.getTag();
            // Both views are cleared first, then each is given the other's saved drawable below.
            iv.setImageURI(null);
            iv1.setImageURI(null);

            // Tags are swapped with the drawables, so a later click on a slot opens the image it
            // now shows.
            iv.setTag(iv1.getTag());
            iv1.setTag(targetTag);

            iv1.setImageDrawable(targetDraw);
            iv.setImageDrawable(draw);
            // The slots are passed in order ivImg1 to ivImg7, the same order as the list indices
            // in onActivityResult and onCreateView.
            Collage_1_1.swapUris(image_uris, iv, iv1, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7);

        }
        // true also reports the drop as handled to the drag's source.
        return true;
    }

    /**
     * A new instance is attached to each slot. It carries no state and only starts the drag for
     * the view it was called with.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {

            // The ClipData is empty because onDrag reads the dragged view from the local state,
            // not from the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            PassObject passObject = new PassObject(view);
            // The shadow is drawn from the pressed view itself. Flags 0 start an ordinary drag
            // within this window.
            view.startDrag(data, shadowBuilder, passObject, 0);
            // Returning true consumes the long press, so the slot's click listener does not also
            // open the editor when the finger lifts.
            return true;
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behavior.
        super.onResume();
    }

    /**
     * rad is in pixels. Each slot's background is its own drawable, so changing the radius
     * reshapes both the fill and the clip outline with no layout pass. It throws
     * NullPointerException if called before onCreateView creates the drawables.
     */
    public void setCorners(int rad) {

        shapeDrawable1.setCornerRadius(rad);
        shapeDrawable2.setCornerRadius(rad);
        shapeDrawable3.setCornerRadius(rad);
        shapeDrawable4.setCornerRadius(rad);
        shapeDrawable5.setCornerRadius(rad);
        shapeDrawable6.setCornerRadius(rad);
        shapeDrawable7.setCornerRadius(rad);

    }

    /**
     * Each slot gets half of posi on every side, so two neighbouring slots end up posi apart. For
     * example, 10 gives margins of 5 and a gap of 10, and 7 gives margins of 3 through integer
     * division. The casts require every slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int posi) {

        int i;

        LinearLayout.LayoutParams params_img1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        i = posi / 2;
        params_img1.setMargins(i, i, i, i);
        ivImg1.setLayoutParams(params_img1);

        LinearLayout.LayoutParams params_img2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params_img2.setMargins(i, i, i, i);
        ivImg2.setLayoutParams(params_img2);

         LinearLayout.LayoutParams params_img3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params_img3.setMargins(i, i, i, i);
        ivImg3.setLayoutParams(params_img3);

        LinearLayout.LayoutParams params_img4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params_img4.setMargins(i, i, i, i);
        ivImg4.setLayoutParams(params_img4);

        LinearLayout.LayoutParams params_img5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params_img5.setMargins(i, i, i, i);
        ivImg5.setLayoutParams(params_img5);

        LinearLayout.LayoutParams params_img6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params_img6.setMargins(i, i, i, i);
        ivImg6.setLayoutParams(params_img6);

        LinearLayout.LayoutParams params_img7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params_img7.setMargins(i, i, i, i);
        ivImg7.setLayoutParams(params_img7);

    }

    /**
     * Applies half of posi to all four margins of the container. For example, 20 pulls each edge
     * in by 10.
     */
    public void setOuterMargin(int posi) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int i = posi / 2;
        params.setMargins(i, i, i, i);
        fl_Container_Fragment.setLayoutParams(params);

    }

    /**
     * posi is taken as degrees and applied to every slot. The margin is set to its absolute value
     * on all sides, so -15 rotates each slot by -15 degrees with margins of 15. These margins
     * replace any set by setInnerMargin, so whichever of the two methods runs last decides the
     * spacing.
     */
    public void setRotation(int posi) {

        int i = Math.abs(posi);

        LinearLayout.LayoutParams params_img1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params_img1.setMargins(i, i, i, i);
        ivImg1.setLayoutParams(params_img1);
        ivImg1.setRotation(posi);

        LinearLayout.LayoutParams params_img2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params_img2.setMargins(i, i, i, i);
        ivImg2.setLayoutParams(params_img2);
        ivImg2.setRotation(posi);

        LinearLayout.LayoutParams params_img3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params_img3.setMargins(i, i, i, i);
        ivImg3.setLayoutParams(params_img3);
        ivImg3.setRotation(posi);

        LinearLayout.LayoutParams params_img4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params_img4.setMargins(i, i, i, i);
        ivImg4.setLayoutParams(params_img4);
        ivImg4.setRotation(posi);

        LinearLayout.LayoutParams params_img5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params_img5.setMargins(i, i, i, i);
        ivImg5.setLayoutParams(params_img5);
        ivImg5.setRotation(posi);

        LinearLayout.LayoutParams params_img6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params_img6.setMargins(i, i, i, i);
        ivImg6.setLayoutParams(params_img6);
        ivImg6.setRotation(posi);

        LinearLayout.LayoutParams params_img7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params_img7.setMargins(i, i, i, i);
        ivImg7.setLayoutParams(params_img7);
        ivImg7.setRotation(posi);

    }

    /**
     * Wraps the dragged view as the drag's local state. onLongClick creates it, and onDrag reads
     * view to find the source slot.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            super();
            this.view = view;
        }
    }
}
