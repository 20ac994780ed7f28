/*
 * Shows an eight-tile photo collage and lets the user reorder, edit and restyle the tiles.
 * onCreateView gives every tile the same long-press, click and drop handlers and a plain rectangle
 * background, then loads list entry n-1 into tile n with Glide and stores the resolved path or Uri
 * string in the tile's tag. A long press starts a drag that carries the source view; a drop swaps
 * drawables and tags and calls Collage_1_1.swapUris with the shared list. A click records the tile
 * in static fields of CollageEditingActivity and opens ImageEditActivity, whose result
 * onActivityResult writes back. The margin, corner and rotation setters read the view fields, so
 * they only work after onCreateView has run.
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

public class Collage_8_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at the very
     * list object held in CollageEditingActivity.uris, so the set() calls in onActivityResult
     * change that list too. It must hold at least eight entries, or get(7) in onCreateView throws
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * One drawable per tile, each the background of exactly one tile. All start with the same
     * color and a zero radius, and setCorners changes all eight together.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3,shapeDrawable4,shapeDrawable5,shapeDrawable6,shapeDrawable7,shapeDrawable8;
    /**
     * setOuterMargin casts its layout params to FrameLayout.LayoutParams, so the layout must keep
     * this view directly inside a FrameLayout.
     */
    public LinearLayout fl_Container_Fragment;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4,ivImg5, ivImg6, ivImg7, ivImg8;
    public ImageView ivBackground;
    public View rootview;

    public Collage_8_1() {
        // Required empty public constructor
    }
    /**
     * Given to every tile as its long-press handler, so a long press starts a drag instead of a
     * click.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        dragTouchListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data holds nothing useful; the drop handler finds the source tile through
            // the local state object passed to startDrag, not through the clip.
            ClipData clipData = ClipData.newPlainText("", "");
            // The local state is handed only to views in this app's own drag session. Returning
            // true consumes the long press, so releasing the finger does not also fire onClick and
            // open the editor.
            view.startDrag(clipData, new View.DragShadowBuilder(view), new PassObject(view), 0);
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can get it back from DragEvent.getLocalState() and cast it.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }
    /**
     * Returns true for every drag event, including ACTION_DRAG_STARTED. Returning false there
     * would stop the tile from receiving later events for that drag, including the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // ACTION_DROP: swap images and tags between the dragged view and the drop target
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Both casts assume that only the eight tiles carry this listener and start drags.
            // Dropping a tile on itself swaps each value with itself, so nothing changes.
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((PassObject) dragEvent.getLocalState()).view;
            // The dragged drawable is kept in a local first, because the next line overwrites it
            // with the target's drawable.
            Drawable draggedDrawable = imageView2.getDrawable();
            imageView2.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(draggedDrawable);
            // The tags are swapped with the same temporary-value pattern. The tag is what onClick
            // later turns into the Uri sent to the editor, so it must move with the image.
            Object targetTag = view.getTag();
            view.setTag(imageView2.getTag());
            imageView2.setTag(targetTag);
            // Runs after the views and tags have been swapped, and passes the shared list together
            // with all eight tiles.
            Collage_1_1.swapUris(image_uris, imageView, imageView2, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootview = inflater.inflate(R.layout.fragment_collage_8_1, container, false);
        // Must run before the image loading below, which reads entries 0 to 7 from this list.
        image_uris = CollageEditingActivity.uris;
        // initialize
        shapeDrawable1 = new GradientDrawable();
        // Radius 0 gives square corners until setCorners is called. The same three-step setup
        // repeats for drawables 2 to 8.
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
        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));
        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));
        // These lookups only succeed if fragment_collage_8_1 declares every id used here; a
        // missing id leaves the field null and the next call on it throws.
        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);
        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Each tile gets its own long-press listener, while click and drag events for all eight
        // tiles go to this fragment's onClick and onDrag.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        // The tile's background is its own drawable. On API 21 and later, clipToOutline clips the
        // image to that drawable's outline, so the radius from setCorners also rounds the photo;
        // on older versions only the background is rounded.
        ivImg1.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivImg1.setClipToOutline(true);
        }
        // Tiles 2 to 8 repeat tile 1's setup exactly, each with its own drawable.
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
        // Collage_1_1.getPath is called up to three times for the same entry: once for the test,
        // once for the load and once for the tag. When it returns a path, that path string is
        // loaded and stored as the tag.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(0)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg1);
            // onClick later passes this tag through Uri.parse. For a plain file path, that gives a
            // Uri with only a path and no scheme.
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));

        } else {
            // If no file path can be resolved, the Uri itself is loaded, and the tag keeps the
            // full Uri string. A null entry leaves the tile with no image and no tag.
            if (image_uris.get(0) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(0))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg1);
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }
        // Same pattern for tile 2 with entry 1. Each following block pairs tile n with entry n-1,
        // up to tile 8 with entry 7.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(1)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));

        } else {
            if (image_uris.get(1) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(1))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }
        }
        // Tile 3 with entry 2; the placeholder shows until Glide finishes loading or if the load
        // fails.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(2)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));

        } else {
            if (image_uris.get(2) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(2))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }

        // Tile 4 with entry 3, using the same path-first, Uri-second fallback.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(3)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(3)))
                    .placeholder(R.drawable.no_image)
                    .into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));

        } else {
            if (image_uris.get(3) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(3))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }
        // Tile 5 with entry 4.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(4)) != null) {
            Glide.with(getActivity()).
                    load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).
                    placeholder(R.drawable.no_image).
                    into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));

        } else {
            if (image_uris.get(4) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(4))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }
        // Tile 6 with entry 5.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(5)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image)
                    .into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));

        } else {
            if (image_uris.get(5) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(5))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg6);
                ivImg6.setTag(image_uris.get(5).toString());
            }
        }
        // Tile 7 with entry 6.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(6)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(6))).placeholder(R.drawable.no_image)
                    .into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(6)));

        } else {
            if (image_uris.get(6) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(6))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg7);
                ivImg7.setTag(image_uris.get(6).toString());
            }
        }
        // Tile 8 with entry 7, the last index this fragment reads.
        if (Collage_1_1.getPath(getActivity(), image_uris.get(7)) != null) {
            Glide.with(getActivity())
                    .load(Collage_1_1.getPath(getActivity(), image_uris.get(7))).placeholder(R.drawable.no_image)
                    .into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(7)));

        } else {
            if (image_uris.get(7) != null) {
                Glide.with(getActivity())
                        .load(image_uris.get(7))
                        .placeholder(R.drawable.no_image)
                        .into(ivImg8);
                ivImg8.setTag(image_uris.get(7).toString());
            }
        }
        // The views are returned with their loads still running; Glide fills them in later.
        return rootview;
    }

    @Override
    public void onClick(View view) {
        // Each case differs only in the tile it reads and the label it stores, from "img1" to
        // "img8". onActivityResult uses the same labels to find the tile to update.
        switch (view.getId()) {
            case R.id.iv_Image1: {
                CollageEditingActivity.SelectedImg = "img1";
                // The tag may be a String (set at load time or by a drop) or a Uri (set by
                // onActivityResult); String.valueOf covers both through toString. A tile with no
                // tag gives the text "null", which Uri.parse turns into a Uri instead of throwing.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task is
                // brought back and given the intent through onNewIntent, and the activities above
                // it are closed, instead of a second copy being started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only one onActivityResult below accepts.
                startActivityForResult(intent, 20);
            }
            break;
            // Tile 2: same steps with label "img2".
            case R.id.iv_Image2: {
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;
            // Tile 3: same steps with label "img3".
            case R.id.iv_Image3: {

                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;
            // Tile 4: same steps with label "img4".
            case R.id.iv_Image4: {
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;
            // Tile 5: same steps with label "img5".
            case R.id.iv_Image5: {
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;
            // Tile 6: same steps with label "img6".
            case R.id.iv_Image6: {
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;
            // Tile 7: same steps with label "img7".
            case R.id.iv_Image7: {
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;
            // Tile 8: same steps with label "img8".
            case R.id.iv_Image8: {
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
            }
            break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three conditions must all hold: the editor returned RESULT_OK, the request is the one
        // from onClick, and the shared isChanged flag is set. If isChanged is false, an OK result
        // still leaves the tile and the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isChanged) {
            // The label stored by onClick picks the slot. For example, "img3" writes index 2 of
            // the shared list and ivImg3.
            if (CollageEditingActivity.SelectedImg.equals("img1")) {
                image_uris.set(0, CollageEditingActivity.selectedUri);
                // setImageURI loads the image directly rather than through Glide, so no
                // placeholder shows. The tag becomes a Uri object, which onClick still handles
                // through String.valueOf.
                ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                ivImg1.setTag(CollageEditingActivity.selectedUri);
                // Clearing the label means a later result that arrives without a new click matches
                // no branch.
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
             else if (CollageEditingActivity.SelectedImg.equals("img5")) {
                image_uris.set(4, CollageEditingActivity.selectedUri);
                ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                ivImg5.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
             else if (CollageEditingActivity.SelectedImg.equals("img6")) {
                image_uris.set(5, CollageEditingActivity.selectedUri);
                ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                ivImg6.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
             else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                image_uris.set(6, CollageEditingActivity.selectedUri);
                ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                ivImg7.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
             else if (CollageEditingActivity.SelectedImg.equals("img8")) {
                image_uris.set(7, CollageEditingActivity.selectedUri);
                ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                ivImg8.setTag(CollageEditingActivity.selectedUri);
                CollageEditingActivity.SelectedImg = "";
            }
            // Reset whenever the first check passes, even if the label matched none of the eight
            // branches, so the next edit has to set the flag again.
            CollageEditingActivity.isChanged = false;
        }
    }
    /**
     * Each side of every tile gets half the value, so two neighbouring tiles end up innerMargin
     * apart. For example, 10 gives 5 on each side and a gap of 5+5=10 between tiles, but only 5 at
     * the outer edge. Integer division drops odd remainders: 7 gives 3 per side and a gap of 6.
     * The casts require each tile's parent to be a LinearLayout.
     */
    public void setInnerMargin(int innerMargin) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(innerMargin/2,innerMargin/2,innerMargin/2,innerMargin/2);
        // setLayoutParams is what requests a new layout, so the changed margins show up.
        ivImg1.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)  ivImg2.getLayoutParams();
        layoutParams2.setMargins(innerMargin/2,innerMargin/2,innerMargin/2,innerMargin/2);
        ivImg2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams)  ivImg3.getLayoutParams();
        layoutParams3.setMargins(innerMargin/2,innerMargin/2,innerMargin/2,innerMargin/2);
        ivImg3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams)  ivImg4.getLayoutParams();
        layoutParams4.setMargins(innerMargin/2,innerMargin/2,innerMargin/2,innerMargin/2);
        ivImg4.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams)  ivImg5.getLayoutParams();
        layoutParams5.setMargins(innerMargin/2,innerMargin/2,innerMargin/2,innerMargin/2);
        ivImg5.setLayoutParams(layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams)  ivImg6.getLayoutParams();
        layoutParams6.setMargins(innerMargin/2,innerMargin/2,innerMargin/2,innerMargin/2);
        ivImg6.setLayoutParams(layoutParams6);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams)  ivImg7.getLayoutParams();
        layoutParams7.setMargins(innerMargin/2,innerMargin/2,innerMargin/2,innerMargin/2);
        ivImg7.setLayoutParams(layoutParams7);
        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams)  ivImg8.getLayoutParams();
        layoutParams8.setMargins(innerMargin/2,innerMargin/2,innerMargin/2,innerMargin/2);
        ivImg8.setLayoutParams(layoutParams8);

    }

    /**
     * The container gets half the value on each side; for example, 20 gives 10 on every side. The
     * cast requires a FrameLayout parent.
     */
    public void setOuterMargin(int outerMargin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(outerMargin/2,outerMargin/2,outerMargin/2,outerMargin/2);
        fl_Container_Fragment.setLayoutParams(layoutParams);

    }

    /**
     * The value is a radius in pixels, applied to all eight backgrounds at once. On API 21 and
     * later, the clip set in onCreateView makes the photos follow the same rounded outline.
     */
    public void setCorners(int corners) {
        shapeDrawable1.setCornerRadius(corners);
        shapeDrawable2.setCornerRadius(corners);
        shapeDrawable3.setCornerRadius(corners);
        shapeDrawable4.setCornerRadius(corners);
        shapeDrawable5.setCornerRadius(corners);
        shapeDrawable6.setCornerRadius(corners);
        shapeDrawable7.setCornerRadius(corners);
        shapeDrawable8.setCornerRadius(corners);
    }
    /**
     * Each tile gets a margin of |rotation| pixels on every side and is rotated by rotation
     * degrees, positive clockwise. For example, -15 gives margins of 15 and a 15°
     * counter-clockwise tilt. These margins replace any set by setInnerMargin, and the reverse is
     * also true: whichever setter runs last decides the margins.
     */
    public void setRotation(int rotation){
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        layoutParams1.setMargins(Math.abs(rotation), Math.abs(rotation),  Math.abs(rotation),  Math.abs(rotation));
        ivImg1.setLayoutParams(layoutParams1);
        // Rotation is applied after the margin change and turns the tile around its pivot, which
        // is its center by default.
        ivImg1.setRotation(rotation);
        LinearLayout.LayoutParams layoutParams2 =(LinearLayout.LayoutParams)  ivImg2.getLayoutParams();
        layoutParams2.setMargins(Math.abs(rotation), Math.abs(rotation),  Math.abs(rotation),  Math.abs(rotation));
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(rotation);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams)  ivImg3.getLayoutParams();
        layoutParams3.setMargins(Math.abs(rotation), Math.abs(rotation),  Math.abs(rotation),  Math.abs(rotation));
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(rotation);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(Math.abs(rotation), Math.abs(rotation),  Math.abs(rotation),  Math.abs(rotation));
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(rotation);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams)  ivImg5.getLayoutParams();
        layoutParams5.setMargins(Math.abs(rotation), Math.abs(rotation),  Math.abs(rotation),  Math.abs(rotation));
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation(rotation);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams)  ivImg6.getLayoutParams();
        layoutParams6.setMargins(Math.abs(rotation), Math.abs(rotation),  Math.abs(rotation),  Math.abs(rotation));
        ivImg6.setLayoutParams(layoutParams6);
        ivImg6.setRotation(rotation);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(Math.abs(rotation), Math.abs(rotation),  Math.abs(rotation),  Math.abs(rotation));
        ivImg7.setLayoutParams(layoutParams7);
        ivImg7.setRotation(rotation);
        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(Math.abs(rotation), Math.abs(rotation),  Math.abs(rotation),  Math.abs(rotation));
        ivImg8.setLayoutParams(layoutParams8);
        ivImg8.setRotation(rotation);
    }
}
