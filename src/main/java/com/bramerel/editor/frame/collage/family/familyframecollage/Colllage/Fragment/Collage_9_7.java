/*
 * Shows a nine-cell photo collage whose cells can be tapped to edit, long-pressed and dragged to
 * swap, and restyled by outside calls. onCreateView points the static image_uris list at
 * CollageEditingActivity's uris list, loads entries 0 to 8 into the nine cells with Glide, and
 * stores each cell's source in its view tag. A tap records the chosen cell and its Uri in static
 * fields of CollageEditingActivity and starts ImageEditActivity with request code 20.
 * onActivityResult reads those same fields back to update that cell. setCorners, setInnerMargin,
 * setOuterMargin and setRotation change the shape drawables and layout params, so onCreateView
 * must have run before any of them.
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
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.TouchImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

import static android.app.Activity.RESULT_OK;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.uris;

/**
 * The fragment is the click and drag listener for all nine cells, so onClick tells cells apart by
 * view id and onDrag by the views it is handed.
 */
public class Collage_9_7 extends Fragment implements View.OnClickListener, View.OnDragListener{
    /**
     * Root of the inflated layout, set in onCreateView and returned from it.
     */
    public View rootview;

    /**
     * Static, so every instance shares it. onCreateView replaces this empty list with
     * CollageEditingActivity.uris, and later writes here change that same list. Indexes 0 to 8
     * belong to ivImg1 to ivImg9. Both loading and editing touch all nine indexes, so the list
     * needs at least nine entries; null entries are tolerated only at load time.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    public ImageView ivBackground;
    /**
     * The nine cells in index order. Each tag holds the source the cell currently shows: a
     * resolved path string, a Uri string, or, after an edit, a Uri object.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3,ivImg4,ivImg5,ivImg6,ivImg7,ivImg8,ivImg9;
    /**
     * Container moved by setOuterMargin; the cast there needs its parent to give it
     * FrameLayout.LayoutParams.
     */
    public LinearLayout fl_Container_Fragment;

    public Collage_9_7() {
        // Required empty public constructor
    }

    /**
     * Finishes the edit started by onClick, applying the edited image to the cell that was tapped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20 is handled, which is the code every onClick launch uses, and only
        // while the shared isChanged flag is set. A cancelled or unchanged edit leaves every cell
        // as it was.
        if (resultCode == RESULT_OK && requestCode == 20 && isChanged){
            // SelectedImg, set by onClick before the launch, picks the cell, and selectedUri holds
            // the edited image. For example "img3" writes index 2 and ivImg3. A value that matches
            // no branch, such as the empty string left by an earlier result, updates no cell.
            if (SelectedImg.equals("img1")){
                // The list entry, the shown image and the tag change together, so the model, the
                // view and the next tap all agree on the image.
                image_uris.set(0,selectedUri);

                ivImg1.setImageURI(selectedUri);

                ivImg1.setTag(selectedUri);
                // Cleared so that a later result without a fresh tap cannot update this cell
                // again.
                SelectedImg = "";
            } else if (SelectedImg.equals("img2")){
                image_uris.set(1,selectedUri);

                ivImg2.setImageURI(selectedUri);

                ivImg2.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img3")){
                image_uris.set(2,selectedUri);

                ivImg3.setImageURI(selectedUri);

                ivImg3.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img4")){
                image_uris.set(3,selectedUri);

                ivImg4.setImageURI(selectedUri);

                ivImg4.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img5")){
                image_uris.set(4,selectedUri);

                ivImg5.setImageURI(selectedUri);

                ivImg5.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img6")){
                image_uris.set(5,selectedUri);

                ivImg6.setImageURI(selectedUri);

                ivImg6.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img7")){
                image_uris.set(6,selectedUri);

                ivImg7.setImageURI(selectedUri);

                ivImg7.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img8")){
                image_uris.set(7,selectedUri);

                ivImg8.setImageURI(selectedUri);

                ivImg8.setTag(selectedUri);
                SelectedImg = "";
            } else if (SelectedImg.equals("img9")){
                image_uris.set(8,selectedUri);

                ivImg9.setImageURI(selectedUri);

                ivImg9.setTag(selectedUri);
                SelectedImg = "";
            }
            // Reset even when no branch matched, so the next result has to be flagged as changed
            // again.
            isChanged = false;
        }
    }

//Holds the view that is being dragged.

    public class PassObject {
        /**
         * Source cell of the drag, handed to onDrag through DragEvent.getLocalState.
         */
        public View view;
        public PassObject(View view) {
            this.view = view;
        }
    }

