/*
 * Shows six photos in a fixed collage layout and lets the user rearrange, edit and restyle them.
 * onCreateView inflates the layout, gives each cell its own square-cornered background, wires
 * click, long-press and drop handlers, and loads the first six entries of the shared URI list with
 * Glide, keeping each cell's source as a text tag. A long press starts a drag, and dropping on
 * another cell swaps the two cells' images and tags. A tap stores the cell name and its source in
 * static fields of CollageEditingActivity and opens ImageEditActivity, whose result is written
 * back to that cell and to the list. The corner, margin and rotation setters restyle all six cells
 * at once and need onCreateView to have run first, since they use the fields it fills.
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
 * One instance serves as click and drag listener for all six cells: onClick branches on the view
 * id, and onDrag acts on whichever cell received the drop.
 */
public class Collage_6_2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    /**
     * Cell n shows image_uris entry n-1, so ivImg1 pairs with index 0 and ivImg6 with index 5,
     * both in onCreateView and in onActivityResult.
     */
    public TouchImageView ivImg1, ivImg2,ivImg3,ivImg4,ivImg5,ivImg6;
    public ImageView ivBackground;
    /**
     * Each cell has its own drawable as background, and setCorners changes the radius of all six,
     * which with outline clipping also rounds the photos.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6;
    /**
     * Static, and replaced in onCreateView by the very list object held in
     * CollageEditingActivity.uris, so set calls here change that shared list too.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    /**
     * Carries the dragged view as the drag's local state, so onDrag can find which cell the drag
     * started from.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
    /**
     * Needs at least six entries in the shared list, because it reads indexes 0 to 5 and a shorter
     * list throws IndexOutOfBoundsException. The drawables must exist before the cells are found,
     * since each cell takes one as its background.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_6_2, container, false);
        // Assigns a reference, not a copy, so later edits through either field are seen by both.
        image_uris = CollageEditingActivity.uris;

        // A radius of 0 gives square corners until setCorners is called with another value.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Long press starts a drag, a tap opens the editor, and the drag listener lets this cell
        // accept drops from the others.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21; it trims the image to the background's
        // outline, so on older versions a rounded corner shows only on the background and the
        // photo stays square.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2= rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3= rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4= rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5= rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6= rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        // A file path from Collage_1_1.getPath is used first, and the Uri itself is the
        // fallback. The tag keeps the source as text so clicks and drops can rebuild a Uri from
        // it. If neither branch runs, the tag stays null and a later String.valueOf(getTag())
        // gives the text "null".
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            // getPath is called once in the test, again for loading and again for the tag, so its
            // lookup runs three times per cell.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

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

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (image_uris.get(5) != null) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        // The inflated view is returned unattached, since inflate was called with attachToRoot
        // false.
        return rootview;
    }

    /**
     * Each cell gets its own instance, though it holds no state and only uses the view passed in.
     */
    private final class dragTouchListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty; the useful payload is the PassObject passed as local state,
            // which stays in this process and reaches only drag listeners in the same activity.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            PassObject passObject = new PassObject(view);
            view.startDrag(data, shadowBuilder, passObject, 0);
            // Returning true consumes the long press, so Android does not also fire onClick and
            // open the editor after the drag starts.
            return true;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED; that answer is what keeps the
     * system sending the later events, the drop among them, to this view.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only ACTION_DROP changes anything; entering, leaving and ending events fall through and
        // just return true.
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:

                // Swap images and tags between the drop target and the dragged view
                ImageView img1drag = (ImageView) view;
                // The cast assumes the drag began in dragTouchListener. If a cell is dropped onto
                // itself, both names refer to one view and the swap leaves it as it was.
                ImageView img2drag = (ImageView) ((PassObject) dragEvent.getLocalState()).view;

                // Both drawables are read before either is replaced, otherwise the second
                // assignment would copy back the image just set.
                Drawable img1drawable = img1drag.getDrawable();
                Drawable img2drawable = img2drag.getDrawable();

                // Swapping drawables shows the exchange at once; the setImageURI calls below then
                // reload each cell from the other's source.
                img1drag.setImageDrawable(img2drawable);
                img2drag.setImageDrawable(img1drawable);

                // The target's tag is saved as text before it is overwritten. With target tag "A"
                // and source tag "B", img1tag becomes "A", the target then gets "B", and the
                // source gets the saved "A".
                String img1tag = String.valueOf(img1drag.getTag());
                img1drag.setImageURI(Uri.parse(String.valueOf(img2drag.getTag())));
                img1drag.setTag(String.valueOf(img2drag.getTag()));
                img2drag.setImageURI(Uri.parse(img1tag));
                img2drag.setTag(img1tag);
                // Called only after both tags are swapped, passing the shared list and all six
                // cells to Collage_1_1.swapUris.
                Collage_1_1.swapUris(image_uris, img1drag, img2drag, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);

                break;
        }
        return true;
    }

    /**
     * Picks up the result of the editor opened in onClick, using the cell name and URI that
     * ImageEditActivity left in CollageEditingActivity's static fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK)
        {
            // 20 is the request code onClick passes to startActivityForResult for every cell.
            if(requestCode == 20)
            {
                // Nothing changes unless the flag is set, so a result with no edit leaves the
                // cell, its tag and the list alone.
                if (CollageEditingActivity.isChanged) {
                    // The cell name stored by onClick picks the cell and the list index: "img1"
                    // maps to ivImg1 and index 0, up to "img6", ivImg6 and index 5.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        // The tag here holds a Uri object rather than a String, but String.valueOf
                        // calls its toString, so onClick and onDrag still read a parsable text
                        // form.
                        ivImg1.setTag(CollageEditingActivity.selectedUri);
                        // Clearing the name means a later result without a fresh tap matches no
                        // cell.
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
                    }else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                        image_uris.set(5, CollageEditingActivity.selectedUri);
                        ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg6.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Cleared even when the name matched no cell, so one edit is applied at most
                    // once.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    /**
     * The int radius goes to setCornerRadius, which takes pixels; the same value applies to all
     * six backgrounds.
     */
    public void setCorners(int corner){
        shapeDrawable1.setCornerRadius(corner);
        shapeDrawable2.setCornerRadius(corner);
        shapeDrawable3.setCornerRadius(corner);
        shapeDrawable4.setCornerRadius(corner);
        shapeDrawable5.setCornerRadius(corner);
        shapeDrawable6.setCornerRadius(corner);
    }
    /**
     * Each side gets half the value, so two neighbouring cells together leave a gap of about
     * margin. Integer division drops the odd pixel: margin 5 gives 2 per side and a gap of 4,
     * while 0 removes the gaps.
     */
    public void setInnerMargin(int margin){
        // The cast needs each cell's parent in the layout to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        int newLeft = margin / 2;
        int newTop = margin / 2;
        int newRight = margin / 2;
        int newBottom = margin / 2;
        params1.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        newLeft = margin / 2;
        newTop = margin / 2;
        newRight = margin / 2;
        newBottom = margin / 2;
        params2.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        newLeft = margin / 2;
        newTop = margin / 2;
        newRight = margin / 2;
        newBottom = margin / 2;
        params3.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        newLeft = margin / 2;
        newTop = margin / 2;
        newRight = margin / 2;
        newBottom = margin / 2;
        params4.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        newLeft = margin / 2;
        newTop = margin / 2;
        newRight = margin / 2;
        newBottom = margin / 2;
        params5.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        newLeft = margin / 2;
        newTop = margin / 2;
        newRight = margin / 2;
        newBottom = margin / 2;
        params6.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg6.setLayoutParams(params6);
    }
    /**
     * Insets the whole cell container by half the value on each side; margin 10 gives 5 pixels on
     * every edge.
     */
    public void setOuterMargin(int margin){
        // The cast needs the container's parent to be a FrameLayout.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        int newLeft = margin / 2;
        int newTop = margin / 2;
        int newRight = margin / 2;
        int newBottom = margin / 2;
        params1.setMargins(newLeft, newTop, newRight, newBottom);
        fl_Container_Fragment.setLayoutParams(params1);
    }
    /**
     * Rotates every cell by the same angle and sets every side's margin to its absolute value,
     * which replaces any margins set by setInnerMargin.
     */
    public void setRotation(int deg){
        // Math.abs keeps the margin non-negative for negative angles, so -15 and 15 both give
        // 15-pixel margins and differ only in rotation direction.
        int newLeft = Math.abs(deg);
        int newTop = Math.abs(deg);
        int newRight = Math.abs(deg);
        int newBottom = Math.abs(deg);

        LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params11.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg1.setLayoutParams(params11);
        // View.setRotation takes degrees, positive clockwise, about the view's pivot, which is its
        // centre unless changed.
        ivImg1.setRotation(deg);

        LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params12.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg2.setLayoutParams(params12);
        ivImg2.setRotation(deg);


        LinearLayout.LayoutParams params13 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params13.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg3.setLayoutParams(params13);
        ivImg3.setRotation(deg);


        LinearLayout.LayoutParams params14 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params14.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg4.setLayoutParams(params14);
        ivImg4.setRotation(deg);


        LinearLayout.LayoutParams params15 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params15.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg5.setLayoutParams(params15);
        ivImg5.setRotation(deg);


        LinearLayout.LayoutParams params16 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params16.setMargins(newLeft, newTop, newRight, newBottom);
        ivImg6.setLayoutParams(params16);
        ivImg6.setRotation(deg);
    }

    /**
     * Only calls the superclass; nothing is reloaded on resume, so cells keep whatever images and
     * tags they had.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * All six cases do the same steps, only the cell name and the view whose tag is read differ.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag text is parsed as given, so a file path tag becomes a Uri with no
                // scheme, and a cell whose tag was never set yields the text "null".
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already on top of the task
                // instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Starting through the fragment routes the result back to this fragment's
                // onActivityResult rather than only to the host activity.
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
            case R.id.iv_Image5:
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;

            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
