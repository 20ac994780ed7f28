/*
 * Shows three user-chosen pictures in a collage and lets the user edit, rearrange and restyle
 * them. onCreateView points the shared list at CollageEditingActivity.uris and loads each of its
 * first three entries into a slot with Glide. A tap records the slot and its picture in
 * CollageEditingActivity's static fields and opens ImageEditActivity under request code 20, and
 * onActivityResult reads the same fields back to update that slot. A long press starts a drag, and
 * dropping it on another slot swaps the two slots' pictures, tags and list entries. The margin,
 * rotation and corner setters act on views and drawables created in onCreateView, so they need it
 * to have run first.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class Collage_3_1 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    public LinearLayout fl_Container_Fragment;
    public ImageView ivBackground;
    /**
     * Static, so every Collage_3_1 instance shares it. onCreateView points it at
     * CollageEditingActivity.uris, after which set() calls here change that same list object.
     * Indices 0, 1 and 2 belong to ivImg1, ivImg2 and ivImg3.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();
    /**
     * The three picture slots. Each slot's tag holds the path or Uri text of its picture. onClick
     * parses the tag, and onDrag swaps it along with the drawable.
     */
    public TouchImageView ivImg1,ivImg2,ivImg3;
    public View rootview;
    /**
     * Kept as fields so setCorners can change the radius of the backgrounds already attached to
     * the slots.
     */
    public GradientDrawable shapeDrawable1,shapeDrawable2,shapeDrawable3;

    public Collage_3_1()
    {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return is handled. A cancelled edit leaves the slot, the list and the
        // shared selection fields as they were.
        if(resultCode==getActivity().RESULT_OK)
        {
            switch (requestCode) {
                case 20:
                    // The result is applied only when CollageEditingActivity.isChanged is set.
                    // SelectedImg, written by onClick, picks the slot, and selectedUri supplies
                    // the new picture. For example, after tapping ivImg2 and saving an edit, index
                    // 1 and ivImg2 both receive selectedUri.
                    if(CollageEditingActivity.isChanged) {
                        if (CollageEditingActivity.SelectedImg.equals("img1")) {
                            image_uris.set(0, CollageEditingActivity.selectedUri);
                            ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                            // This stores the Uri object, while onCreateView stores a String.
                            // onClick passes either through String.valueOf, so both read back the
                            // same way.
                            ivImg1.setTag(CollageEditingActivity.selectedUri);
                            // Clearing SelectedImg here, and isChanged below, keeps a later result
                            // from being applied to this slot a second time.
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
                        CollageEditingActivity.isChanged = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag is turned back into a Uri through its text. If the slot never got a tag,
                // String.valueOf yields the text "null", and that is what gets parsed.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an ImageEditActivity already in the
                // task, closing the activities above it, rather than stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 20 is the only code onActivityResult acts on, so the editor's
                // result comes back there.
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
        rootview = inflater.inflate(R.layout.fragment_collage_3_1, container, false);
        // Only the reference is copied, so the fragment and the activity share one list. The list
        // must hold at least three entries, or the get(0) to get(2) calls below throw.
        image_uris = CollageEditingActivity.uris;

        // All three backgrounds start as square rectangles in the primary colour, and setCorners
        // can round them later.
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
        // Each slot gets the same three roles: a long press starts a drag, a tap opens the editor,
        // and the slot accepts drops from the other slots.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline is available only from API 21. It clips the picture to the outline of
        // the background shape.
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

        Bitmap bMap1 = BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        Bitmap myBitmap1 = image_uris.get(0) == null ? null : BitmapFactory.decodeFile(image_uris.get(0).getPath());
        // Prefers the file path resolved by Collage_1_1.getPath. If nothing resolves, falls back
        // to the Uri itself. The tag keeps whichever value was loaded, for onClick to reopen
        // it.
        if(Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null)
        {
            // Glide shows the no_image placeholder until the file loads. If both the resolved path
            // and the Uri are null, nothing is loaded and the slot gets no tag.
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

        Bitmap bMap2 = BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        Bitmap myBitmap2 = image_uris.get(1) == null ? null : BitmapFactory.decodeFile(image_uris.get(1).getPath());
        // Slot 2 follows the same path-then-Uri order as slot 1, using index 1.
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

        Bitmap bMap3 = BitmapFactory.decodeFile(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        Bitmap myBitmap3 = image_uris.get(2) == null ? null : BitmapFactory.decodeFile(image_uris.get(2).getPath());
        // Slot 3 repeats the same order on index 2.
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
        // Only ACTION_DROP does any work. Every other drag event falls through to the return
        // below.
        if(event.getAction() == DragEvent.ACTION_DROP)
        {
            // Swap the images of the drop target and the dragged view
            ImageView imageViewTo = (ImageView) v;
            // The local state is the PassObject built in dragTouchListener, so the cast holds only
            // for drags that began on one of these slots. Its view is the drag source.
            ImageView imageViewFrom = (ImageView) ((PassObject)event.getLocalState()).view;

            // The drawables, tags and image_uris entries are swapped. Dropping a slot onto itself
            // leaves it unchanged.
            Drawable bar_fromDrawable = imageViewFrom.getDrawable();

            Drawable foo = imageViewTo.getDrawable();
            imageViewTo.setImageDrawable(null);
            imageViewTo.setImageDrawable(bar_fromDrawable);

            imageViewFrom.setImageDrawable(foo);

            Object fromTag = imageViewFrom.getTag();
            imageViewFrom.setTag(imageViewTo.getTag());
            imageViewTo.setTag(fromTag);
            // swapUris receives the list and all three slots, so the list entries follow the
            // pictures that were just exchanged.
            Collage_1_1.swapUris(image_uris, imageViewFrom, imageViewTo, ivImg1, ivImg2, ivImg3);
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps the slot receiving
        // the later events of the drag, including the drop.
        return true;
    }

    /**
     * Installed on each slot as its long-press handler, and turns the press into a drag.
     */
    public final class dragTouchListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View v) {

            // The clip data is empty text. The dragged view travels only as local state, which
            // Android hands only to views in the same activity.
            ClipData data = ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            PassObject obj = new PassObject(v);
            v.startDrag(data, shadowBuilder, obj, 0);
            // Returning true consumes the long press, so lifting the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Carries the dragged view as the drag's local state, for onDrag to read back.
     */
    public class PassObject{

        public View view;

        public PassObject(View v){
            view = v;
        }
    }

    /**
     * Gives each slot margin/2 on every side, so two neighbouring slots together leave the full
     * gap: margin 10 gives 5 per side and 10 between slots. Integer division drops the odd
     * remainder, so 7 gives 3 per side and a gap of 6. The slots' parents must be LinearLayouts
     * for the casts to hold.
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
     * Insets the container by margin/2 on each side, so 20 gives 10. The container's parent must
     * be a FrameLayout for the cast to hold.
     */
    public void setOuterMargin(int margin)
    {
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params1.setMargins(margin/2, margin/2, margin/2, margin/2);
        fl_Container_Fragment.setLayoutParams(params1);
    }

    /**
     * Turns every slot by degree and sets each slot's margin on all four sides to the absolute
     * value. For example, -15 rotates each slot 15 degrees anticlockwise with a margin of 15.
     * Because this writes the same layout params, it replaces whatever setInnerMargin set.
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
     * Changes the radius of the three drawables the slots already use as backgrounds, so the views
     * need no new background.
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
