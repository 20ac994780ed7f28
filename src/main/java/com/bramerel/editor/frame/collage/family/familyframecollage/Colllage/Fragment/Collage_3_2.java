/*
 * Shows three photos in a collage layout, loads them from a list of URIs shared with the editing
 * activity, and lets the user tap a photo to edit it or long-press one and drop it on another to
 * swap them. A tap records the chosen slot and its URI in static fields of CollageEditingActivity,
 * then opens ImageEditActivity with request code 20. onActivityResult reads those same fields back
 * to write the edited URI into the list and the view. A drag carries the pressed view as local
 * state, so the drop handler can swap drawables, tags and list entries. The public setters restyle
 * corners, margins and rotation, and they only work after onCreateView has created the views.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.SelectedImg;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.isChanged;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity.selectedUri;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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

/**
 * One instance is the tap handler and the drop target for all three image views.
 */
public class Collage_3_2 extends Fragment implements View.OnClickListener, View.OnDragListener{

	/**
	 * Entries 0, 1 and 2 belong to ivImg1, ivImg2 and ivImg3, and onCreateView checks each one for
	 * null before loading it.
	 */
	public static ArrayList<Uri> image_uris = new ArrayList<Uri>();

	public LinearLayout fl_Container_Fragment;

	public TouchImageView ivImg1,ivImg2,ivImg3;
	public ImageView ivBackground;

	public View rootview;

