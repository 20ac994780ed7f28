/*
 * Lays out a six-slot photo collage. Each slot shows one entry of a shared uri list, a tapped slot
 * opens an editor, two slots swap by drag and drop, and public setters restyle all slots.
 * onCreateView builds the views, backgrounds and listeners and loads images with Glide, so it must
 * run before setCorners, setInnerMargin, setOuterMargin or setRotation, whose fields are null
 * until then. A tap stores the slot name and uri in static fields of CollageEditingActivity and
 * starts ImageEditActivity with request code 20. onActivityResult reads those same static fields
 * back to update the list and the slot.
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
 * Acts as click listener and drag listener for all six slots, so onClick tells slots apart by view
 * id and onDrag by the view passed in.
 */
public class Collage_6_18 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    /**
     * One fill drawable per slot, kept as fields so setCorners can change their radius later. Each
     * is set as a slot background, which with clip-to-outline also shapes the image's edge.
     */
    public GradientDrawable shapeDrawable1;
    public GradientDrawable shapeDrawable2;
    public GradientDrawable shapeDrawable3;
    public GradientDrawable shapeDrawable4;
    public GradientDrawable shapeDrawable5;
    public GradientDrawable shapeDrawable6;

    public View rootview;
    public LinearLayout fl_Container_Fragment;
    /**
     * Slots 1 to 6 map to list indexes 0 to 5 and to the names "img1" to "img6" stored in
     * CollageEditingActivity.SelectedImg.
     */
    public TouchImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6;
    public ImageView ivBackground;

    /**
     * Static, so every instance of this fragment shares it. onCreateView assigns
     * CollageEditingActivity.uris to it, so both fields then refer to the same list object and a
     * set here is seen through either.
     */
    public static ArrayList<Uri> image_uris = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 20 that ended with RESULT_OK are applied. On a cancel,
        // SelectedImg is left as onClick set it.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 20))
        {
            // isChanged and selectedUri are static fields read after the editor returns. When
            // isChanged is false, nothing here changes, not even SelectedImg.
            if (CollageEditingActivity.isChanged)
            {
                // The slot name chosen in onClick picks which index and view receive the uri; for
                // example "img3" writes index 2 and ivImg3. A name matching no slot falls through,
                // and only isChanged is reset.
                if (CollageEditingActivity.SelectedImg.equals("img1"))
                {
                    // set throws IndexOutOfBoundsException if the list lacks this index. The tag
                    // now holds the Uri object itself, which onClick turns back into a Uri through
                    // its text.
                    image_uris.set(0, CollageEditingActivity.selectedUri);
                    ivImg1.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg1.setTag(CollageEditingActivity.selectedUri);
                    // Clearing the name keeps a later result from landing in this slot again.
                    CollageEditingActivity.SelectedImg = "";
                }
                else if (CollageEditingActivity.SelectedImg.equals("img2"))
                {
                    image_uris.set(1, CollageEditingActivity.selectedUri);
                    ivImg2.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg2.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                else if (CollageEditingActivity.SelectedImg.equals("img3"))
                {
                    image_uris.set(2, CollageEditingActivity.selectedUri);
                    ivImg3.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg3.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                else if (CollageEditingActivity.SelectedImg.equals("img4"))
                {
                    image_uris.set(3, CollageEditingActivity.selectedUri);
                    ivImg4.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg4.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                else if (CollageEditingActivity.SelectedImg.equals("img5"))
                {
                    image_uris.set(4, CollageEditingActivity.selectedUri);
                    ivImg5.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg5.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                else if (CollageEditingActivity.SelectedImg.equals("img6"))
                {
                    image_uris.set(5, CollageEditingActivity.selectedUri);
                    ivImg6.setImageURI(CollageEditingActivity.selectedUri);
                    ivImg6.setTag(CollageEditingActivity.selectedUri);
                    CollageEditingActivity.SelectedImg = "";
                }
                // Reset so a later RESULT_OK is ignored until isChanged is set to true again.
                CollageEditingActivity.isChanged = false;
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.SelectedImg = "img1";
                // The tag is either a path string or a Uri, set by onCreateView, onActivityResult
                // or a swap, and String.valueOf followed by Uri.parse turns either into a Uri. A
                // slot with no tag gives the text "null", which is parsed as a uri.
                CollageEditingActivity.selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an ImageEditActivity already in the task is
                // brought forward with the activities above it cleared, instead of a second copy
                // being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Starting from the fragment sends the result to this fragment's onActivityResult
                // with code 20.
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        rootview = inflater.inflate(R.layout.fragment_collage_6_18, container, false);
        // The six get calls below read whatever this shared list holds at the moment the view is
        // created.
        image_uris = CollageEditingActivity.uris;
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);
        // All six start as square rectangles (radius 0) filled with colorPrimary, which shows
        // wherever an image does not cover its slot.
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
        // A long press starts a drag, a tap opens the editor, and every slot also accepts drops,
        // so any slot can be dragged onto any other.
        ivImg1.setOnLongClickListener(new dragTouchListener());
        ivImg1.setOnClickListener(this);
        ivImg1.setOnDragListener(this);
        ivImg1.setBackground(shapeDrawable1);
        // setClipToOutline exists only from API 21. On those versions the image is clipped to the
        // background's outline, so a corner radius rounds the picture too. Below 21, only the
        // background rounds.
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

        // Each slot first tries the path from Collage_1_1.getPath and falls back to the uri
        // itself when that is null. Both branches need image_uris to hold at least six entries,
        // or get(5) throws IndexOutOfBoundsException.
        if (!(Collage_1_1.getPath(getActivity(), image_uris.get(0)) == null)) {
            // getPath runs again for the load and again for the tag, three calls per slot in all.
            // This branch tags the slot with the path string, and the fallback tags it with the
            // uri's text. A slot whose uri is null keeps its layout image and no tag. no_image
            // shows until Glide finishes loading.
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(0))).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));
        } else if (!(image_uris.get(0) == null)) {
            Glide.with(getActivity()).load(image_uris.get(0)).placeholder(R.drawable.no_image).into(ivImg1);
            ivImg1.setTag(image_uris.get(0).toString());
        }

        if (!(Collage_1_1.getPath(getActivity(), image_uris.get(1)) == null)) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(1))).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));
        } else if (!(image_uris.get(1) == null)) {
            Glide.with(getActivity()).load(image_uris.get(1)).placeholder(R.drawable.no_image).into(ivImg2);
            ivImg2.setTag(image_uris.get(1).toString());
        }

        if (!(Collage_1_1.getPath(getActivity(), image_uris.get(2)) == null)) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(2))).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));
        } else if (!(image_uris.get(2) == null)) {
            Glide.with(getActivity()).load(image_uris.get(2)).placeholder(R.drawable.no_image).into(ivImg3);
            ivImg3.setTag(image_uris.get(2).toString());
        }

        if (!(Collage_1_1.getPath(getActivity(), image_uris.get(3)) == null)) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(3))).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(3)));
        } else if (!(image_uris.get(3) == null)) {
            Glide.with(getActivity()).load(image_uris.get(3)).placeholder(R.drawable.no_image).into(ivImg4);
            ivImg4.setTag(image_uris.get(3).toString());
        }

        if (!(Collage_1_1.getPath(getActivity(), image_uris.get(4)) == null)) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(4))).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(4)));
        } else if (!(image_uris.get(4) == null)) {
            Glide.with(getActivity()).load(image_uris.get(4)).placeholder(R.drawable.no_image).into(ivImg5);
            ivImg5.setTag(image_uris.get(4).toString());
        }

        if (!(Collage_1_1.getPath(getActivity(), image_uris.get(5)) == null)) {
            Glide.with(getActivity()).load(Collage_1_1.getPath(getActivity(), image_uris.get(5))).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(5)));
        } else if (!(image_uris.get(5) == null)) {
            Glide.with(getActivity()).load(image_uris.get(5)).placeholder(R.drawable.no_image).into(ivImg6);
            ivImg6.setTag(image_uris.get(5).toString());
        }

        // Listeners, backgrounds and image loads are all in place before the host attaches this
        // view.
        return rootview;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent)
    {
        // Only ACTION_DROP changes anything; every other drag action just returns true.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP)
        {
            // swap the images and their tags between the drop target and the dragged view
            ImageView intoImageView = (ImageView) view;
            // The local state must be the PassObject built in dragTouchListener. A drag carrying
            // any other local state would fail this cast.
            final ImageView src = (ImageView) ((PassObject) dragEvent.getLocalState()).view;

            // The target's drawable and tag are saved first because the target is overwritten
            // before the source receives them. Dropping a slot onto itself swaps it with itself
            // and leaves it unchanged.
            Drawable tmp = intoImageView.getDrawable();
            Object tag = intoImageView.getTag();
            intoImageView.setImageDrawable(src.getDrawable());
            intoImageView.setTag(src.getTag());
            src.setImageDrawable(tmp);
            src.setTag(tag);
            // This method swaps only view contents and tags. The list is handed to
            // Collage_1_1.swapUris together with the source, the target and all six slots in
            // order.
            Collage_1_1.swapUris(image_uris, src, intoImageView, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6);
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps each slot registered
        // for the drag so it still receives ACTION_DROP.
        return true;
    }

    /**
     * Carries the dragged view from onLongClick to onDrag as the drag's local state, so no clip
     * data is needed to find the source.
     */
    public class PassObject
    {
        public View view;

        public PassObject(View view_in)
        {
            this.view = view_in;
        }
    }

    /**
     * Holds no state, so the separate instance given to each slot behaves the same.
     */
    public final class dragTouchListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view)
        {
            // The clip data is empty because onDrag reads the source only from the local state.
            ClipData data = ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder2 = new View.DragShadowBuilder(view);
            Object myLocalState = new PassObject(view);
            // Flag 0 requests no global drag, so only views in this app's window receive the
            // events.
            view.startDrag(data, shadowBuilder2, myLocalState, 0);
            // Returning true consumes the long press, so releasing it does not also fire onClick
            // and open the editor.
            return true;
        }
    }

    @Override
    public void onResume() {
        // Only defers to the platform. No slot is reloaded here, so list changes show up only
        // through onActivityResult, a drop or a new onCreateView.
        super.onResume();

    }

    // frame corner radius
    public void setCorners(int cornerRadius)
    {
        // Applies the same radius in pixels to all six backgrounds; for example 20 rounds every
        // slot by 20 px, and on API 21 and up the clipped images round with them.
        shapeDrawable1.setCornerRadius(cornerRadius);
        shapeDrawable2.setCornerRadius(cornerRadius);
        shapeDrawable3.setCornerRadius(cornerRadius);
        shapeDrawable4.setCornerRadius(cornerRadius);
        shapeDrawable5.setCornerRadius(cornerRadius);
        shapeDrawable6.setCornerRadius(cornerRadius);
    }

    // inner border
    public void setInnerMargin(int margin)
    {
        // Each side gets half the value, so two neighbouring slots end up the full margin apart.
        // For example 7 gives 3 per side through integer division and 6 between slots, and 1 gives
        // none. The cast requires each slot's parent to be a LinearLayout.
        LinearLayout.LayoutParams imgv1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        imgv1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg1.setLayoutParams(imgv1);
        LinearLayout.LayoutParams imgv2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        imgv2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg2.setLayoutParams(imgv2);
        LinearLayout.LayoutParams imgv3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        imgv3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg3.setLayoutParams(imgv3);
        LinearLayout.LayoutParams imgv4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        imgv4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg4.setLayoutParams(imgv4);
        LinearLayout.LayoutParams imgv5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        imgv5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg5.setLayoutParams(imgv5);
        LinearLayout.LayoutParams imgv6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        imgv6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        ivImg6.setLayoutParams(imgv6);
    }

    // outer border
    public void setOuterMargin(int margin)
    {
        // Half the value goes on each side of the container; for example 30 gives 15. The cast
        // requires the container's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(layoutParams);
    }

    // frame rotation
    public void setRotation(int angle)
    {
        // The absolute angle doubles as each slot's margin in pixels. For example -15 tilts every
        // slot 15 degrees counterclockwise and sets 15 px on all sides. This margin replaces any
        // set by setInnerMargin, and angle 0 removes it.
        int margin = Math.abs(angle);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
        // A later setInnerMargin call replaces this margin in turn but leaves the rotation in
        // place.
        layoutParams1.setMargins(margin, margin, margin, margin);
        ivImg1.setLayoutParams(layoutParams1);
        ivImg1.setRotation(angle);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
        layoutParams2.setMargins(margin, margin, margin, margin);
        ivImg2.setLayoutParams(layoutParams2);
        ivImg2.setRotation(angle);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivImg3.getLayoutParams();
        layoutParams3.setMargins(margin, margin, margin, margin);
        ivImg3.setLayoutParams(layoutParams3);
        ivImg3.setRotation(angle);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivImg4.getLayoutParams();
        layoutParams4.setMargins(margin, margin, margin, margin);
        ivImg4.setLayoutParams(layoutParams4);
        ivImg4.setRotation(angle);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ivImg5.getLayoutParams();
        layoutParams5.setMargins(margin, margin, margin, margin);
        ivImg5.setLayoutParams(layoutParams5);
        ivImg5.setRotation(angle);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ivImg6.getLayoutParams();
        layoutParams6.setMargins(margin, margin, margin, margin);
        ivImg6.setLayoutParams(layoutParams6);
        ivImg6.setRotation(angle);
    }
}
