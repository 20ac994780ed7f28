/*
 * Shows a four-slot photo collage whose slots are filled from the image URI list held by
 * CollageEditingActivity. A tap on a slot opens ImageEditActivity, and the edited result is
 * written back into that slot. A long-press starts a drag, and dropping it on another slot swaps
 * the two images. The tap and its result share state through CollageEditingActivity's static
 * SelectedImg, selectedUri and isChanged: onClick writes them before launching request code 20,
 * and onActivityResult reads and clears them. onCreateView must run before setCorners,
 * setInnerMargin, setOuterMargin or setRotation, because those use the drawables and views it
 * assigns.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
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

public class Collage_4_10 extends Fragment implements View.OnClickListener, View.OnDragListener{
  public View rootview;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4;
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4;
    /**
     * onCreateView reassigns this to CollageEditingActivity.uris, so both names then point at one
     * list object and writes here show up there. Indexes 0 to 3 map to ivImg1 to ivImg4, so the
     * list needs at least four entries or get and set throw IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<Uri>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isChanged) {
                    // SelectedImg, set in onClick, picks the slot: "img1" writes index 0 and
                    // ivImg1, "img3" writes index 2 and ivImg3. The tag is updated as well, so the
                    // next tap on that slot passes the new URI on.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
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
                    } else if (CollageEditingActivity.SelectedImg.equals("img4")) {
                        image_uris.set(3, CollageEditingActivity.selectedUri);
                        ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg4.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }

                    // Cleared after any handled result, even when SelectedImg matched no slot, so
                    // a later result is not applied again.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case records the slot name and the slot's tag before the activity starts, because
        // onActivityResult reads them back. The tag is either a file path or a URI string set in
        // onCreateView or by a drop. A null tag becomes the text "null" through String.valueOf
        // before parsing.
        switch (v.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf((ivImg1.getTag())));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity instance already in the
                // task, clearing anything above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf((ivImg2.getTag())));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf((ivImg3.getTag())));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf((ivImg4.getTag())));
                intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Each slot gets its own instance from onCreateView. Returning true consumes the long-press,
     * so releasing the finger does not also fire onClick and open the editor.
     */
    public final class dragTouchListener implements View.OnLongClickListener
    {

        @Override
        public boolean onLongClick(View v)
        {
            // The clip data is an empty plain-text item. The real payload is the PassObject local
            // state, which onDrag reads on ACTION_DROP to find the source slot.
            ClipData.Item data = new ClipData.Item("");
            ClipData dragData = new ClipData("", new String[]
                    { ClipDescription.MIMETYPE_TEXT_PLAIN}, data);
            // Instantiate the drag shadow builder.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                    v);
            // A flags value of 0 makes this a plain drag inside this app's window. Local state is
            // delivered only to listeners in the same activity.
            v.startDrag(dragData, shadowBuilder, new PassObject(v), 0);

            return true;
        }

    }

    /**
     * Wraps the view that started the drag, so the drop handler can reach it through
     * DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment system adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_4_10,container,false);

        image_uris = CollageEditingActivity.uris;

        // Each slot gets its own flat rectangle, starting with radius 0 and filled with
        // colorPrimary, as its background. setCorners later changes all four radii at once.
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

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);

        // On API 21 and up the image is clipped to the background's outline, so the rounded
        // corners from setCorners cut the picture too. Older versions round only the background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ivImg1.setClipToOutline(true);
        }
        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ivImg2.setClipToOutline(true);
        }
        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ivImg3.setClipToOutline(true);
        }
        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ivImg4.setClipToOutline(true);
        }
        // Each slot prefers the path from Collage_1_1.getPath and stores that path string as its
        // tag. It falls back to the URI itself for loading and the URI string for the tag. If
        // the URI is null, nothing loads and the tag stays null.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }
        else if (image_uris.get(0) != null) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        }
        else if (image_uris.get(1) != null){
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        }
        else if (image_uris.get(2) != null){
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        }
        else if (image_uris.get(3) != null){
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        return  rootview;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returns true for every event. Accepting ACTION_DRAG_STARTED is what keeps each slot
        // receiving the later events, including ACTION_DROP.
        final int action = event.getAction();

        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the images of the dragged view and the drop target.
                ImageView dropped = (ImageView) v;
                ImageView dragged = (ImageView) ((PassObject) event.getLocalState()).view;
                Drawable temp = dragged.getDrawable();
                dragged.setImageDrawable(dropped.getDrawable());
                dropped.setImageDrawable(temp);
                // Tags are swapped with the drawables so a later tap on either slot opens the
                // image it now shows.
                Object tempTag = dragged.getTag();
                dragged.setTag(dropped.getTag());
                dropped.setTag(tempTag);
                // The shared URI list, both views and the four slots in index order are handed to
                // Collage_1_1.swapUris, keeping image_uris in step with what is displayed.
                Collage_1_1.swapUris(image_uris, dragged, dropped, ivImg1, ivImg2, ivImg3, ivImg4);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
        }
        return true;
    }

    
    @Override
    public void onResume() {
        // Adds no behaviour; slot contents come only from onCreateView, drops and
        // onActivityResult.
        super.onResume();
    }

    /**
     * The slider value is used directly as the corner radius in pixels for all four backgrounds;
     * for example, 24 gives a 24f radius. With clipping on API 21 and up, the images themselves
     * are rounded to match.
     */
    public void setCorners(int progressChangedValue) {
        shapeDrawable1.setCornerRadius( ( float ) progressChangedValue);
        shapeDrawable2.setCornerRadius( ( float ) progressChangedValue);
        shapeDrawable3.setCornerRadius( ( float ) progressChangedValue);
        shapeDrawable4.setCornerRadius( ( float ) progressChangedValue);
    }

    /**
     * Each slot gets half the value on every side, so two neighbours together leave the full value
     * between them. For example, 30 gives 15 per side, a 30-pixel gap between slots and 15 at the
     * outer edge. Integer division drops odd remainders: 7 gives 3 per side and a gap of 6. The
     * casts require each slot's parent to be a LinearLayout.
     */
    public void setInnerMargin(int progressChangedValue) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();

        layoutParams1.setMargins(progressChangedValue/2,progressChangedValue/2,progressChangedValue/2,progressChangedValue/2);
        ivImg1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();

        layoutParams2.setMargins(progressChangedValue/2,progressChangedValue/2,progressChangedValue/2,progressChangedValue/2);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();

        layoutParams3.setMargins(progressChangedValue/2,progressChangedValue/2,progressChangedValue/2,progressChangedValue/2);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();

        layoutParams4.setMargins(progressChangedValue/2,progressChangedValue/2,progressChangedValue/2,progressChangedValue/2);
        ivImg4.setLayoutParams(layoutParams4);
    }

    /**
     * Applies half the value to every side of the container, for example 40 gives 20. The cast
     * requires the container's parent to be a FrameLayout.
     */
    public void setOuterMargin(int progressChangedValue) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(progressChangedValue/2,progressChangedValue/2,progressChangedValue/2,progressChangedValue/2);
        fl_Container_Fragment.setLayoutParams(layoutParams);

    }

    /**
     * Rotates every slot by the value in degrees about its pivot, with positive values clockwise.
     * Each slot's margin is set to the absolute value, so -15 and 15 both give 15-pixel margins
     * that shrink the slot to make room for the tilt. These margins overwrite those from
     * setInnerMargin; whichever of the two runs last wins.
     */
    public void setRotation(int progressChangedValue) {
        int margin = Math.abs(progressChangedValue);

        LinearLayout.LayoutParams  layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(margin,margin,margin,margin);
        ivImg1.setLayoutParams(layoutParams1);

        ivImg1.setRotation(progressChangedValue);

        LinearLayout.LayoutParams  layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(layoutParams2);

        ivImg2.setRotation(progressChangedValue);

        LinearLayout.LayoutParams  layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(layoutParams3);

        ivImg3.setRotation(progressChangedValue);

        LinearLayout.LayoutParams  layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(layoutParams4);

        ivImg4.setRotation(progressChangedValue);

    }
}
