/*
 * Fragment page that fills the viewpager_top_view layout from the fourth entry, index 3, of
 * Utils.Big_native, with the Glide-loaded icon, title, description and a fixed star rating. Its
 * install button opens that entry's app_link with a view intent when Glob.isOnline reports a
 * connection, and shows a toast otherwise. A list that is null or holds fewer than four entries
 * leaves the layout unfilled and without a click listener.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.More;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

public class FourFragment extends Fragment {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.viewpager_top_view, viewGroup, false);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.img_logo);
        TextView titleView = (TextView) rootView.findViewById(R.id.txt_title);
        final TextView starView = (TextView) rootView.findViewById(R.id.txt_star);
        Button button = (Button) rootView.findViewById(R.id.txt_install);
        final TextView descriptionView = (TextView) rootView.findViewById(R.id.txt_description);
        // The entry at index 3 needs a size of at least four; a list of three entries fails this
        // test and shows nothing.
        if (!(Utils.Big_native == null || Utils.Big_native.size() <= 3)) {
            Glide.with(getActivity()).load(Utils.Big_native.get(3).native_icon).into(imageView);
            titleView.setText(Utils.Big_native.get(3).native_title);
            descriptionView.setText(Utils.Big_native.get(3).native_desc);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The connection is checked when the button is tapped, so the same view can
                    // fail once and succeed later.
                    if (Glob.isOnline(FourFragment.this.getActivity())) {
                        // Any exception while parsing or launching is ignored, leaving the tap
                        // without visible effect.
                        try {
                            Uri uri = Uri.parse(Utils.Big_native.get(3).app_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            FourFragment.this.startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    } else {
                        Toast.makeText(FourFragment.this.getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The rating text is hardcoded and is not read from the entry.
            starView.setText("4.7");
        }
        return rootView;
    }
}
