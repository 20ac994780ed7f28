/*
 * Shows three image cells backed by a shared Uri list. A tap on a cell opens ImageEditActivity,
 * and a long press dragged onto another cell swaps the two. Public setters change cell spacing,
 * rotation and corner rounding. onCreateView points the static image_uris at
 * CollageEditingActivity.uris, so indexes 0 to 2 of that list back the three cells and changes
 * made here land in it. A tap stores the chosen cell in the activity's static SelectedImg and
 * selectedUri, which onActivityResult reads back together with isChanged. onCreateView must run
 * before any setter, tap or drag, because it assigns every view and drawable field.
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

public class Collage_3_13 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    /**
     * Each cell gets its own background, and the cells clip to these outlines, so setCorners
     * reshapes the cells by changing these radii.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3;
    /**
     * Static, so every instance of this fragment shares it. Indexes 0 to 2 are read and written
     * with no size check, so the assigned list must hold at least three entries.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    public View rootview;

    /**
     * Applies an edit started by onClick. The request code 20 must match the one onClick passes,
     * and nothing changes unless the result is RESULT_OK and the shared isChanged flag is set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 20)
        {
            if (isChanged)
            {
                // "img1" maps to index 0 and ivImg1, "img2" to 1, and "img3" to 2. The edited
                // selectedUri replaces both the list entry and the view's tag, so a later tap or
                // drag sees the new image.
                if (SelectedImg.equals("img1"))
                {
                    image_uris.set(0, selectedUri);
                    ivImg1.setImageURI(selectedUri);
                    ivImg1.setTag(selectedUri);
                    // Once the marker is cleared, a later result with no new tap matches no cell.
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
                // Reset even when no cell matched, so one isChanged covers a single result.
                isChanged = false;
            }
        }
    }

    /**
     * Records which cell was tapped and turns its tag into selectedUri before starting the editor.
     * The tag may be a path string or a Uri, and String.valueOf turns either into text for
     * Uri.parse.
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
                // If an ImageEditActivity is already in the task, the activities above it are
                // closed and that instance gets the intent instead of a new one being created.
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
     * The empty ClipData carries no data. The pressed view travels as the drag's local state
     * inside a PassObject. Returning true consumes the long press, so the tap handler does not
     * also run.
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
    public class PassObject
    {
        public View view;
        public PassObject(View v)
        {
            view = v;
        }
    }

    /**
     * Returns true for every event. Android needs this on ACTION_DRAG_STARTED for the view to keep
     * receiving events, ACTION_DROP among them. Only the drop does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        switch (event.getAction())
        {
            case DragEvent.ACTION_DROP:
                // swap the images of the dragged view and the drop target
                ImageView iv = (ImageView) v;
                // The cast assumes the drag was started by dragTouchListener, since the local
                // state of any other drag is not a PassObject.
                PassObject obj = (PassObject) event.getLocalState();

                ImageView ivdrag = (ImageView) obj.view;
                Drawable draw1 = ivdrag.getDrawable();
                Drawable draw2 = iv.getDrawable();

                // Drawables, tags and image_uris entries all move together. Dropping a
                // cell on itself changes nothing.
                ivdrag.setImageDrawable(draw2);
                iv.setImageDrawable(draw1);
                // The tags move with the drawables, so a later tap on either cell edits the image
                // it now shows.
                Object tag1 = ivdrag.getTag();
                ivdrag.setTag(iv.getTag());
                iv.setTag(tag1);
                Collage_1_1.swapUris(image_uris, ivdrag, iv, ivImg1, ivImg2, ivImg3);
                break;
        }

        return true;
    }

    /**
     * Inflates the layout and points image_uris at the activity's list. Gives each cell a
     * square-cornered colorPrimary background and wires tap, long-press and drop handling to it,
     * then loads list entries 0 to 2 into the cells.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootview = inflater.inflate(R.layout.fragment_collage_3_13, container, false);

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
        // Outline clipping exists from Lollipop on and makes the image follow the background's
        // rounded corners. On older versions the image stays rectangular above it.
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

        // Prefer the path Collage_1_1.getPath resolves, else fall back to the Uri itself.
        // When neither branch runs the cell gets no image or tag here.
        if(Collage_1_1.getPath(getActivity(),image_uris.get(0))!=null)
        {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(),image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // The tag holds the same value that was loaded, which onClick later parses back into
            // selectedUri.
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
     * Sets each side of every cell's margin to progress / 2 in pixels, using integer division. For
     * example, progress 15 gives 7 px per side, so two neighbouring cells end up 14 px apart.
     * setRotation writes the same margin fields, so whichever runs last wins.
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
     * The cast needs the container's parent in the layout to be a FrameLayout. Progress 20 puts 10
     * px around the whole collage.
     */
    public void setOuterMargin(int progress)
    {
        // for linearlayout
        FrameLayout.LayoutParams param1 =(FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        param1.setMargins(progress/2, progress/2, progress/2, progress/2);
        fl_Container_Fragment.setLayoutParams(param1);
    }

    /**
     * Rotates every cell by progress degrees and sets each margin to its absolute value. For
     * example, progress -12 tilts the cells 12 degrees counter-clockwise with 12 px margins,
     * replacing any margin from setInnerMargin.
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
     * Radius is progress pixels for all three backgrounds. Where outline clipping is on, the
     * images follow the same curve.
     */
    public void setCorners(int progress)
    {
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
    }
}
