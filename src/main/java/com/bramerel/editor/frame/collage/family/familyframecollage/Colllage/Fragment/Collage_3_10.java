/*
 * Lays out three chosen pictures in a collage, and lets the user open any of them for editing,
 * swap two of them by dragging, and adjust spacing, tilt and corner rounding. Loading in
 * onCreateView ties the shared list to CollageEditingActivity.uris and fills each slot through
 * Glide. The tap and result pair works through CollageEditingActivity's static SelectedImg,
 * selectedUri and isChanged, with request code 20 linking onClick to onActivityResult. Long press,
 * drop and swapUris keep each slot's picture, tag and list entry moving together. Every setter
 * relies on fields that onCreateView assigns.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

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

public class Collage_3_10 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * One list for all instances, because the field is static. After onCreateView it is the very
     * list held in CollageEditingActivity.uris, with positions 0 to 2 matching ivImg1 to ivImg3.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Each slot's tag keeps the text of its picture's path or Uri. That tag is how onClick knows
     * what to reopen, and onDrag moves it along with the drawable.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3;
    public View rootview;
    /**
     * Held as fields so later corner changes reach the exact backgrounds the slots display.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3;

    public Collage_3_10()
    {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK is ignored, leaving SelectedImg and isChanged as onClick
        // and the editor left them.
        if(resultCode==getActivity().RESULT_OK)
        {
            switch (requestCode) {
                case 20:
                    // Acts only when the editor reported a change. The slot comes from
                    // SelectedImg, as set by onClick, and the new picture comes from selectedUri;
                    // choosing "img3", for example, updates index 2 and ivImg3.
                    if(CollageEditingActivity.isChanged) {
                        if (CollageEditingActivity.SelectedImg.equals("img1")) {
                            image_uris.set(0, CollageEditingActivity.selectedUri);
                            ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                            // The tag becomes a Uri object here, whereas onCreateView sets a
                            // String. Both survive the String.valueOf and Uri.parse round trip in
                            // onClick.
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
                        // Resetting the flag means a later result without a change leaves every
                        // slot alone.
                        CollageEditingActivity.isChanged = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The slot's picture is handed to the editor through the shared selectedUri. An
                // untagged slot yields the text "null", which is then parsed.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an editor instance already in the task is brought
                // forward and the activities above it are closed, instead of a second copy
                // starting.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Code 20 matches the one case in onActivityResult, which applies the edited
                // picture.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent1, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2, 20);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Get the View
        rootview = inflater.inflate(R.layout.fragment_collage_3_10, container, false);
        // The field now refers to the activity's own list, not a copy. At least three entries are
        // needed, since indices 0 to 2 are read below.
        image_uris = CollageEditingActivity.uris;

        // Each slot gets its own rectangle in the primary colour, with a radius of 0 until
        // setCorners changes it.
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

        fl_Container_Fragment =  (LinearLayout)rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView)rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // A long press starts a drag from this slot, a tap opens the editor, and drops from the
        // other slots land here. All three slots are wired the same way.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // The outline clip needs API 21 or later. It trims the picture to the background's shape.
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

        // Uses the path from Collage_1_1.getPath when it resolves, otherwise the Uri itself.
        // The tag records the file path or the Uri text, and onClick parses it back.
        if(Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null)
        {
            // The no_image placeholder stays visible while Glide loads. A slot whose path and Uri
            // are both null is neither loaded nor tagged.
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }else if(image_uris.get(0) !=null)
        {
            Glide.with(getActivity())
                    .load(image_uris.get(0)).placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // The second slot repeats the same choice for index 1.
        if(Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }else if(image_uris.get(1) !=null)
        {
            Glide.with(getActivity())
                    .load(image_uris.get(1)).placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        // The third slot repeats it for index 2.
        if(Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        }else if(image_uris.get(2) !=null)
        {
            Glide.with(getActivity())
                    .load(image_uris.get(2)).placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        return rootview;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Drops are the only event acted on. Every other drag event just reaches the return below.
        if(event.getAction() == DragEvent.ACTION_DROP)
        {
            // Swap the images of the drop target and the dragged view
            ImageView imageViewTo = (ImageView) v;
            // The drag source comes out of the PassObject stored as local state in onLongClick, so
            // only drags started from these slots cast correctly.
            ImageView imageViewFrom = (ImageView) ((PassObject)event.getLocalState()).view;

            // Swaps the pictures, tags and image_uris entries. A drop onto the same
            // slot changes nothing.
            Drawable bar_fromDrawable = imageViewFrom.getDrawable();

            Drawable foo = imageViewTo.getDrawable();
            imageViewTo.setImageDrawable(null);
            imageViewTo.setImageDrawable(bar_fromDrawable);

            imageViewFrom.setImageDrawable(foo);

            Object fromTag = imageViewFrom.getTag();
            imageViewFrom.setTag(imageViewTo.getTag());
            imageViewTo.setTag(fromTag);
            // swapUris gets the shared list plus every slot, so the list stays in step with the
            // pictures that were just swapped.
            Collage_1_1.swapUris(image_uris, imageViewFrom, imageViewTo, ivImg1, ivImg2, ivImg3);
        }
        // Returning true from every event, the drag start included, keeps this slot listed as a
        // drop target for the rest of the drag.
        return true;
    }

    /**
     * The long-press handler given to each slot, which starts the drag.
     */
    public final class dragTouchListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View v) {

            // The drag carries empty text as clip data. The real payload is the local state, which
            // Android delivers only within the same activity.
            ClipData data = ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            PassObject obj = new PassObject(v);
            v.startDrag(data, shadowBuilder, obj, 0);
            // Consuming the long press keeps the following release from also counting as a click.
            return true;
        }
    }

    /**
     * Wraps the source view so onDrag can read it back from the drag's local state.
     */
    public class PassObject{

        public View view;

        public PassObject(View v){
            view = v;
        }
    }

    /**
     * Applies half the margin to every side of every slot, so adjacent slots are a full margin
     * apart: 12 gives 6 per side and a 12 gap. Odd values lose the remainder, so 9 gives 4 per
     * side and an 8 gap. The casts require each slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int margin)
    {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(margin/2, margin/2, margin/2, margin/2);
        ivImg3.setLayoutParams(params3);
    }

    /**
     * Sets margin/2 around the container, so 30 becomes 15 per side. The cast requires the
     * container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int margin)
    {
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params1.setMargins(margin/2, margin/2, margin/2, margin/2);
        fl_Container_Fragment.setLayoutParams(params1);
    }

    /**
     * Tilts every slot by degree and gives each one a margin equal to its absolute value on all
     * sides. For example, 20 rotates each slot 20 degrees clockwise with a margin of 20. This
     * overwrites any margin from setInnerMargin, since both change the same params.
     */
    public void setRotation(int degree)
    {
        int outermargin = Math.abs(degree);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(outermargin,outermargin,outermargin,outermargin);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(degree);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(outermargin,outermargin,outermargin,outermargin);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(degree);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(outermargin,outermargin,outermargin,outermargin);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(degree);
    }

    /**
     * Sets a new radius on the backgrounds the slots already hold, so no view needs a new
     * background.
     */
    public void setCorners(int corners)
    {
        shapeDrawable1.setCornerRadius(corners);
        shapeDrawable2.setCornerRadius(corners);
        shapeDrawable3.setCornerRadius(corners);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
