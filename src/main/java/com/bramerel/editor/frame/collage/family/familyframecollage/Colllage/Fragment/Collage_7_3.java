/*
 * Shows a seven-cell photo collage and lets the user edit, swap and restyle its cells.
 * onCreateView binds seven TouchImageView cells to entries 0 to 6 of the URI list it shares with
 * CollageEditingActivity, and loads each image with Glide. A tap copies the cell's id and tag into
 * static fields of CollageEditingActivity and opens ImageEditActivity. onActivityResult reads
 * those fields back to put the edited image in the same cell. A long press starts a drag, and
 * dropping on another cell swaps the two images, tags and list entries. The public setters change
 * margins, corner radius and rotation, so they need the views and drawables that onCreateView
 * creates.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
 * Serves as the click listener and the drag listener for all seven cells, so both callbacks tell
 * the cells apart by view id or by view reference.
 */
public class Collage_7_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * One drawable per cell, each used as that cell's background and clip shape, so setCorners can
     * change every cell's radius by mutating these instances.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6, shapeDrawable7;
    public ImageView ivBackground;
    /**
     * Cell n shows image_uris entry n-1. Each cell's tag holds the path or URI of its image, as a
     * String after loading or a Uri after an edit.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7;
    /**
     * Root container of the collage, whose margins setOuterMargin changes.
     */
    public LinearLayout fl_Container_Fragment;
    /**
     * Static, so every instance of this fragment shares it. onCreateView replaces the initial
     * empty list with CollageEditingActivity's list object, so set() calls here also change that
     * list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_7_3, container, false);

        // Reference copy, not a copy of the contents. The list needs at least seven entries,
        // because indexes 0 to 6 are read below and any of them may be null.
        image_uris = CollageEditingActivity.uris;

        // Each cell starts with square corners and a colorPrimary fill. The fill shows wherever
        // the image does not cover the cell.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0f);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0f);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0f);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0f);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        // The cast requires this id to be a LinearLayout in the layout. setOuterMargin also needs
        // this view's parent to give it FrameLayout.LayoutParams.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        // Each cell gets the same wiring: a long press starts a drag, a tap opens the editor, it
        // accepts drops, and its background shape becomes its outline.
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21. On older devices the rounded corners from
        // setCorners show in the background but do not clip the image.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg7.setClipToOutline(true);
        }

        // The resolved file path is preferred for both loading and the tag. If it cannot be
        // resolved, the URI itself is loaded and the URI string is used as the tag. If the
        // entry is null, the cell keeps no image and no tag. The same pattern repeats for cells 2
        // to 7, using indexes 1 to 6.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // Glide loads in the background and shows no_image until the file decodes. The tag is
            // set right away, so a tap before the load finishes still passes the right location to
            // the editor.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        // Cell 2 follows the same path-first, URI-fallback rule. A null entry leaves the cell
        // untagged, which onClick turns into the text "null".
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

        // The returned view is kept in rootview as well, but only the fields bound above are used
        // after this.
        return rootview;
    }

    /**
     * Every case uses the same handoff. SelectedImg records which cell was tapped ("img1" to
     * "img7"). selectedUri is parsed from the tag through String.valueOf, which accepts the String
     * tags set at load time and the Uri tags set after an edit. An untagged cell yields the text
     * "null".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already at the top of the
                // task instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only code onActivityResult acts on. Calling the
                // fragment's own startActivityForResult sends the result back to this fragment.
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);

                break;

            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);

                break;

            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);

                break;

            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5, 20);

                break;

            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6, 20);

                break;

            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent7, 20);

                break;
        }
    }

    /**
     * Acts only when three things hold: the result is RESULT_OK, the code is 20 and
     * CollageEditingActivity.isChanged is true. Otherwise the cell and the list stay as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    // The "imgN" value chosen in onClick picks list index N-1 and cell N. For
                    // example, "img4" writes selectedUri to index 3 and shows it in ivImg4.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        // setImageURI decodes on the calling thread, unlike the Glide loads in
                        // onCreateView. The tag becomes the Uri object itself rather than a
                        // String.
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the selection keeps a later result from being applied to this
                        // cell again.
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
                    // Reset even when no "imgN" matched, so one edit result is consumed at most
                    // once.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * Returns true for every event. A view that does not return true for ACTION_DRAG_STARTED gets
     * no further events for that drag, including ACTION_DROP.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {

            // Swap the images of the dragged view and the drop target
            ImageView target = (ImageView) v;
            // The local state is the PassObject that dragTouchListener passed to startDrag, so the
            // source is the long-pressed cell.
            PassObject obj = (PassObject) (event.getLocalState());
            ImageView source = (ImageView) obj.view;
            // The drawables are swapped as they are, whatever their type, and may be null.
            Drawable targetImage = target.getDrawable();
            Drawable sourceImage = source.getDrawable();

            // The displayed drawables, the tags and the image_uris entries all trade places.
            target.setImageDrawable(null);
            source.setImageDrawable(targetImage);
            target.setImageDrawable(sourceImage);
            Object targetTag = target.getTag();
            target.setTag(source.getTag());
            source.setTag(targetTag);
            // The seven cells are passed in the order that matches list indexes 0 to 6, so the
            // list entries behind the two views can trade places.
            Collage_1_1.swapUris(image_uris, target, source, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7);
        }
        return true;
    }

    /**
     * Carries the dragged view through the drag as local state. It is an inner class, so each
     * instance also holds a reference to this fragment.
     */
    public class PassObject {
        public View view;
        public PassObject(View v) {
            view = v;
        }
    }

    /**
     * One instance is created per cell in onCreateView, and it uses only the view it is called
     * with.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the receiver takes the source view from the local
            // state instead of from the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Flags of 0 make a drag that stays within this app, with the cell's own image as the
            // drag shadow.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Returning true consumes the long press, so the cell's onClick does not also run when
            // the finger lifts.
            return true;
        }
    }

    /**
     * Only calls super; cells are loaded once in onCreateView, not again on resume.
     */
    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Puts half the value on every side of each cell, so neighbouring cells end up a full value
     * apart. For example, 10 gives 5 per side and a gap of 10. Integer division makes 7 give 3 per
     * side and a gap of 6. The casts require every cell's parent to be a LinearLayout.
     */
    public void setInnerMargin(int value) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        param.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg1.setLayoutParams(param);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        param2.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg2.setLayoutParams(param2);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        param3.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg3.setLayoutParams(param3);

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        param4.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg4.setLayoutParams(param4);

        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        param5.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg5.setLayoutParams(param5);

        LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        param6.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg6.setLayoutParams(param6);

        LinearLayout.LayoutParams param7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        param7.setMargins(value / 2, value / 2, value / 2, value / 2);
        ivImg7.setLayoutParams(param7);
    }

    /**
     * Half the value goes on each side of the container. For example, 20 leaves a 10-pixel border
     * inside the frame.
     */
    public void setOuterMargin(int value) {
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        param.setMargins(value / 2, value / 2, value / 2, value / 2);
        fl_Container_Fragment.setLayoutParams(param);
    }

    /**
     * The radius is in pixels and goes to the drawables that the cells hold, which on API 21 and
     * above also clip the images. A value of 0 brings back square corners.
     */
    public void setCorners(int value) {
        shapeDrawable1.setCornerRadius(value);
        shapeDrawable2.setCornerRadius(value);
        shapeDrawable3.setCornerRadius(value);
        shapeDrawable4.setCornerRadius(value);
        shapeDrawable5.setCornerRadius(value);
        shapeDrawable6.setCornerRadius(value);
        shapeDrawable7.setCornerRadius(value);

    }

    /**
     * Rotates every cell by value degrees and sets all four margins to |value| pixels, replacing
     * any margins from setInnerMargin. For example, -15 turns each cell 15 degrees anticlockwise
     * with 15-pixel margins. A value of 0 removes both the rotation and the margins.
     */
    public void setRotation(int value) {
        int abs = Math.abs(value);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        param.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(param);
        ivImg1.setRotation(value);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        param2.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(param2);
        ivImg2.setRotation(value);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        param3.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(param3);
        ivImg3.setRotation(value);

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        param4.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(param4);
        ivImg4.setRotation(value);

        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        param5.setMargins(abs, abs, abs, abs);
        ivImg5.setLayoutParams(param5);
        ivImg5.setRotation(value);

        LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        param6.setMargins(abs, abs, abs, abs);
        ivImg6.setLayoutParams(param6);
        ivImg6.setRotation(value);

        LinearLayout.LayoutParams param7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        param7.setMargins(abs, abs, abs, abs);
        ivImg7.setLayoutParams(param7);
        ivImg7.setRotation(value);
    }
}