	/**
	 * Each image view has its own background. With outline clipping on, the view's image follows
	 * the corner radius of that drawable, which setCorners changes.
	 */
	public GradientDrawable shapeDrawable1;
	public GradientDrawable shapeDrawable2;
	public GradientDrawable shapeDrawable3;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// 20 is the request code that every tap in onClick uses to open ImageEditActivity.
			if (requestCode == 20) {

				// isChanged is a static flag in the editing activity. While it is false, an edit
				// result leaves the collage untouched.
				if (isChanged) {

					// SelectedImg was set by onClick before the editor opened and picks the slot:
					// img1 maps to index 0 and ivImg1, img2 to 1, img3 to 2. It is cleared
					// afterwards so a later result cannot reuse it.
					if (SelectedImg.equals("img1")) {

						image_uris.set(0, CollageEditingActivity.selectedUri);
						ivImg1.setImageURI(selectedUri);
						ivImg1.setTag(CollageEditingActivity.selectedUri);
						SelectedImg = "";

					}else if (SelectedImg.equals("img2")) {

						image_uris.set(1, CollageEditingActivity.selectedUri);
						ivImg2.setImageURI(selectedUri);
						ivImg2.setTag(CollageEditingActivity.selectedUri);
						SelectedImg = "";

					}else if (SelectedImg.equals("img3")) {

						image_uris.set(2, CollageEditingActivity.selectedUri);
						ivImg3.setImageURI(selectedUri);
						ivImg3.setTag(CollageEditingActivity.selectedUri);
						SelectedImg = "";

					}

					// Reset so the next result is applied only if the flag is set again.
					isChanged = false;

				}

			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.iv_Image1:

				SelectedImg = "img1";
				// The tag holds the path or URI string set in onCreateView, by an earlier edit or
				// by a drop swap, so parsing it gives the source of what this view currently
				// shows. It is stored in the activity's static selectedUri.
				selectedUri = Uri.parse(String.valueOf(ivImg1.getTag()));

				Intent i = new Intent(getActivity(), ImageEditActivity.class);
				// CLEAR_TOP with SINGLE_TOP brings back an existing ImageEditActivity in the task
				// instead of stacking a second one.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityForResult(i, 20);
				break;
			case R.id.iv_Image2:

				SelectedImg = "img2";
				selectedUri = Uri.parse(String.valueOf(ivImg2.getTag()));

				Intent myIntenta = new Intent(getActivity(),
						ImageEditActivity.class);
				myIntenta.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityForResult(myIntenta, 20);
				break;
			case R.id.iv_Image3:

				SelectedImg = "img3";
				selectedUri = Uri.parse(String.valueOf(ivImg3.getTag()));

				Intent myIntentz = new Intent(getActivity(),
						ImageEditActivity.class);
				myIntentz.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityForResult(myIntentz, 20);
				break;
			default:
				break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		rootview = inflater.inflate(R.layout.fragment_collage_3_2, container,
				false);

		// This assigns the activity's list object itself, not a copy, so every set() in this
		// fragment changes the list the activity holds.
		image_uris = CollageEditingActivity.uris;

		// A zero radius gives square corners at first, and the colorPrimary fill shows behind each
		// image.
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

		fl_Container_Fragment = rootview.findViewById(R.id.fl_Container_Fragment);

		ivBackground = rootview.findViewById(R.id.iv_Background);

		ivImg1 = rootview.findViewById(R.id.iv_Image1);
		// Each view gets a long-press drag starter, this fragment as tap handler and this fragment
		// as drop listener, so any of the three can be dragged onto any other.
		ivImg1.setOnLongClickListener(new dragTouchListener());
		ivImg1.setOnClickListener(this);
		ivImg1.setOnDragListener(this);

		ivImg1.setBackground(shapeDrawable1);
		// Outline clipping exists only from API 21. Below that, the images are not clipped to the
		// rounded background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			ivImg1.setClipToOutline(true);

		ivImg2 = rootview.findViewById(R.id.iv_Image2);
		ivImg2.setOnLongClickListener(new dragTouchListener());
		ivImg2.setOnClickListener(this);
		ivImg2.setOnDragListener(this);

		ivImg2.setBackground(shapeDrawable2);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			ivImg2.setClipToOutline(true);

		ivImg3 = rootview.findViewById(R.id.iv_Image3);
		ivImg3.setOnLongClickListener(new dragTouchListener());
		ivImg3.setOnClickListener(this);
		ivImg3.setOnDragListener(this);

		ivImg3.setBackground(shapeDrawable3);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			ivImg3.setClipToOutline(true);

		if (image_uris.get(0) != null) {
			BitmapFactory.decodeFile(Collage_1_1.getPath(
					getActivity(), image_uris.get(0)));
			BitmapFactory.decodeFile(image_uris.get(0).getPath());
		}

		// When the uri resolves to a file path, that path is loaded and stored as the tag.
		// Otherwise the uri itself is loaded and its string form is stored.
		if (Collage_1_1.getPath(getActivity(), image_uris.get(0)) != null) {

			Glide.with(getActivity())
					.load(Collage_1_1.getPath(getActivity(),
							image_uris.get(0))).placeholder(R.drawable.no_image)
					.into(ivImg1);

			ivImg1.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(0)));

		} else {

			if (image_uris.get(0) != null) {
				Glide.with(getActivity()).load(image_uris.get(0))
						.placeholder(R.drawable.no_image).into(ivImg1);

				ivImg1.setTag(image_uris.get(0).toString());
			}

		}

		if (image_uris.get(1) != null) {
			BitmapFactory.decodeFile(Collage_1_1.getPath(
					getActivity(), image_uris.get(1)));
			BitmapFactory.decodeFile(image_uris.get(1).getPath());
		}

		if (Collage_1_1.getPath(getActivity(), image_uris.get(1)) != null) {

			Glide.with(getActivity())
					.load(Collage_1_1.getPath(getActivity(),
							image_uris.get(1))).placeholder(R.drawable.no_image)
					.into(ivImg2);

			ivImg2.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(1)));

		} else {

			if (image_uris.get(1) != null) {
				Glide.with(getActivity()).load(image_uris.get(1))
						.placeholder(R.drawable.no_image).into(ivImg2);

				ivImg2.setTag(image_uris.get(1).toString());
			}

		}

		if (image_uris.get(2) != null) {
			BitmapFactory.decodeFile(Collage_1_1.getPath(
					getActivity(), image_uris.get(2)));
			BitmapFactory.decodeFile(image_uris.get(2).getPath());
		}

		if (Collage_1_1.getPath(getActivity(), image_uris.get(2)) != null) {

			Glide.with(getActivity())
					.load(Collage_1_1.getPath(getActivity(),
							image_uris.get(2))).placeholder(R.drawable.no_image)
					.into(ivImg3);

			ivImg3.setTag(Collage_1_1.getPath(getActivity(), image_uris.get(2)));

		} else {

			if (image_uris.get(2) != null) {
				Glide.with(getActivity()).load(image_uris.get(2))
						.placeholder(R.drawable.no_image).into(ivImg3);

				ivImg3.setTag(image_uris.get(2).toString());
			}

		}

		return rootview;
	}

	/**
	 * The radius is in pixels and goes on all three backgrounds. On API 21 and up the image
	 * corners round with it, because of the outline clipping set in onCreateView.
	 */
	public void setCorners(int progress) {

		shapeDrawable1.setCornerRadius(progress);
		shapeDrawable2.setCornerRadius(progress);
		shapeDrawable3.setCornerRadius(progress);

	}

	/**
	 * Each side of each view gets half the value, so two neighbouring images end up progress
	 * pixels apart. Integer division drops odd remainders: 7 gives 3 per side and 6 between
	 * neighbours.
	 */
	public void setInnerMargin(int progress) {

		// Inner margin

		LinearLayout.LayoutParams glparam_Img1 = (LinearLayout.LayoutParams) ivImg1
				.getLayoutParams();
		glparam_Img1.setMargins(progress / 2, progress / 2, progress / 2,
				progress / 2);
		ivImg1.setLayoutParams(glparam_Img1);

		LinearLayout.LayoutParams glparam_Img2 = (LinearLayout.LayoutParams) ivImg2
				.getLayoutParams();
		glparam_Img2.setMargins(progress / 2, progress / 2, progress / 2,
				progress / 2);
		ivImg2.setLayoutParams(glparam_Img2);

		LinearLayout.LayoutParams glparam_Img3 = (LinearLayout.LayoutParams) ivImg3
				.getLayoutParams();
		glparam_Img3.setMargins(progress / 2, progress / 2, progress / 2,
				progress / 2);
		ivImg3.setLayoutParams(glparam_Img3);

	}

	/**
	 * Half the value goes on every side of the container, so 20 gives a 10 pixel border. The cast
	 * needs the container's parent to be a FrameLayout, or it throws ClassCastException.
	 */
	public void setOuterMargin(int progress) {

		FrameLayout.LayoutParams glParam = (FrameLayout.LayoutParams) fl_Container_Fragment
				.getLayoutParams();
		glParam.setMargins(progress / 2, progress / 2, progress / 2,
				progress / 2);
		fl_Container_Fragment.setLayoutParams(glParam);

	}

	/**
	 * The margin uses the absolute angle so a negative rotation still spaces the views. For
	 * example, -12 rotates each view 12 degrees counterclockwise and sets a 12 pixel margin on
	 * every side. This margin replaces whatever setInnerMargin set on the same layout params.
	 */
	public void setRotation(int progress) {

		int prog = Math.abs(progress);

		// Margins and Rotation

		LinearLayout.LayoutParams glparam_Img1 = (LinearLayout.LayoutParams) ivImg1
				.getLayoutParams();
		glparam_Img1.setMargins(prog, prog, prog, prog);
		ivImg1.setLayoutParams(glparam_Img1);
		ivImg1.setRotation((float) progress);

		LinearLayout.LayoutParams glparam_Img2 = (LinearLayout.LayoutParams) ivImg2
				.getLayoutParams();
		glparam_Img2.setMargins(prog, prog, prog, prog);
		ivImg2.setLayoutParams(glparam_Img2);
		ivImg2.setRotation((float) progress);

		LinearLayout.LayoutParams glparam_Img3 = (LinearLayout.LayoutParams) ivImg3
				.getLayoutParams();
		glparam_Img3.setMargins(prog, prog, prog, prog);
		ivImg3.setLayoutParams(glparam_Img3);
		ivImg3.setRotation((float) progress);

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Only ACTION_DROP does any work. True is returned for every event, including
	 * ACTION_DRAG_STARTED, which keeps this view receiving the rest of the drag and able to accept
	 * the drop.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {

		ImageView target;
		ImageView source;

		switch (event.getAction()) {
			case DragEvent.ACTION_DROP:
				// The local state is the PassObject built by dragTouchListener, so its view is the
				// pressed image. Both casts assume the dragged view and the drop target are
				// ImageViews.
				PassObject data = (PassObject) event.getLocalState();

				target = (ImageView) v;
				source = (ImageView) data.view;

				// Swap the images of the dragged view and the drop target
				Drawable targetImg = target.getDrawable();
				Drawable sourceImg = source.getDrawable();


				// The drawables, tags and image_uris entries change places together.
				// Dropping a view onto itself leaves it unchanged.
				target.setImageDrawable(sourceImg);
				source.setImageDrawable(targetImg);

				Object targetTag = target.getTag();
				target.setTag(source.getTag());
				source.setTag(targetTag);
				Collage_1_1.swapUris(image_uris, target, source, ivImg1, ivImg2, ivImg3);

				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * Starts a system drag on a long press. The clip data is empty text because the dragged view
	 * travels as local state, which onDrag reads.
	 */
	public final class dragTouchListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View view) {
			ClipData data = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
					view);
			PassObject pobj = new PassObject(view);
			Object mLocalState = pobj;
			view.startDrag(data, shadowBuilder, mLocalState, 0);
			// Returning true consumes the long press, so the view's click listener does not also
			// fire when the finger lifts.
			return true;
		}
	}

	/**
	 * Wraps the dragged view so onDrag can tell which image the drop came from.
	 */
	public class PassObject {
		public View view;

		public PassObject(View v) {
			view = v;
		}
	}

}
