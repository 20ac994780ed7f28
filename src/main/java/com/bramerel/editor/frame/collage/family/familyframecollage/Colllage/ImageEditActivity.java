package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Single-photo editor a collage cell opens (request 20): the photo of
 * CollageEditingActivity.selectedUri with Rotate and Mirror. Done writes the edited photo to a file
 * of the app, points selectedUri at it, sets isChanged and returns RESULT_OK; Cancel and Back
 * return without a change. LoveFrame.ImageEditorActivity is this screen for a frame slot
 * (loadPhoto, deliver).
 */
public class ImageEditActivity extends AppCompatActivity {

    public ImageView edit_photo;
    public Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        getSupportActionBar().hide();
        edit_photo = findViewById(R.id.edit_photo);
        photo = loadPhoto();
        edit_photo.setImageBitmap(photo);

        findViewById(R.id.edit_rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                transform(matrix);
            }
        });
        findViewById(R.id.edit_mirror).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix matrix = new Matrix();
                matrix.postScale(-1, 1);
                transform(matrix);
            }
        });
        findViewById(R.id.edit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.edit_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photo != null) {
                    deliver(photo);
                }
                finish();
            }
        });
    }

    public void transform(Matrix matrix) {
        if (photo == null) {
            return;
        }
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        edit_photo.setImageBitmap(photo);
    }

    /**
     * The cell's photo: selectedUri is a file path, a content or file Uri, or "null" (an empty
     * cell, no photo).
     */
    public Bitmap loadPhoto() {
        Uri uri = CollageEditingActivity.selectedUri;
        if (uri.getScheme() == null) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("ImageEditActivity", "cannot read " + uri, e);
            return null;
        }
    }

    public void deliver(Bitmap edited) {
        File dir = new File(getFilesDir(), "edited");
        dir.mkdirs();
        File file = new File(dir, "Image-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            edited.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e("ImageEditActivity", "cannot write " + file, e);
            return;
        }
        CollageEditingActivity.selectedUri = Uri.fromFile(file);
        CollageEditingActivity.isChanged = true;
        setResult(Activity.RESULT_OK);
    }
}
