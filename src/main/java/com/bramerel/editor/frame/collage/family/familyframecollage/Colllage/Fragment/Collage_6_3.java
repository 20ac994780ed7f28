/*
 * Shows six TouchImageView cells filled from the shared URI list of CollageEditingActivity, lets a
 * tap open ImageEditActivity on one cell, and lets a long-press drag move one cell's picture onto
 * another. A tap writes the cell key and its tagged source into static fields of
 * CollageEditingActivity; onActivityResult reads the same fields back to pick the cell and list
 * entry to replace, so those fields carry state across the round trip. Each cell's tag holds its
 * current source and moves with its picture in a swap, keeping tag, drawable and image_uris in
 * step. setCorners, setInnerMargin, setOuterMargin and setRotation change the look and need
 * onCreateView to have created the views and drawables first.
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
 * One fragment instance is the click and drop listener for all six cells, so both handlers branch
 * on which view fired.
 */
public class Collage_6_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    public View rootview;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setOuterMargin, so its parent must
     * be a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;

    /**
     * Each cell gets its own drawable rather than a shared one; they are kept as fields so
     * setCorners can reshape them after the views exist.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;

    /**
     * Static, so every instance of this fragment sees one list. onCreateView points it at
     * CollageEditingActivity.uris, so set() here writes through to that activity's list; index 0
     * to 5 maps to cells 1 to 6.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    /**
     * Public no-argument constructor, which Android needs to recreate a fragment after process or
     * configuration changes.
     */
    public Collage_6_3() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits fall through, leaving the cell and list as they were.
        if (resultCode == Activity.RESULT_OK) {
            // 20 is the request code every branch of onClick starts the editor with.
            if (requestCode == 20) {
                // isChanged is set outside this class; without it true, the result is ignored even
                // when OK.
                if (CollageEditingActivity.isChanged) {
                    // SelectedImg was set by onClick just before the editor started, so it names
                    // the cell the user tapped; a key matching none of the six leaves all cells
                    // untouched.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        // The tag is stored as a Uri here but as a String in onCreateView; onClick
                        // reads it through String.valueOf, so either form works.
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the key means a later result without a new tap matches no
                        // branch.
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
                    }
                    // Reset for every handled result, matched or not, so the next edit must set it
                    // again.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every case does the same four steps for its own cell: record the key, record the cell's
        // current source, build the intent, start the editor.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // Uri.parse of the tag's text gives the editor the same source shown in the cell,
                // whether the tag is a path string or a Uri.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent iChange1 = new Intent(getActivity(), ImageEditActivity.class);
                // With these flags an ImageEditActivity already on top of the task is reused
                // rather than stacked again.
                iChange1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Starting from the fragment routes the result back to this fragment's
                // onActivityResult.
                startActivityForResult(iChange1, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent iChange2 = new Intent(getActivity(), ImageEditActivity.class);
                iChange2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(iChange2, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent iChange3 = new Intent(getActivity(), ImageEditActivity.class);
                iChange3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(iChange3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent iChange4 = new Intent(getActivity(), ImageEditActivity.class);
                iChange4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(iChange4, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent iChange5 = new Intent(getActivity(), ImageEditActivity.class);
                iChange5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(iChange5, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent iChange6 = new Intent(getActivity(), ImageEditActivity.class);
                iChange6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(iChange6, 20);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_collage_6_3, container, false);

        // The list needs at least six entries; get(5) below would throw IndexOutOfBoundsException
        // on a shorter list. Entries may be null.
        image_uris = CollageEditingActivity.uris;

        // Corner radius 0 starts each cell square; the primary color fills the background behind
        // the picture.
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

        fl_Container_Fragment = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootview.findViewById(R.id.iv_Background);
        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag, a short tap goes to onClick, and the same view accepts drops
        // through onDrag.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // clipToOutline exists from API 21; there the picture is clipped to the background's
        // rounded shape, while below it only the background is rounded.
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

        // A path from Collage_1_1.getPath is preferred, and the Uri itself is the fallback.
        // When the Uri is null, the slot keeps its layout image and gets no tag. The tag stores
        // the same string that was loaded.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            if (image_uris.get(0) != null) {
                Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }

        // Same pattern as slot 1, with index i-1 feeding cell i.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else {
            if (image_uris.get(4) != null) {
                Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else {
            if (image_uris.get(5) != null) {
                Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
                ivImg6.setTag(image_uris.get(5).toString());
            }
        }

        return rootview;
    }

    /**
     * One instance is created per cell, though it holds no state and works from the view it is
     * given.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because onDrag reads nothing from it; the source view travels
            // in the local state instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            PassObject localState = new PassObject(view);
            // Flags 0 keeps the drag inside this app, which is what lets onDrag read the local
            // state object.
            view.startDrag(data, shadowBuilder, localState, 0);
            // Returning true consumes the long press, so the tap handler does not also open the
            // editor.
            return true;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        int dragevent = event.getAction();
        // Only the drop is acted on; start, enter, exit and end events fall through to return
        // true.
        if (dragevent == DragEvent.ACTION_DROP) {
            // Casts assume both views are ImageViews, which holds because only the six cells
            // register this listener and start drags.
            ImageView dropTarget = (ImageView) view;
            PassObject dragState = (PassObject) event.getLocalState();
            ImageView dragView = (ImageView) dragState.view;
            // ImageView
            Drawable tmp = dropTarget.getDrawable();
            // The drawables and tags are swapped together, so a later click opens the editor on
            // the picture now shown. image_uris is swapped too. Dropping a view on itself
            // swaps it with itself and changes nothing.
            dropTarget.setImageDrawable(dragView.getDrawable());
            dragView.setImageDrawable(tmp);
            // Tag
            Object tag1 = dropTarget.getTag();
            Object tag2 = dragView.getTag();
            dropTarget.setTag(tag2);
            dragView.setTag(tag1);
            // All six cells are passed in slot order so the helper can work out which list entries
            // belong to the two views.
            Collage_1_1.swapUris(image_uris, dropTarget, dragView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        // Returning true, most importantly for ACTION_DRAG_STARTED, is what keeps each cell
        // receiving events up to the drop.
        return true;
    }

    /**
     * Wraps the dragged view so it can ride along as the drag's local state and be recovered on
     * drop.
     */
    public class PassObject {
        public View view;

        public PassObject(View v) {
            view = v;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //Collage Border Tool
    public void setCorners(int progress) {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);
        shapeDrawable6.setCornerRadius(progress);

    }

    /**
     * Each cell gets half the value on every side, so two neighbouring cells are separated by the
     * full value: 10 gives 5 px each side and a 10 px gap. The cast requires each cell's parent to
     * be a LinearLayout.
     */
    public void setInnerMargin(int progress) {
        LinearLayout.LayoutParams lparam1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // progress / 2 is integer division before widening to float, so an odd value such as 7
        // gives 3.
        float extra1 = progress / 2;
        lparam1.setMargins((int) extra1, (int) extra1, (int) extra1, (int) extra1);
        ivImg1.setLayoutParams(lparam1);

        LinearLayout.LayoutParams lparam2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        float extra2 = progress / 2;
        lparam2.setMargins((int) extra2, (int) extra2, (int) extra2, (int) extra2);
        ivImg2.setLayoutParams(lparam2);

        LinearLayout.LayoutParams lparam3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        float extra3 = progress / 2;
        lparam3.setMargins((int) extra3, (int) extra3, (int) extra3, (int) extra3);
        ivImg3.setLayoutParams(lparam3);

        LinearLayout.LayoutParams lparam4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        float extra4 = progress / 2;
        lparam4.setMargins((int) extra4, (int) extra4, (int) extra4, (int) extra4);
        ivImg4.setLayoutParams(lparam4);

        LinearLayout.LayoutParams lparam5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        float extra5 = progress / 2;
        lparam5.setMargins((int) extra5, (int) extra5, (int) extra5, (int) extra5);
        ivImg5.setLayoutParams(lparam5);

        LinearLayout.LayoutParams lparam6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        float extra6 = progress / 2;
        lparam6.setMargins((int) extra6, (int) extra6, (int) extra6, (int) extra6);
        ivImg6.setLayoutParams(lparam6);
    }

    /**
     * Adds half the value on all four sides of the cell container, pulling the whole grid in from
     * the frame; 30 gives 15 px each side.
     */
    public void setOuterMargin(int progress) {
        FrameLayout.LayoutParams lparam = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        float extra = progress / 2;
        lparam.setMargins((int) extra, (int) extra, (int) extra, (int) extra);
        fl_Container_Fragment.setLayoutParams(lparam);
    }

    /**
     * Each cell is rotated by progress degrees and inset by its absolute value, so -15 tilts the
     * other way with margins of 15 px. These margins replace those from setInnerMargin, and the
     * reverse, so whichever ran last wins.
     */
    public void setRotation(int progress) {
        int abs = Math.abs(progress);
        LinearLayout.LayoutParams lparam1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        lparam1.setMargins(abs, abs, abs, abs);
        ivImg1.setLayoutParams(lparam1);
        ivImg1.setRotation(progress);
        LinearLayout.LayoutParams lparam2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        lparam2.setMargins(abs, abs, abs, abs);
        ivImg2.setLayoutParams(lparam2);
        ivImg2.setRotation(progress);
        LinearLayout.LayoutParams lparam3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        lparam3.setMargins(abs, abs, abs, abs);
        ivImg3.setLayoutParams(lparam3);
        ivImg3.setRotation(progress);
        LinearLayout.LayoutParams lparam4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        lparam4.setMargins(abs, abs, abs, abs);
        ivImg4.setLayoutParams(lparam4);
        ivImg4.setRotation(progress);
        LinearLayout.LayoutParams lparam5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        lparam5.setMargins(abs, abs, abs, abs);
        ivImg5.setLayoutParams(lparam5);
        ivImg5.setRotation(progress);
        LinearLayout.LayoutParams lparam6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        lparam6.setMargins(abs, abs, abs, abs);
        ivImg6.setLayoutParams(lparam6);
        ivImg6.setRotation(progress);
    }
}
