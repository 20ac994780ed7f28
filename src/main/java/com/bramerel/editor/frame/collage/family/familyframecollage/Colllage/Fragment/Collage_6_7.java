/*
 * Shows a six-cell collage in a fragment and keeps each cell's picture, its view tag and its entry
 * in a shared Uri list together. onCreateView inflates the layout, binds the list from
 * CollageEditingActivity.uris, gives each cell a background and listeners, and loads the pictures
 * with Glide. A tap stores the cell in CollageEditingActivity's static SelectedImg and selectedUri
 * and starts ImageEditActivity with request code 20. onActivityResult reads those statics and
 * isChanged to write the edited Uri back. A long press starts a drag whose drop swaps two cells.
 * The corner, margin and rotation setters use fields assigned in onCreateView, so they must run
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
 * Acts as the click and drag listener for all six cells itself; the long-press listener is a
 * separate inner class, and each cell gets its own instance of it.
 */
public class Collage_6_7 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    /**
     * Static, so every instance of this fragment shares it. onCreateView replaces it with the same
     * list object held in CollageEditingActivity.uris, so set() calls here change that list too.
     * Slots 0 to 5 belong to cells 1 to 6.
     */
    public static ArrayList<Uri> image_uris = new ArrayList();
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1;
    public TouchImageView ivImg2;
    public TouchImageView ivImg3;
    public TouchImageView ivImg4;
    public TouchImageView ivImg5;
    public TouchImageView ivImg6;
    /**
     * One background per cell, created in onCreateView. setCorners changes the radius of all six,
     * and clipToOutline makes each picture follow that shape.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isChanged) {
                // SelectedImg names the tapped cell, "img1" to "img6". The matching branch writes
                // selectedUri into slot n-1, shows it and stores it as the tag. Example: "img3"
                // updates slot 2 and ivImg3. The tag here is a Uri object, while onCreateView
                // stores a String; onClick reads either one through String.valueOf.
                if (CollageEditingActivity.SelectedImg.equals("img1")) {
                    this.image_uris.set(0, CollageEditingActivity.selectedUri);
                    this.ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the name keeps a later result from being applied to this cell
                    // again.
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                    this.image_uris.set(1, CollageEditingActivity.selectedUri);
                    this.ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                    this.image_uris.set(2, CollageEditingActivity.selectedUri);
                    this.ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                    this.image_uris.set(3, CollageEditingActivity.selectedUri);
                    this.ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                    this.image_uris.set(4, CollageEditingActivity.selectedUri);
                    this.ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                    this.image_uris.set(5, CollageEditingActivity.selectedUri);
                    this.ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                    this.ivImg6.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // Cleared even when SelectedImg matched no cell, so an old change flag can't
                // affect the next result.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    /**
     * Records which cell was tapped, and the Uri form of its tag, in CollageEditingActivity's
     * statics. The editor gets its input that way; the intent carries no data. Ids other than the
     * six cells are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With SINGLE_TOP and CLEAR_TOP, an ImageEditActivity already at the top is
                // reused, and activities above an existing one are cleared, instead of stacking
                // another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 20 is the value onActivityResult checks for.
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg2.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg3.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg4.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg5.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(this.ivImg6.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootview = layoutInflater.inflate(R.layout.fragment_collage_6_7, viewGroup, false);
        // The code below reads slots 0 to 5, so the activity's list must hold at least six entries
        // or get throws IndexOutOfBoundsException. Null entries are allowed.
        image_uris = CollageEditingActivity.uris;

        // rectangular backgrounds in the primary colour, corners adjustable later
        shapeDrawable1 = new GradientDrawable();
        // The corner radius starts at 0, so cells are square until setCorners is called.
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

        // setOuterMargin reads this container later and casts its layout params to FrameLayout
        // ones.
        this.fl_Container_Fragment = this.rootview.findViewById(R.id.fl_Container_Fragment);
        this.ivBackground = this.rootview.findViewById(R.id.iv_Background);
        this.ivImg1 = this.rootview.findViewById(R.id.iv_Image1);
        // Each cell gets a fresh dragTouchListener. Its long press starts the drag that onDrag on
        // another cell completes.
        this.ivImg1.setOnLongClickListener(new dragTouchListener());
        this.ivImg1.setOnClickListener(this);
        this.ivImg1.setOnDragListener(this);
        this.ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21. On older versions this step is skipped and
        // pictures are not clipped to the rounded background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg1.setClipToOutline(true);
        }
        this.ivImg2 = this.rootview.findViewById(R.id.iv_Image2);
        this.ivImg2.setOnLongClickListener(new dragTouchListener());
        this.ivImg2.setOnClickListener(this);
        this.ivImg2.setOnDragListener(this);
        this.ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg2.setClipToOutline(true);
        }
        this.ivImg3 = this.rootview.findViewById(R.id.iv_Image3);
        this.ivImg3.setOnLongClickListener(new dragTouchListener());
        this.ivImg3.setOnClickListener(this);
        this.ivImg3.setOnDragListener(this);
        this.ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg3.setClipToOutline(true);
        }
        this.ivImg4 = this.rootview.findViewById(R.id.iv_Image4);
        this.ivImg4.setOnLongClickListener(new dragTouchListener());
        this.ivImg4.setOnClickListener(this);
        this.ivImg4.setOnDragListener(this);
        this.ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg4.setClipToOutline(true);
        }
        this.ivImg5 = this.rootview.findViewById(R.id.iv_Image5);
        this.ivImg5.setOnLongClickListener(new dragTouchListener());
        this.ivImg5.setOnClickListener(this);
        this.ivImg5.setOnDragListener(this);
        this.ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg5.setClipToOutline(true);
        }
        this.ivImg6 = this.rootview.findViewById(R.id.iv_Image6);
        this.ivImg6.setOnLongClickListener(new dragTouchListener());
        this.ivImg6.setOnClickListener(this);
        this.ivImg6.setOnDragListener(this);
        this.ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ivImg6.setClipToOutline(true);
        }
        // Prefer the path resolved by Collage_1_1.getPath and fall back to the Uri itself. If
        // both are null the cell keeps its layout image and its tag stays null.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // Glide shows the no_image drawable while the picture loads. The tag keeps the same
            // path so a tap can pass it to the editor.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(this.ivImg1);
            this.ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            // The Uri's string form becomes the tag, so onClick can parse it back into a Uri.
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

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(this.ivImg5);
            this.ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(this.ivImg5);
            this.ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(this.ivImg6);
            this.ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(this.ivImg6);
            this.ivImg6.setTag(image_uris.get(5).toString());
        }
        return this.rootview;
    }

    /**
     * Registered on each of the six cells. The dragged view reaches the drop target through the
     * PassObject that dragTouchListener set as local state. Both views are cast to ImageView,
     * which holds for the TouchImageView cells.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only the drop swaps images. Returning true for
        // every event, including ACTION_DRAG_STARTED, keeps each cell receiving the rest of the
        // drag.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // The dragged view's drawable is passed in separately so imgSwapDrag can give it to
            // the target after reading the target's own drawable.
            imgSwapDrag(imageView, imageView2, imageView2.getDrawable(), view);
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    // Swaps the drawables, tags and image_uris entries of the drop target and the dragged view
    private void imgSwapDrag(ImageView imageView, ImageView imageView2, Drawable drawable, View view) {
        // Read before either view changes; otherwise the target's original picture would be lost
        // once it shows the dragged one. Example: dropping cell 2's picture onto cell 5 shows it
        // in cell 5 and moves cell 5's picture to cell 2. Dropping a cell onto itself puts the
        // same drawable back.
        Drawable drawable2 = imageView.getDrawable();
        // Every branch does the same swap. Only the order of the two setImageDrawable calls
        // differs, and that does not change the result. A target id outside the six cells leaves
        // everything as it is.
        if (view.getId() == R.id.iv_Image1) {
            imageView.setImageDrawable(drawable);
            imageView2.setImageDrawable(drawable2);
            swapTagsAndUris(imageView, imageView2);
        } else if (view.getId() == R.id.iv_Image2) {
            imageView2.setImageDrawable(drawable2);
            imageView.setImageDrawable(drawable);
            swapTagsAndUris(imageView, imageView2);
        } else if (view.getId() == R.id.iv_Image3) {
            imageView2.setImageDrawable(drawable2);
            imageView.setImageDrawable(drawable);
            swapTagsAndUris(imageView, imageView2);
        } else if (view.getId() == R.id.iv_Image4) {
            imageView2.setImageDrawable(drawable2);
            imageView.setImageDrawable(drawable);
            swapTagsAndUris(imageView, imageView2);
        } else if (view.getId() == R.id.iv_Image5) {
            imageView2.setImageDrawable(drawable2);
            imageView.setImageDrawable(drawable);
            swapTagsAndUris(imageView, imageView2);
        } else if (view.getId() != R.id.iv_Image6) {
        } else {
            imageView2.setImageDrawable(drawable2);
            imageView.setImageDrawable(drawable);
            swapTagsAndUris(imageView, imageView2);
        }
    }

    private void swapTagsAndUris(ImageView imageView, ImageView imageView2) {
        // The tags are swapped so a later tap opens the editor with the picture the cell now
        // shows. Then the shared list, both views and all six cells in slot order go to
        // Collage_1_1.swapUris.
        Object tag = imageView.getTag();
        imageView.setTag(imageView2.getTag());
        imageView2.setTag(tag);
        Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
    }

    /**
     * Carried as drag local state so onDrag can find the view where the drag started.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    public final class dragTouchListener implements View.OnLongClickListener {
        public dragTouchListener() {
        }

        /**
         * Returning true consumes the long press, so no click follows and the editor does not
         * open. The ClipData is an empty plain-text item because the drop uses only the local
         * state. The shadow copies the pressed cell, and the flags are 0.
         */
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Applies one radius, in pixels, to all six backgrounds. Because each cell clips to its
     * outline, the pictures round with it. For example, 0 gives square cells and 20 rounds each
     * corner by 20 pixels.
     */
    public void setCorners(int mCorner) {
        this.shapeDrawable1.setCornerRadius((float) mCorner);
        this.shapeDrawable2.setCornerRadius((float) mCorner);
        this.shapeDrawable3.setCornerRadius((float) mCorner);
        this.shapeDrawable4.setCornerRadius((float) mCorner);
        this.shapeDrawable5.setCornerRadius((float) mCorner);
        this.shapeDrawable6.setCornerRadius((float) mCorner);

    }

    /**
     * Gives every side of each cell half the value, so two neighbouring cells end up mmargin
     * apart. Integer division rounds down: 7 gives 3 per side and a gap of 6. The cells' parents
     * must be LinearLayouts for the cast to hold.
     */
    public void setInnerMargin(int mmargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(mmargin / 2, mmargin / 2, mmargin / 2, mmargin / 2);
        ivImg1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(mmargin / 2, mmargin / 2, mmargin / 2, mmargin / 2);
        ivImg2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(mmargin / 2, mmargin / 2, mmargin / 2, mmargin / 2);
        ivImg3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(mmargin / 2, mmargin / 2, mmargin / 2, mmargin / 2);
        ivImg4.setLayoutParams(params4);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(mmargin / 2, mmargin / 2, mmargin / 2, mmargin / 2);
        ivImg5.setLayoutParams(params5);
        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(mmargin / 2, mmargin / 2, mmargin / 2, mmargin / 2);
        ivImg6.setLayoutParams(params6);
    }

    /**
     * Uses the same halving as setInnerMargin, applied around the whole cell container inside its
     * FrameLayout parent. For example, 10 leaves 5 pixels on each side.
     */
    public void setOuterMargin(int mmargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins(mmargin / 2, mmargin / 2, mmargin / 2, mmargin / 2);
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Rotates every cell by mRotation degrees about its centre and sets the absolute value as the
     * margin on each side, so a tilted cell keeps a gap that grows with the angle. Example: -15
     * turns each cell 15 degrees counter-clockwise and gives it a 15 pixel margin on all sides.
     * This margin replaces any set by setInnerMargin, and setInnerMargin replaces this one.
     */
    public void setRotation(int mRotation) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation));
        ivImg1.setLayoutParams(params);
        ivImg1.setRotation(mRotation);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation));
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(mRotation);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation));
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(mRotation);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation));
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(mRotation);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation));
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(mRotation);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation), Math.abs(mRotation));
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation(mRotation);
    }
}