//Click Functionality of ImageView

    @Override
    public void onClick(View v) {
        // The cases differ only in the cell. Each one records the cell name for onActivityResult
        // and turns the cell's tag, a path or a Uri, back into a Uri through its string form.
        switch (v.getId()){
            case R.id.iv_Image1:
                SelectedImg = "img1";
                // Nothing is put into the Intent as extras; the choice travels only through the
                // static SelectedImg and selectedUri fields.
                selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an ImageEditActivity that is already
                // at the top of the task instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with code 20.
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image2:
                SelectedImg = "img2";
                selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent2,20);
                break;
            case R.id.iv_Image3:
                SelectedImg = "img3";
                selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent3,20);
                break;
            case R.id.iv_Image4:
                SelectedImg = "img4";
                selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent4 = new Intent(getActivity(), ImageEditActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent4,20);
                break;
            case R.id.iv_Image5:
                SelectedImg = "img5";
                selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent5 = new Intent(getActivity(), ImageEditActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent5,20);
                break;
            case R.id.iv_Image6:
                SelectedImg = "img6";
                selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent6 = new Intent(getActivity(), ImageEditActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent6,20);
                break;
            case R.id.iv_Image7:
                SelectedImg = "img7";
                selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent7 = new Intent(getActivity(), ImageEditActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent7,20);
                break;
            case R.id.iv_Image8:
                SelectedImg = "img8";
                selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                Intent intent8 = new Intent(getActivity(), ImageEditActivity.class);
                intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent8,20);
                break;
            case R.id.iv_Image9:
                SelectedImg = "img9";
                selectedUri = Uri.parse(String.valueOf(ivImg9.getTag()));
                Intent intent9 = new Intent(getActivity(), ImageEditActivity.class);
                intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent9,20);
                break;
        }
    }

//Drag functionality of Drag Listener

    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty; the drop side reads only the local state passed below.
            ClipData data = ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The PassObject local state is seen only by drag listeners in the same activity, and
            // it is how onDrag finds the source cell. Flags 0 gives a plain local drag.
            view.startDrag(data, shadowBuilder, new PassObject(view), 0);
            // Consuming the long press stops the same gesture from also firing the tap's click
            // listener.
            return true;
        }
    }

//Triggered onDrag Functionality of View: swaps images and tags of the two views

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only the drop is acted on; every other drag event goes straight to the return.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) v;
            // The source comes from the PassObject built in dragTouchListener. Dropping a cell on
            // itself swaps it with itself and changes nothing.
            ImageView source = (ImageView) ((PassObject) event.getLocalState()).view;
            // Both drawables are read before either is set, so the swap needs no temporary copy.
            Drawable sourceDrawable = source.getDrawable();
            Drawable targetDrawable = target.getDrawable();
            source.setImageDrawable(targetDrawable);
            target.setImageDrawable(sourceDrawable);
            // The tags and image_uris entries are swapped together with the drawables so that a
            // later click on either cell opens, and its edit replaces, the image it now shows.
            Object targetTag = v.getTag();
            v.setTag(source.getTag());
            source.setTag(targetTag);
            Collage_1_1.swapUris(image_uris, target, source, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
        }
        // Returning true for every action, ACTION_DRAG_STARTED included, keeps each cell receiving
        // the rest of the drag, so its drop arrives here.
        return true;
    }

