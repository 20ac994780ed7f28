/*
 * Shows a six-slot photo collage. onCreateView binds the static list to CollageEditingActivity's
 * URI list, loads each slot with Glide, and wires click, long-click and drag handlers onto the six
 * image views. A tap stores the slot name and its URI in CollageEditingActivity's static fields
 * and opens ImageEditActivity; onActivityResult reads those same fields back to replace that
 * slot's image, tag and list entry. A long press starts a drag, and a drop on a slot passes both
 * views and the shared list to swap helpers. The style setters use fields assigned in
 * onCreateView, so they must run after it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

public class Collage_6_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares it. Index 0 to 5 maps to ivImg1 to ivImg6.
     * onCreateView replaces it with CollageEditingActivity.uris, so set() calls here change that
     * same list.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public View rootview;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Each slot has its own drawable instance. setCorners changes these live objects, and the
     * views using them as backgrounds redraw with the new radius.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6;

    /**
     * Finishes the edit round trip started in onClick. SelectedImg names the tapped slot and
     * selectedUri holds the edited image. The list entry, the displayed image and the tag are
     * updated together, so later taps and drops see the new URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is applied only when the request code matches the
        // one passed in onClick and isChanged reports an edit. Otherwise the slot keeps its old
        // image.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                Collage_6_6.image_uris.set(0, CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                // From here on the tag holds a Uri object rather than a String. onClick reads tags
                // through String.valueOf, so either form parses.
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the slot name stops a later result from being applied to this slot
                // again.
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img2")) {
                Collage_6_6.image_uris.set(1, CollageEditingActivity.selectedUri);
                ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img3")) {
                Collage_6_6.image_uris.set(2, CollageEditingActivity.selectedUri);
                ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                Collage_6_6.image_uris.set(3, CollageEditingActivity.selectedUri);
                ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                Collage_6_6.image_uris.set(4, CollageEditingActivity.selectedUri);
                ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            } else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                Collage_6_6.image_uris.set(5, CollageEditingActivity.selectedUri);
                ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Reset even when SelectedImg matched none of the six names, so a stale edit flag
            // cannot carry into the next result.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Every case differs only in slot name and view. For iv_Image3, SelectedImg becomes "img3" and
     * selectedUri is parsed from ivImg3's tag. An untagged view gives String.valueOf(null), which
     * is the text "null", so Uri.parse receives "null". Request code 20 must match the check in
     * onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already in the task and
                // clears activities above it, instead of stacking a second editor.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent4, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent5, 20);
                break;
        }
    }

    /**
     * Each slot's views must be found and styled before the image loads. The Glide loads below
     * need image_uris to hold at least six entries, or get() throws IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_6_6, container, false);

        // Plain reference assignment with no copy. Edits made through image_uris are visible to
        // CollageEditingActivity and the other way round.
        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        // Radius 0 gives square corners until setCorners is called.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each view gets three listeners. A long press starts a drag, a tap opens the editor, and
        // this fragment receives drops on it.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // With clipping on, this shape is the outline the image is cut to, so later corner changes
        // round the photo as well as the background.
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21, so older devices skip the clipping and show
        // the image unclipped.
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

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg6.setClipToOutline(true);
        }

        // A resolved file path is preferred, and the tag then stores that path. Otherwise the
        // URI itself is loaded and the tag keeps the whole URI string, so tags can differ in
        // form between slots. A null entry leaves the view and its tag untouched.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Same rule as slot 1, applied to index 1 and ivImg2. Each later block repeats it for the
        // next index.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (image_uris.get(1) != null) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (image_uris.get(2) != null) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (image_uris.get(3) != null) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }


        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (image_uris.get(4) != null) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }


        // Last slot, index 5. This is the highest index read, so the list needs six entries.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        return rootview;
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED, which a view must accept to
     * keep getting events for that drag. Only ACTION_DROP changes anything.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            // The source view comes from the PassObject set in dragTouchListener. When a slot is
            // dropped on itself, source and target are the same view.
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // The inner call gets the target, the source and the source's current drawable. Its
            // result is passed on together with both views.
            GeneratedOutlineSupport.swapTags(imageView2, view,
                    GeneratedOutlineSupport.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view));
            // The shared list goes with the six slot views in index order 0 to 5, the same order
            // onCreateView uses to fill the slots.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The radius is in pixels and applies to all six drawables. Called before onCreateView, the
     * fields are still null and this throws NullPointerException.
     */
    public void setCorners(int cornerRadius) {
        shapeDrawable1.setCornerRadius(cornerRadius);
        shapeDrawable2.setCornerRadius(cornerRadius);
        shapeDrawable3.setCornerRadius(cornerRadius);
        shapeDrawable4.setCornerRadius(cornerRadius);
        shapeDrawable5.setCornerRadius(cornerRadius);
        shapeDrawable6.setCornerRadius(cornerRadius);
    }

    /**
     * Each side gets half the value, so two neighbouring slots are separated by the full amount.
     * For i = 10 that is 5 per side and a 10 px gap. Integer division drops odd remainders: i = 7
     * gives 3 per side and a 6 px gap. The cast needs each slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams1.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg2.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams2.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg3.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams3.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg4.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams4.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg5.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams5.setMargins(i / 2, i / 2, i / 2, i / 2);
        ivImg6.setLayoutParams(layoutParams5);
    }

    /**
     * Only the container is moved, inset by i / 2 from its FrameLayout parent. For i = 20 that is
     * 10 px per side, and the slots' own margins still add to this.
     */
    public void setOuterMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Turns every slot by i degrees; View rotation turns clockwise for positive values. Each
     * margin is set to the angle's absolute value, so for i = -15 every slot gets 15 px margins
     * and turns 15 degrees counterclockwise. This overwrites margins from setInnerMargin, so
     * whichever of the two runs last decides the spacing.
     */
    public void setRotation(int i) {
        int absoluteValue = Math.abs(i);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams.setMargins(absoluteValue, absoluteValue, absoluteValue, absoluteValue);
        ivImg1.setLayoutParams(layoutParams);
        ivImg1.setRotation(i);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams1.setMargins(absoluteValue, absoluteValue, absoluteValue, absoluteValue);
        ivImg2.setLayoutParams(layoutParams1);
        ivImg2.setRotation(i);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams2.setMargins(absoluteValue, absoluteValue, absoluteValue, absoluteValue);
        ivImg3.setLayoutParams(layoutParams2);
        ivImg3.setRotation(i);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams3.setMargins(absoluteValue, absoluteValue, absoluteValue, absoluteValue);
        ivImg4.setLayoutParams(layoutParams3);
        ivImg4.setRotation(i);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams4.setMargins(absoluteValue, absoluteValue, absoluteValue, absoluteValue);
        ivImg5.setLayoutParams(layoutParams4);
        ivImg5.setRotation(i);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams5.setMargins(absoluteValue, absoluteValue, absoluteValue, absoluteValue);
        ivImg6.setLayoutParams(layoutParams5);
        ivImg6.setRotation(i);
    }

    /**
     * Carries the dragged view as the drag's local state. onDrag casts the local state back to
     * this type to find the source slot.
     */
    public class PassObject {
        public View view;

        public PassObject(View viewParam) {
            this.view = viewParam;
        }
    }

    /**
     * Installed on each slot in onCreateView. A long press begins a drag that the slots receive
     * through onDrag.
     */
    public final class dragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data holds empty label and text; the drop reads only the local state. The
            // shadow is drawn from the pressed view, and the flags are 0.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new PassObject(view), 0);
            // Returning true consumes the long press, so no click is delivered for that same
            // press.
            return true;
        }
    }
}
