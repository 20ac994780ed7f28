/*
 * Shows a collage of seven image cells and lets the user edit, reorder and restyle them.
 * onCreateView inflates the layout, gives each TouchImageView its own rectangle background
 * drawable, wires click, long-click and drag listeners, and loads the first seven entries of the
 * shared uri list with Glide. A tap stores the cell key and its uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20. onActivityResult reads
 * those fields back to replace that cell. A long press starts a drag, and a drop swaps two cells.
 * The public setters change corner radius, margins and rotation, and need onCreateView to have run
 * first, because until then every view and drawable field is null.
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
 * Acts as the click listener and the drop target for all seven cells, so one onClick and one
 * onDrag serve every cell. Each cell's view tag holds the source of its current image: a path or
 * uri string after loading, or a Uri object after an edit.
 */
public class Collage_7_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * There is one drawable per cell, kept as a field so setCorners can change the radius after
     * creation. Each drawable is the background of its cell, and on API 21 and above the cell
     * clips to its outline, so the image follows the drawable's shape.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6, shapeDrawable7;
    /**
     * Static, so every instance of this fragment sees the same field. onCreateView points it at
     * the list object held by CollageEditingActivity.uris, so set() and swaps on it change that
     * same list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setOuterMargin, so the layout must
     * place it inside a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Cell order 1 to 7 matches list indexes 0 to 6, the keys "img1" to "img7", and the argument
     * order passed to swapUris.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7;
    public View rootview;

    @Override
    public void onClick(View view) {
        // Every case follows the same steps. It writes the key "imgN" and that cell's tag, turned
        // into a Uri, into static fields, then starts the editor. onActivityResult depends on both
        // fields still holding these values when the result comes back.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf accepts any tag type, so a String path, a uri string and a Uri
                // object all become text before parsing. A null tag becomes the text "null".
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(Collage_7_6.this.getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task is
                // brought forward with the activities above it removed, instead of a second copy
                // being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only code that onActivityResult accepts.
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(Collage_7_6.this.getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(Collage_7_6.this.getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(Collage_7_6.this.getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(Collage_7_6.this.getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5, 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(Collage_7_6.this.getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6, 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent7 = new Intent(Collage_7_6.this.getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent7, 20);
                return;
            // Views other than the seven cells are ignored.
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root is inflated with attachToRoot false, because the fragment framework attaches
        // the returned view itself.
        rootview = layoutInflater.inflate(R.layout.fragment_collage_7_6, viewGroup, false);
        // Later changes to cells, from edits and swaps, write into this shared list.
        image_uris = CollageEditingActivity.uris;

        // The drawables must exist before the cells are looked up, because each cell receives its
        // own drawable as background below. They start with radius 0 (square corners) and a
        // colorPrimary fill, which shows wherever a cell's image does not cover it.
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

        // The container field is used only by setOuterMargin.
        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Returning true from the long-click handler consumes the press, so a long press starts a
        // drag without also firing onClick. Because this fragment is the drag listener on every
        // cell, every cell can receive a drop.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // Each cell gets a separate drawable, so the cells never share drawable state.
        ivImg1.setBackground(shapeDrawable1);

        // setClipToOutline exists only from API 21 (LOLLIPOP). On older devices the image is drawn
        // unclipped over the shaped background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = (TouchImageView) rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg7.setClipToOutline(true);
        }

        // Needs at least seven entries in image_uris (indexes 0 to 6), or get() throws. Each cell
        // first tries the path from Collage_1_1.getPath and tags the view with that path string.
        // If that path is null, it loads the uri itself and tags the view with the full uri string
        // instead. If neither branch runs, the tag stays null.
        if (Collage_1_1.getPath(this.getActivity(), image_uris.get(0)) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(Collage_1_1.getPath(this.getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(this.getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            // This is the fallback when no file path is found. Glide loads the content uri
            // directly, and the no_image placeholder shows until the load finishes.
            Glide.with(Collage_7_6.this.getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(this.getActivity(), image_uris.get(1)) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(Collage_1_1.getPath(this.getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(this.getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(this.getActivity(), image_uris.get(2)) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(Collage_1_1.getPath(this.getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(this.getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        if (Collage_1_1.getPath(this.getActivity(), image_uris.get(3)) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(Collage_1_1.getPath(this.getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(this.getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }
        if (Collage_1_1.getPath(this.getActivity(), image_uris.get(4)) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(Collage_1_1.getPath(this.getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(this.getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }
        if (Collage_1_1.getPath(this.getActivity(), image_uris.get(5)) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(Collage_1_1.getPath(this.getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(this.getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }
        if (Collage_1_1.getPath(this.getActivity(), image_uris.get(6)) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(Collage_1_1.getPath(this.getActivity(), image_uris.get(6))).placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(this.getActivity(), image_uris.get(6)));
        } else if (image_uris.get(6) != null) {
            Glide.with(Collage_7_6.this.getActivity()).load(image_uris.get(6)).placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(image_uris.get(6).toString());
        }
        return rootview;
    }

    /**
     * Runs only for a successful result of request 20 while CollageEditingActivity.isChanged is
     * set. The key written in onClick picks the cell. For example, "img3" updates index 2 and
     * ivImg3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                // The list entry is replaced in place, so the list shared through
                // CollageEditingActivity.uris now holds the edited uri. The view loads the new
                // image with setImageURI instead of Glide.
                image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // From here on the tag is a Uri object rather than a string. onClick still reads
                // it, through String.valueOf.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the key keeps a later result from being applied to this cell again.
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

            // The flag is cleared after any accepted result, even when no key matched, so the next
            // edit has to set it again.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Sets the same radius on all seven background drawables. GradientDrawable takes the radius in
     * pixels, so setCorners(20) rounds every cell by 20 px, and the outline clip on API 21 and
     * above follows the background shape.
     */
    public void setCorners(int i) {
        shapeDrawable1.setCornerRadius((float) i);
        shapeDrawable2.setCornerRadius((float) i);
        shapeDrawable3.setCornerRadius((float) i);
        shapeDrawable4.setCornerRadius((float) i);
        shapeDrawable5.setCornerRadius((float) i);
        shapeDrawable6.setCornerRadius((float) i);
        shapeDrawable7.setCornerRadius((float) i);
    }

    /**
     * Each cell gets i/2 on every side, so two neighbouring cells together leave a gap of about i.
     * Integer division drops the remainder. For i = 15, each side gets 7 and the gap between
     * neighbours is 14. The cast requires every cell's parent to be a LinearLayout, and
     * setLayoutParams triggers the new layout.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg4.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg5.setLayoutParams(layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg6.setLayoutParams(layoutParams6);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg7.setLayoutParams(layoutParams7);
    }

    /**
     * Halves the value the same way setInnerMargin does. For i = 30 the container is inset 15 px
     * on each side within its FrameLayout parent.
     */
    public void setOuterMargin(int i) {
        LinearLayout linearLayout = fl_Container_Fragment;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Tilts every cell by i degrees and sets each cell's margin on all sides to |i| px, so the
     * cells shrink as the tilt grows. For i = -10 each cell is turned 10 degrees counter-clockwise
     * with a 10 px margin. These margins replace any set by setInnerMargin, and a later
     * setInnerMargin call replaces them in turn, so whichever runs last decides the margins.
     */
    public void setRotation(int i) {
        int i2 = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        ivImg1.setLayoutParams(layoutParams);
        ivImg1.setRotation(i);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(i2, i2, i2, i2);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(i);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(i2, i2, i2, i2);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(i);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(i2, i2, i2, i2);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(i);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(i2, i2, i2, i2);
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation(i);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(i2, i2, i2, i2);
        ivImg6.setLayoutParams(layoutParams6);
        ivImg6.setRotation(i);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(i2, i2, i2, i2);
        ivImg7.setLayoutParams(layoutParams7);
        ivImg7.setRotation(i);
    }

    /**
     * Returns true for every drag event. A view that does not return true to ACTION_DRAG_STARTED
     * gets no further events for that drag, including the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // On drop (ACTION_DROP), swap image and tag between the dragged view and the target
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) view;
            // The local state is the PassObject created in dragTouchListener. A drag with any
            // other local state would fail this cast.
            ImageView source = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // The source's drawable and tag are saved before being overwritten. Without this, both
            // views would end up with the target's values. Dropping a cell on itself leaves its
            // image and tag unchanged.
            Drawable drawable = source.getDrawable();
            Object tag = source.getTag();
            source.setImageDrawable(target.getDrawable());
            target.setImageDrawable(drawable);
            source.setTag(target.getTag());
            target.setTag(tag);
            // Both views are passed along with all seven cells in order. Reordering the shared
            // list to match the new image positions is left to this call.
            Collage_1_1.swapUris(image_uris, target, source, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Creates the drag for a cell. The ClipData is an empty plain-text item, the shadow is drawn
     * from the pressed view, and flags are 0. The only data passed to onDrag is the local state,
     * which is the view wrapped in PassObject.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Carries the dragged view as drag local state, so onDrag can find which cell the drag started
     * from.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
}