//OnCreate setting all initial variables and assign functionality to all items of fragment

    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6,shapeDrawable7,shapeDrawable8,shapeDrawable9;

    /**
     * Each cell is set up in the same order: background shape, listeners, outline clipping, then
     * image loading from image_uris.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_collage_9_7, container, false);

        // A reference assignment, not a copy. From here on image_uris and
        // CollageEditingActivity.uris are one list, so the set calls in onActivityResult change
        // the activity's list too.
        image_uris = uris;

        // Each cell gets its own GradientDrawable so setCorners can change all nine radii later.
        // They start as square rectangles in the primary color.
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0f);
        shapeDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0f);
        shapeDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable3 = new GradientDrawable();
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0f);
        shapeDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable4 = new GradientDrawable();
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0f);
        shapeDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable5 = new GradientDrawable();
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0f);
        shapeDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable6 = new GradientDrawable();
        shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable6.setCornerRadius(0f);
        shapeDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0f);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0f);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable9 = new GradientDrawable();
        shapeDrawable9.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable9.setCornerRadius(0f);
        shapeDrawable9.setColor(getResources().getColor(R.color.colorPrimary));

        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Long press starts a drag, a tap opens the editor, and the cell also accepts drops. All
        // nine cells get these same three listeners.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // Clipping to the outline makes the image follow the rounded corners of its background
        // shape. The call exists only from Lollipop on, so older versions keep square edges.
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

        ivImg7 = rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg7.setClipToOutline(true);
        }

        ivImg8 = rootview.findViewById(R.id.iv_Image8);
        ivImg8.setOnLongClickListener(new dragTouchListener());
        ivImg8.setOnClickListener(this);
        ivImg8.setOnDragListener(this);
        ivImg8.setBackground(shapeDrawable8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg8.setClipToOutline(true);
        }

        ivImg9 = rootview.findViewById(R.id.iv_Image9);
        ivImg9.setOnLongClickListener(new dragTouchListener());
        ivImg9.setOnClickListener(this);
        ivImg9.setOnDragListener(this);
        ivImg9.setBackground(shapeDrawable9);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg9.setClipToOutline(true);
        }

        // Each cell first tries the path that Collage_1_1.getPath gives for its Uri. When that is
        // not null, Glide loads the path, no_image shows while it loads, and the tag keeps the
        // path string.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else {
            // Fallback when no path resolves. It loads the Uri itself and tags the full
            // Uri string, so onClick passes the complete Uri on. A null entry leaves the cell
            // without an image and without a tag.
            if (image_uris.get(0) != null){
                Glide.with(getActivity()).load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }
        // Cells 2 to 9 repeat the same two-step load for indexes 1 to 8.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else {
            if (image_uris.get(1) != null){
                Glide.with(getActivity()).load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else {
            if (image_uris.get(2) != null){
                Glide.with(getActivity()).load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else {
            if (image_uris.get(3) != null){
                Glide.with(getActivity()).load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else {
            if (image_uris.get(4) != null){
                Glide.with(getActivity()).load(image_uris.get(4))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else {
            if (image_uris.get(5) != null){
                Glide.with(getActivity()).load(image_uris.get(5))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg6);
                ivImg6.setTag(image_uris.get(5).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(6)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));
        } else {
            if (image_uris.get(6) != null){
                Glide.with(getActivity()).load(image_uris.get(6))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg7);
                ivImg7.setTag(image_uris.get(6).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(7)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(7)));
        } else {
            if (image_uris.get(7) != null){
                Glide.with(getActivity()).load(image_uris.get(7))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg8);
                ivImg8.setTag(image_uris.get(7).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(), image_uris.get(8)) != null){
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(8)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg9);
            ivImg9.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(8)));
        } else {
            if (image_uris.get(8) != null){
                Glide.with(getActivity()).load(image_uris.get(8))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg9);
                ivImg9.setTag(image_uris.get(8).toString());
            }
        }
        // Returned for the framework to attach. The cells and drawables assigned above are what
        // the setter methods below rely on.
        return rootview;
    }

//On Resume of this Fragment

    @Override
    public void onResume() {
        // No extra work on resume; the cells keep whatever state drags and edits left them in.
        super.onResume();
    }

//set Corners Of View

    public void setCorners(int progress) {
        // progress is used directly as the corner radius in pixels, so 30 gives 30px corners on
        // every cell. The change shows because each cell's background is one of these drawables
        // and the cell is clipped to its outline.
        shapeDrawable1.setCornerRadius(progress);
        shapeDrawable2.setCornerRadius(progress);
        shapeDrawable3.setCornerRadius(progress);
        shapeDrawable4.setCornerRadius(progress);
        shapeDrawable5.setCornerRadius(progress);
        shapeDrawable6.setCornerRadius(progress);
        shapeDrawable7.setCornerRadius(progress);
        shapeDrawable8.setCornerRadius(progress);
        shapeDrawable9.setCornerRadius(progress);
    }

//set Inner Margins in between image

    public void setInnerMargin(int progress) {
        // The cast needs each cell to sit in a LinearLayout. Every cell gets the same margin on
        // all four sides.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Half per side, so two neighbouring cells end up about progress pixels apart. Progress 15
        // gives a margin of 7 by integer division, so the gap is 14.
        int margin = progress / 2;
        params.setMargins(margin,margin,margin,margin);
        // The params are set back so that the view requests a new layout with the changed margins.
        ivImg1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg5.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg6.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg7.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg8.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg9.setLayoutParams(params);
    }

//set Outer Margins around the container

    public void setOuterMargin(int progress) {
        // The cast relies on the container's parent being a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        // Progress 40 gives 20px on each side of the container; odd values lose half a pixel per
        // side to integer division.
        int margin = progress / 2;
        params.setMargins(margin,margin,margin,margin);
        fl_Container_Fragment.setLayoutParams(params);
    }


//set rotation of View

    public void setRotation(int progress) {
        // The absolute value becomes every cell's margin, so a rotation of -20 degrees also gives
        // 20px margins. This overwrites the margins from setInnerMargin, and whichever of the two
        // methods runs last decides them.
        int margin = Math.abs(progress);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg1.setLayoutParams(params);
        // View rotation is in degrees around the view's pivot, which by default is its center; a
        // positive value turns it clockwise.
        ivImg1.setRotation(progress);

        params = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg2.setLayoutParams(params);
        ivImg2.setRotation(progress);

        params = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg3.setLayoutParams(params);
        ivImg3.setRotation(progress);

        params = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg4.setLayoutParams(params);
        ivImg4.setRotation(progress);

        params = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg5.setLayoutParams(params);
        ivImg5.setRotation(progress);

        params = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg6.setLayoutParams(params);
        ivImg6.setRotation(progress);

        params = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg7.setLayoutParams(params);
        ivImg7.setRotation(progress);

        params = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg8.setLayoutParams(params);
        ivImg8.setRotation(progress);

        params = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        params.setMargins(margin,margin,margin,margin);
        ivImg9.setLayoutParams(params);
        ivImg9.setRotation(progress);
    }
}
