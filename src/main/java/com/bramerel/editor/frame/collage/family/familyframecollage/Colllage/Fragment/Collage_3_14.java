/*
 * Lays out three editable image cells filled from a shared Uri list. A tap sends a cell to
 * ImageEditActivity, a long-press drag onto another cell swaps their content, and setters adjust
 * spacing, tilt and rounding. The static image_uris is set in onCreateView to
 * CollageEditingActivity.uris, so a swap or an edit rewrites that same list at indexes 0 to 2.
 * Which cell is being edited is carried across the editor round trip by the activity's statics
 * SelectedImg, selectedUri and isChanged. Every view and drawable field is assigned in
 * onCreateView, which must therefore run before the setters or any touch handling.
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

import static android.app.Activity.RESULT_OK;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;

public class Collage_3_14 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    /**
     * One background per cell, kept so that setCorners can change each radius later. Each cell
     * clips its image to its background.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3;
    /**
     * Shared by all instances of this fragment because it is static. The list it is pointed at
     * must have at least three entries, since indexes 0 to 2 are used unchecked.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public View rootview;

    /**
     * Handles the return from the editor for request code 20, the code onClick uses. It acts only
     * on RESULT_OK with isChanged set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 20)
        {
            if (isChanged)
            {
                // The marker names the cell: "img1" means index 0 and ivImg1, "img2" means 1, and
                // "img3" means 2. Both the list slot and the tag get the edited Uri, so later
                // swaps and taps use it.
                if (SelectedImg.equals("img1"))
                {
                    image_uris.set(0, selectedUri);
                    ivImg1.setImageURI(selectedUri);
                    ivImg1.setTag(selectedUri);
                    // With the marker emptied, a further result that arrives without a new tap
                    // matches no cell.
                    SelectedImg = "";
                }
                else if (SelectedImg.equals("img2"))
                {
                    image_uris.set(1, selectedUri);
                    ivImg2.setImageURI(selectedUri);
                    ivImg2.setTag(selectedUri);
                    SelectedImg = "";
                }
                else if (SelectedImg.equals("img3"))
                {
                    image_uris.set(2, selectedUri);
                    ivImg3.setImageURI(selectedUri);
                    ivImg3.setTag(selectedUri);
                    SelectedImg = "";
                }
                // Cleared even if no cell matched, so each isChanged is used for one result at
                // most.
                isChanged = false;
            }
        }

    }

    /**
     * Stores the tapped cell's marker and current image, then opens the editor for request code
     * 20. Tags hold a path string or a Uri, and String.valueOf gives text for Uri.parse in both
     * cases.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_Image1:
                SelectedImg = "img1";
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP lets an ImageEditActivity already in the task take
                // this intent, closing the activities above it instead of creating a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                SelectedImg = "img2";
                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent i2 = new Intent(getActivity(), ImageEditActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i2, 20);

                break;

            case R.id.iv_Image3:
                SelectedImg = "img3";
                selectedUri=Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent i3 = new Intent(getActivity(), ImageEditActivity.class);
                i3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(i3, 20);
                break;

        }
    }

    /**
     * Starts a drag of the pressed cell with empty ClipData and a PassObject holding the view as
     * local state. Returning true consumes the long press, so no tap follows.
     */
    public final class dragTouchListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View v)
        {
            ClipData dragData = ClipData.newPlainText("","");
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

            v.startDrag(dragData, myShadow, new PassObject(v), 0);
            return true;
        }
    }
    /**
     * Carries the source view from onLongClick to the drop target through the drag's local state.
     */
    public class PassObject
    {
        public View view;
        public PassObject(View v)
        {
            view = v;
        }
    }

    /**
     * Answers true to every event, which keeps the view receiving drag events after
     * ACTION_DRAG_STARTED so the drop arrives. Only ACTION_DROP changes anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        switch (event.getAction())
        {
            case DragEvent.ACTION_DROP:
                // swap the images of the dragged view and the drop target
                ImageView iv = (ImageView) v;
                // Only drags started by dragTouchListener carry a PassObject, and this cast
                // depends on that.
                PassObject obj = (PassObject) event.getLocalState();

                ImageView ivdrag = (ImageView) obj.view;
                Drawable draw1 = ivdrag.getDrawable();
                Drawable draw2 = iv.getDrawable();

                // Swaps drawables, tags and image_uris entries together. A drop on the source
                // cell leaves it as it was.
                ivdrag.setImageDrawable(draw2);
                iv.setImageDrawable(draw1);

                // Tags follow the drawables, so tapping a cell after a swap edits the image now
                // shown in it.
                Object tag1 = ivdrag.getTag();
                ivdrag.setTag(iv.getTag());
                iv.setTag(tag1);

                // Maps each view to its list index by identity, and any view that is neither
                // ivImg1 nor ivImg2 maps to 2. For example, dragging ivImg3 onto ivImg1 gives from
                // = 2 and to = 0, so entries 2 and 0 trade places.
                int from = ivdrag == ivImg1 ? 0 : ivdrag == ivImg2 ? 1 : 2;
                int to = iv == ivImg1 ? 0 : iv == ivImg2 ? 1 : 2;
                // uri1 keeps the source entry while its slot is overwritten with the target's.
                Uri uri1 = image_uris.get(from);
                image_uris.set(from, image_uris.get(to));
                image_uris.set(to, uri1);
                break;
        }

        return true;
    }

    /**
     * Inflates the layout and binds image_uris to the activity's list. Creates a square
     * colorPrimary background for each cell and attaches tap, long-press and drop handling to all
     * three, then loads list entries 0 to 2.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootview = inflater.inflate(R.layout.fragment_collage_3_14, container, false);

        image_uris = CollageEditingActivity.uris;

        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0.0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0.0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0.0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);

        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Outline clipping is only available from Lollipop on. Below that, rounded backgrounds
        // show behind an image that stays rectangular.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);

        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);

        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg3.setClipToOutline(true);
        }

        // Uses the path from Collage_1_1.getPath when non-null, otherwise the Uri itself;
        // if neither branch runs the cell gets no image or tag here.
        if(Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // Storing the loaded value as the tag lets onClick turn it back into selectedUri.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        }
        else if(image_uris.get(0)!=null)
        {
            Glide.with(getActivity())
                    .load(image_uris.get(0))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        if(Collage_1_1.getPath(getActivity(),image_uris.get(1))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        }
        else if(image_uris.get(1)!=null)
        {
            Glide.with(getActivity())
                    .load(image_uris.get(1))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());        }

        if(Collage_1_1.getPath(getActivity(),image_uris.get(2))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        }
        else if(image_uris.get(2)!=null)
        {
            Glide.with(getActivity())
                    .load(image_uris.get(2))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        return rootview;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Puts progress / 2 pixels on every side of every cell, rounding down. For example, progress 9
     * gives 4 px per side and an 8 px gap between neighbours. setRotation overwrites these
     * margins, and the last call decides.
     */
    public void setInnerMargin(int progress)
    {
        LinearLayout.LayoutParams params1 =(LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(progress/2, progress/2, progress/2, progress/2);
        ivImg1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 =(LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(progress/2, progress/2, progress/2, progress/2);
        ivImg2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 =(LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(progress/2, progress/2, progress/2, progress/2);
        ivImg3.setLayoutParams(params3);

    }

    /**
     * The cast needs the container's parent to be a FrameLayout. Progress 30 gives 15 px of margin
     * around the collage.
     */
    public void setOuterMargin(int progress)
    {
        FrameLayout.LayoutParams param1 =(FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        param1.setMargins(progress/2, progress/2, progress/2, progress/2);
        fl_Container_Fragment.setLayoutParams(param1);
    }

    /**
     * Tilts each cell by progress degrees and gives it margins of the absolute value on every
     * side. For example, progress 8 rotates the cells 8 degrees clockwise with 8 px margins,
     * replacing any inner margin.
     */
    public void setRotation(int progress)
    {
        LinearLayout.LayoutParams param1=(LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        param1.setMargins(Math.abs(progress),Math.abs(progress),Math.abs(progress),Math.abs(progress));
        ivImg1.setLayoutParams(param1);
        ivImg1.setRotation(progress);

        LinearLayout.LayoutParams param2=(LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        param2.setMargins(Math.abs(progress),Math.abs(progress),Math.abs(progress),Math.abs(progress));
        ivImg2.setLayoutParams(param2);
        ivImg2.setRotation(progress);

        LinearLayout.LayoutParams param3=(LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        param3.setMargins(Math.abs(progress),Math.abs(progress),Math.abs(progress),Math.abs(progress));
        ivImg3.setLayoutParams(param3);
        ivImg3.setRotation(progress);
    }

    /**
     * Sets the same radius of progress pixels on all three backgrounds. Clipped images follow it
     * where outlines are supported.
     */
    public void setCorners(int progress)
    {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
    }
}
