/*
 * Shows a nine-tile photo collage and lets the user edit, swap and restyle the tiles. onCreateView
 * takes the shared Uri list from CollageEditingActivity.uris, loads slot i into tile i+1 with
 * Glide, and stores each tile's source in its view tag. A tap records the slot and its Uri in
 * static fields of CollageEditingActivity and opens ImageEditActivity; onActivityResult reads
 * those fields back and writes the new Uri into both the list and the tile. A long press starts a
 * drag that onDrag turns into a swap of two tiles, and the public setters change corners, margins
 * and rotation on views built in onCreateView.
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
 * One fragment instance is both the click listener and the drag listener for all nine tiles, so
 * each callback tells tiles apart by view id or by the view passed in rather than by separate
 * listener objects.
 */
public class Collage_9_2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootview;
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9;
    /**
     * Static, so every instance of this class shares one list; entry i belongs to ivImg(i+1).
     * onCreateView replaces it with the activity's list, and onActivityResult and onDrag change it
     * in place.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * One background drawable per tile, kept in fields so setCorners can change their radius after
     * they are attached to the views.
     */
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6,
            shapeDrawable7, shapeDrawable8, shapeDrawable9;


    /**
     * Finishes the edit round trip started in onClick, which puts the slot name in SelectedImg and
     * expects ImageEditActivity to leave the result in selectedUri with isChanged set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 20 is applied, so a cancelled edit leaves the
        // tile and list untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // isChanged gates the update: if the editor returned OK without setting it,
                // nothing is written and the flag stays false.
                if (CollageEditingActivity.isChanged) {
                    // SelectedImg picks the slot, for example "img3" maps to list index 2 and
                    // ivImg3. After the write it is reset to "" so a later result cannot reuse a
                    // stale slot; a name outside img1 to img9 updates nothing.
                    if (CollageEditingActivity.SelectedImg.equals("img1")) {
                        // List.set needs index 8 to exist, so the list must hold at least nine
                        // entries, the same condition onCreateView relies on.
                        image_uris.set(0, CollageEditingActivity.selectedUri);
                        ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                        // Here the tag becomes a Uri object, whereas onCreateView stores a String;
                        // onClick reads it through String.valueOf, so both forms yield the same
                        // text.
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
                    } else if (CollageEditingActivity.SelectedImg.equals("img7")) {
                        image_uris.set(6, CollageEditingActivity.selectedUri);
                        ivImg7.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg7.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img8")) {
                        image_uris.set(7, CollageEditingActivity.selectedUri);
                        ivImg8.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg8.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    } else if (CollageEditingActivity.SelectedImg.equals("img9")) {
                        image_uris.set(8, CollageEditingActivity.selectedUri);
                        ivImg9.setImageURI(CollageEditingActivity.selectedUri);
                        ivImg9.setTag(CollageEditingActivity.selectedUri);
                        CollageEditingActivity.SelectedImg = "";
                    }
                    // Cleared after any slot branch so the next OK result is ignored unless the
                    // editor sets the flag again.
                    CollageEditingActivity.isChanged = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All nine cases follow the same pattern, differing only in the slot name and which tile's
        // tag is read.
        switch (v.getId()) {
            case R.id.iv_Image1: {
                CollageEditingActivity.SelectedImg = "img1";
                // The tag holds either the path from Collage_1_1.getPath or the Uri string, and
                // Uri.parse rebuilds a Uri from that text so the editor gets the image currently
                // shown in the tile.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImageEditActivity already on the task stack
                // and drops the activities above it, instead of stacking a second editor.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only one onActivityResult checks, so any other code would
                // send results there that it ignores.
                startActivityForResult(intent, 20);

                break;
            }
            case R.id.iv_Image2: {
                CollageEditingActivity.SelectedImg = "img2";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image3: {
                CollageEditingActivity.SelectedImg = "img3";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image4: {
                CollageEditingActivity.SelectedImg = "img4";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg4.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image5: {
                CollageEditingActivity.SelectedImg = "img5";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg5.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image6: {
                CollageEditingActivity.SelectedImg = "img6";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg6.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image7: {
                CollageEditingActivity.SelectedImg = "img7";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg7.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image8: {
                CollageEditingActivity.SelectedImg = "img8";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg8.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image9: {
                CollageEditingActivity.SelectedImg = "img9";
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg9.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_collage_9_2, container, false);
        // Assigns the activity's list reference, so later changes made here through image_uris
        // also appear in CollageEditingActivity.uris.
        image_uris = CollageEditingActivity.uris;

        // Each tile gets a square rectangle filled with the primary colour; radius 0 keeps corners
        // sharp until setCorners changes it, and the fill shows wherever the image leaves the tile
        // uncovered.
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

        shapeDrawable7 = new GradientDrawable();
        shapeDrawable7.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable7.setCornerRadius(0);
        shapeDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable8 = new GradientDrawable();
        shapeDrawable8.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable8.setCornerRadius(0);
        shapeDrawable8.setColor(getResources().getColor(R.color.colorPrimary));

        shapeDrawable9 = new GradientDrawable();
        shapeDrawable9.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable9.setCornerRadius(0);
        shapeDrawable9.setColor(getResources().getColor(R.color.colorPrimary));


        fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);
        ivBackground = rootview.findViewById(R.id.iv_Background);

        ivImg1 = rootview.findViewById(R.id.iv_Image1);
        // Long press starts a drag, tap opens the editor, and the drag listener lets this tile
        // receive drops from any of the others; the same wiring is repeated for all nine tiles.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // From API 21 the view is clipped to its background outline, so a rounded radius in the
        // shape drawable also rounds the image; older versions skip this and keep square images.
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg1.setClipToOutline(true);
        }

        ivImg2 = rootview.findViewById(R.id.iv_Image2);
        ivImg2.setOnLongClickListener(new dragTouchListener());
        ivImg2.setOnClickListener(this);
        ivImg2.setOnDragListener(this);
        ivImg2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg2.setClipToOutline(true);
        }

        ivImg3 = rootview.findViewById(R.id.iv_Image3);
        ivImg3.setOnLongClickListener(new dragTouchListener());
        ivImg3.setOnClickListener(this);
        ivImg3.setOnDragListener(this);
        ivImg3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg3.setClipToOutline(true);
        }

        ivImg4 = rootview.findViewById(R.id.iv_Image4);
        ivImg4.setOnLongClickListener(new dragTouchListener());
        ivImg4.setOnClickListener(this);
        ivImg4.setOnDragListener(this);
        ivImg4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg4.setClipToOutline(true);
        }

        ivImg5 = rootview.findViewById(R.id.iv_Image5);
        ivImg5.setOnLongClickListener(new dragTouchListener());
        ivImg5.setOnClickListener(this);
        ivImg5.setOnDragListener(this);
        ivImg5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg5.setClipToOutline(true);
        }

        ivImg6 = rootview.findViewById(R.id.iv_Image6);
        ivImg6.setOnLongClickListener(new dragTouchListener());
        ivImg6.setOnClickListener(this);
        ivImg6.setOnDragListener(this);
        ivImg6.setBackground(shapeDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg6.setClipToOutline(true);
        }

        ivImg7 = rootview.findViewById(R.id.iv_Image7);
        ivImg7.setOnLongClickListener(new dragTouchListener());
        ivImg7.setOnClickListener(this);
        ivImg7.setOnDragListener(this);
        ivImg7.setBackground(shapeDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg7.setClipToOutline(true);
        }

        ivImg8 = rootview.findViewById(R.id.iv_Image8);
        ivImg8.setOnLongClickListener(new dragTouchListener());
        ivImg8.setOnClickListener(this);
        ivImg8.setOnDragListener(this);
        ivImg8.setBackground(shapeDrawable8);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg8.setClipToOutline(true);
        }

        ivImg9 = rootview.findViewById(R.id.iv_Image9);
        ivImg9.setOnLongClickListener(new dragTouchListener());
        ivImg9.setOnClickListener(this);
        ivImg9.setOnDragListener(this);
        ivImg9.setBackground(shapeDrawable9);
        if (Build.VERSION.SDK_INT >= 21) {
            ivImg9.setClipToOutline(true);
        }


        // If Collage_1_1.getPath returns a path, that path is loaded and also stored as the tag.
        // Otherwise the Uri itself is loaded, and the tag keeps the full Uri
        // string.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(0)) != null) {
            // getPath is evaluated again here and for the tag, three calls in all for the same Uri
            // whenever the path branch is taken.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(0)));
        } else {
            // Without a path, a null entry is skipped and the tile keeps no image and no tag; a
            // tap on it then passes Uri.parse the text "null".
            if (image_uris.get(0)!= null) {
                Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
                // The tag stores the Uri as text so onClick can rebuild it with Uri.parse.
                ivImg1.setTag(image_uris.get(0).toString());
            }
        }
        // Slots 2 to 9 repeat the slot-1 logic, each with index one lower than the tile number;
        // get(8) throws if the list holds fewer than nine entries.
        if (Collage_1_1.getPath(getActivity(),image_uris.get(1)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(1)));
        } else {
            if (image_uris.get(1)!= null) {
                Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
                ivImg2.setTag(image_uris.get(1).toString());
            }}
        if (Collage_1_1.getPath(getActivity(),image_uris.get(2)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(2)));
        } else {
            if (image_uris.get(2)!= null) {
                Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
                ivImg3.setTag(image_uris.get(2).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(3)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(3)));
        } else {
            if (image_uris.get(3)!= null) {
                Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
                ivImg4.setTag(image_uris.get(3).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(4)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(4)));
        } else {
            if (image_uris.get(4)!= null) {
                Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
                ivImg5.setTag(image_uris.get(4).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(5)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(5)));
        } else {
            if (image_uris.get(5)!= null) {
                Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
                ivImg6.setTag(image_uris.get(5).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(6)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(6))).placeholder(R.drawable.no_image).into(ivImg7);
            ivImg7.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(6)));
        } else {
            if (image_uris.get(6)!= null) {
                Glide.with(getActivity()).load(image_uris.get(6)).placeholder(R.drawable.no_image).into(ivImg7);
                ivImg7.setTag(image_uris.get(6).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(7)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(7))).placeholder(R.drawable.no_image).into(ivImg8);
            ivImg8.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(7)));
        } else {
            if (image_uris.get(7)!= null) {
                Glide.with(getActivity()).load(image_uris.get(7)).placeholder(R.drawable.no_image).into(ivImg8);
                ivImg8.setTag(image_uris.get(7).toString());
            }
        }
        if (Collage_1_1.getPath(getActivity(),image_uris.get(8)) != null) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(),image_uris.get(8))).placeholder(R.drawable.no_image).into(ivImg9);
            ivImg9.setTag(Collage_1_1.getPath(getActivity(),image_uris.get(8)));
        } else {
            if (image_uris.get(8)!= null) {
                Glide.with(getActivity()).load(image_uris.get(8)).placeholder(R.drawable.no_image).into(ivImg9);
                ivImg9.setTag(image_uris.get(8).toString());
            }
        }

        // The returned view is the inflated layout, kept in rootview as well.
        return rootview;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only the drop is handled; every other drag action falls through to return true.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Swap the images of the dragged and the target view
                ImageView dropView = (ImageView) v;
                // The local state is the PassObject created in dragTouchListener, so a drag
                // started elsewhere with other local state would fail this cast.
                PassObject obj = (PassObject) event.getLocalState();
                ImageView dragView = (ImageView) obj.view;
                // The drawables, view tags and image_uris entries are exchanged.
                Drawable temp = dragView.getDrawable();
                Drawable temp1 = dropView.getDrawable();
                // The two drawables are read into temporaries before either is replaced so neither
                // view loses its image mid-swap.
                dragView.setImageDrawable(temp1);
                dropView.setImageDrawable(temp);
                // Tags are swapped with the images so a later tap on either tile opens the image
                // that tile now shows.
                Object tempTag = dragView.getTag();
                dragView.setTag(dropView.getTag());
                dropView.setTag(tempTag);
                // The list, both views and all nine tiles in slot order go to
                // Collage_1_1.swapUris. Dropping a tile onto itself still runs this whole
                // sequence, leaving images and tags as they were.
                Collage_1_1.swapUris(image_uris, dropView, dragView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
                break;

        }
        // Returning true for ACTION_DRAG_STARTED is what registers each tile for later events of
        // the drag, so returning false there would stop drops onto that tile.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the same radius on all nine backgrounds; because the drawables are already the tiles'
     * backgrounds, the change shows on the tiles, and on API 21 and up the image is clipped to
     * match. It needs onCreateView to have run, as the drawables are null before that.
     */
    public void setCorners(int radius) {
        shapeDrawable1.setCornerRadius(radius);
        shapeDrawable2.setCornerRadius(radius);
        shapeDrawable3.setCornerRadius(radius);
        shapeDrawable4.setCornerRadius(radius);
        shapeDrawable5.setCornerRadius(radius);
        shapeDrawable6.setCornerRadius(radius);
        shapeDrawable7.setCornerRadius(radius);
        shapeDrawable8.setCornerRadius(radius);
        shapeDrawable9.setCornerRadius(radius);
    }


    /**
     * Attached to every tile as its long-click listener, so a long press begins a drag rather than
     * a tap.
     */
    public final class dragTouchListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty; the drop reads only the local state, never the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The dragged view travels as local state so onDrag can learn which tile the drag
            // started from.
            PassObject mShadow = new PassObject(v);
            v.startDrag(data, shadowBuilder, mShadow, 0);
            // Returning true consumes the long press, so the tile's click listener does not also
            // open the editor.
            return true;
        }
    }

    /**
     * Holder that carries the dragged view from onLongClick to onDrag through
     * DragEvent.getLocalState.
     */
    public class PassObject {
        public View view;

        public PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Shrinks the collage inside its parent by half the value on every side, for example 30 gives
     * 15 pixels of margin all round; integer division drops odd remainders. The cast needs
     * fl_Container_Fragment to sit in a FrameLayout.
     */
    public void setOuterMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    /**
     * Despite the parameter name, the value is used as an angle in degrees that rotates every tile
     * about its own centre.
     */
    public void setRotation(int margin) {
        // The absolute value doubles as the margin on every side, so -10 and 10 give the same
        // 10-pixel margin and differ only in tilt direction; the extra space gives the rotated
        // corners room.
        int value = Math.abs(margin);
        // Each tile's layout params must be LinearLayout.LayoutParams, so every tile has to be a
        // direct child of a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // These margins replace any set by setInnerMargin, and setInnerMargin later replaces them
        // in turn while leaving the rotation in place, so whichever runs last sets the spacing.
        layoutParams.setMargins(value, value, value, value);
        ivImg1.setLayoutParams(layoutParams);
        ivImg1.setRotation(margin);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(value, value, value, value);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(margin);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(value, value, value, value);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(margin);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(value, value, value, value);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(margin);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(value, value, value, value);
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation(margin);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(value, value, value, value);
        ivImg6.setLayoutParams(layoutParams6);
        ivImg6.setRotation(margin);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(value, value, value, value);
        ivImg7.setLayoutParams(layoutParams7);
        ivImg7.setRotation(margin);

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(value, value, value, value);
        ivImg8.setLayoutParams(layoutParams8);
        ivImg8.setRotation(margin);


        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        layoutParams9.setMargins(value, value, value, value);
        ivImg9.setLayoutParams(layoutParams9);
        ivImg9.setRotation(margin);
    }

    /**
     * Spaces the tiles by giving each half the value on every side, so two neighbouring tiles
     * together show the full gap: 20 gives 10 per side and 20 between tiles, with 10 at the outer
     * edge.
     */
    public void setInnerMargin(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // Integer halving rounds down, so odd values lose a pixel, for example 5 gives 2 per side;
        // margins from an earlier setRotation are overwritten.
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(layoutParams6);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ivImg7.getLayoutParams();
        layoutParams7.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg7.setLayoutParams(layoutParams7);

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ivImg8.getLayoutParams();
        layoutParams8.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg8.setLayoutParams(layoutParams8);

        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) ivImg9.getLayoutParams();
        layoutParams9.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // All nine tiles get identical margins, so the grid stays even whatever value is passed.
        ivImg9.setLayoutParams(layoutParams9);

    }
}
