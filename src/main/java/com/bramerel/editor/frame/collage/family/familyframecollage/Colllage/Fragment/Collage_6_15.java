/*
 * Shows a six-tile photo collage whose images come from the shared Uri list of
 * CollageEditingActivity, and lets the user edit or rearrange the tiles. onCreateView binds six
 * TouchImageView tiles to this fragment's click and drag handlers, gives each a rectangular
 * GradientDrawable background, and loads each image with Glide, keeping its path or Uri in the
 * tile's tag. A click stores the tile's label and Uri in static fields of CollageEditingActivity
 * and opens ImageEditActivity; onActivityResult reads those same fields back to replace that
 * tile's image and list entry. A long press starts a drag, and the drop swaps images, tags and
 * scale types between two tiles. Public setters change rotation, margins and corner radius from
 * outside.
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
 * The fragment itself is the click and drag listener for all six tiles, so onClick and onDrag tell
 * tiles apart by view id or by the views handed in.
 */
public class Collage_6_15 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    public View rootview;
    /**
     * Static, so every instance shares it; after onCreateView it refers to the same list object as
     * CollageEditingActivity.uris, and set() calls here change that list too.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * Tile N maps to index N-1 of image_uris and to the label "imgN" used in onClick and
     * onActivityResult.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5,ivImg6;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Kept as fields so setCorners can change each tile's radius later; they start square with the
     * primary color, which shows wherever a tile's image does not cover it.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_6_15,container,false);
        // Copies the reference, not the contents, so both names point at one list.
        image_uris = CollageEditingActivity.uris;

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
        // Each tile gets its own long-click listener; a long press starts the drag that onDrag
        // completes on another tile.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Outline clipping exists only from API 21; there it clips the photo to the background's
        // outline so the radius from setCorners rounds the image too, while older versions draw
        // the photo unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ivImg6.setClipToOutline(true);
        }

        // The resolved file path is preferred. Only when it is null is the Uri itself used,
        // with the Uri's string form as the tag. If both are null the tile keeps no image and no
        // tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null)
        {
            // Glide shows the no_image drawable until loading finishes; the tag set next is what
            // onClick turns back into a Uri and what a drop exchanges between tiles.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        }
        else if (image_uris.get(0) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        // Every remaining tile repeats the same rule with the next index, so image_uris must hold
        // at least six entries or get() throws IndexOutOfBoundsException.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        }
        else if (image_uris.get(1) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        }
        else if (image_uris.get(2) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        }
        else if (image_uris.get(3) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        }
        else if (image_uris.get(4) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null)
        {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        }
        else if (image_uris.get(5) != null)
        {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }
        // The tiles, their backgrounds and the container are all bound by now, which the setters
        // below depend on.
        return rootview;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(View view)
    {
        // Only the six tile ids lead anywhere; every case follows the same pattern with its own
        // label and tile.
        switch (view.getId())
        {
            case R.id.iv_Image1:
            {
                // These static fields are the handoff: the label tells onActivityResult which tile
                // to update when the editor returns.
                CollageEditingActivity.SelectedImg = "img1";
                // String.valueOf copes with both tag types, a String path from onCreateView or a
                // Uri set by onActivityResult or moved by a drop; a Uri tag becomes its string
                // form and is parsed back here.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP removes activities stacked above an existing ImageEditActivity, and
                // SINGLE_TOP reuses that instance if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult, which checks for request code 20.
                startActivityForResult(intent, 20);
                return;
            }
            case R.id.iv_Image2:
            {
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            }
            case R.id.iv_Image3:
            {
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            }
            case R.id.iv_Image4:
            {
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            }
            case R.id.iv_Image5:
            {
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            }
            case R.id.iv_Image6:
            {
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 20);
                return;
            }
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold; if the editor returns cancelled or isChanged is false, the tile
        // keeps its image and the static label stays as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged)
        {
            if (CollageEditingActivity.SelectedImg.equals("img1"))
            {
                // Writes the edited Uri into the shared list, loads it directly without Glide, and
                // stores the Uri object itself as the tag, which onClick and onDrag both accept.
                image_uris.set(0,CollageEditingActivity.selectedUri);
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the label keeps a stale value from matching a later result.
                CollageEditingActivity.SelectedImg = "";
            }
            else if (CollageEditingActivity.SelectedImg.equals("img2"))
            {
                image_uris.set(1,CollageEditingActivity.selectedUri);
                ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                ivImg2.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            else if (CollageEditingActivity.SelectedImg.equals("img3"))
            {
                image_uris.set(2,CollageEditingActivity.selectedUri);
                ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                ivImg3.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            else if (CollageEditingActivity.SelectedImg.equals("img4"))
            {
                image_uris.set(3,CollageEditingActivity.selectedUri);
                ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                ivImg4.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            else if (CollageEditingActivity.SelectedImg.equals("img5"))
            {
                image_uris.set(4,CollageEditingActivity.selectedUri);
                ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            else if (CollageEditingActivity.SelectedImg.equals("img6"))
            {
                image_uris.set(5,CollageEditingActivity.selectedUri);
                ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Reset whenever the first condition passed, even if no label matched, so the next
            // result needs a fresh change.
            CollageEditingActivity.isChanged = false;
        }
    }

    /**
     * Rotates every tile by value degrees and sets all four margins to its absolute value; for
     * example -15 gives a margin of 15 on each side and a -15 degree rotation. Each parent must be
     * a LinearLayout for the cast, and these margins replace any set by setInnerMargin, so the
     * last call wins.
     */
    public void setRotation(int value)
    {
        int modValue = Math.abs(value);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params1.setMargins(modValue, modValue, modValue, modValue);
        ivImg1.setLayoutParams(params1);
        ivImg1.setRotation(value);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params2.setMargins(modValue, modValue, modValue, modValue);
        ivImg2.setLayoutParams(params2);
        ivImg2.setRotation(value);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params3.setMargins(modValue, modValue, modValue, modValue);
        ivImg3.setLayoutParams(params3);
        ivImg3.setRotation(value);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params4.setMargins(modValue, modValue, modValue, modValue);
        ivImg4.setLayoutParams(params4);
        ivImg4.setRotation(value);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params5.setMargins(modValue, modValue, modValue, modValue);
        ivImg5.setLayoutParams(params5);
        ivImg5.setRotation(value);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params6.setMargins(modValue, modValue, modValue, modValue);
        ivImg6.setLayoutParams(params6);
        ivImg6.setRotation(value);
    }

    /**
     * Gives each side half of value, so two neighbouring tiles together show about value between
     * them; integer division means 9 gives 4 per side and 8 between tiles, and 1 gives 0.
     */
    public void setInnerMargin(int value)
    {
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params2.setMargins(value/2, value/2, value/2, value/2);
        ivImg1.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params3.setMargins(value/2, value/2, value/2, value/2);
        ivImg2.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params4.setMargins(value/2, value/2, value/2, value/2);
        ivImg3.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params5.setMargins(value/2, value/2, value/2, value/2);
        ivImg4.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params6.setMargins(value/2, value/2, value/2, value/2);
        ivImg5.setLayoutParams(params6);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params7.setMargins(value/2, value/2, value/2, value/2);
        ivImg6.setLayoutParams(params7);
    }
    /**
     * Halves value the same way but applies it to the container, whose parent must be a
     * FrameLayout for this cast.
     */
    public void setOuterMargin(int value)
    {
        FrameLayout.LayoutParams params6 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params6.setMargins(value/2, value/2, value/2, value/2);
        fl_Container_Fragment.setLayoutParams(params6);
    }
    /**
     * Changes the six background drawables in place, in pixels; the tiles already use them, and on
     * API 21 and later their outlines also clip the photos.
     */
    public void setCorners(int value)
    {
        shapeDrawable1.setCornerRadius(value);
        shapeDrawable2.setCornerRadius(value);
        shapeDrawable3.setCornerRadius(value);
        shapeDrawable4.setCornerRadius(value);
        shapeDrawable5.setCornerRadius(value);
        shapeDrawable6.setCornerRadius(value);
    }
    /**
     * Wraps the dragged tile so it can travel as the drag's local state and be read back in
     * onDrag.
     */
    public class PassObject
    {
        public View view;
        public PassObject(View view)
        {
            super();
            this.view = view;
        }
    }
    /**
     * One instance per tile; it only starts the drag, while the drop is handled by onDrag.
     */
    private final class dragTouchListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view)
        {
            // The clip data carries no content the drop uses; the shadow is drawn from the tile
            // and the PassObject passes the tile itself. Flags 0 keeps the drag inside this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new Collage_6_15.PassObject(view), 0);
            // Returning true consumes the long press, so the same press does not also fire
            // onClick.
            return true;
        }
    }
    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, is what lets each tile
     * receive the drop; only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View view, DragEvent event)
    {
        if (event.getAction() == DragEvent.ACTION_DROP)
        {
            // Views
            ImageView target = (ImageView) view;
            // If a tile is dropped on itself, source and target are the same view and every swap
            // below leaves it as it was.
            ImageView source = (ImageView) ((Collage_6_15.PassObject) event.getLocalState()).view;
            Drawable sourceDrawable = source.getDrawable();
            Drawable targetDrawable = target.getDrawable();
            // The source takes the target's previous scale type, while the target always ends up
            // CENTER_CROP with bounds adjusted to the image.
            source.setScaleType(target.getScaleType());
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
            target.setAdjustViewBounds(true);

            // Tags may hold a String path or a Uri
            Object sourceTag = source.getTag();
            Object targetTag = target.getTag();
            // Reset target and refresh
            source.setImageResource(0);
            target.setImageResource(0);
            target.setImageDrawable(sourceDrawable);
            source.setImageDrawable(targetDrawable);
            // Reset tags
            source.setTag(targetTag);
            target.setTag(sourceTag);
            // Called only after drawables and tags are exchanged, with the list, both dropped
            // views and all six tiles.
            Collage_1_1.swapUris(image_uris, source, target, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        // Every drag event, including those for other actions, reports itself handled.
        return true;
    }
}
