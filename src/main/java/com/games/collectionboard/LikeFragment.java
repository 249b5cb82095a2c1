/*
 * Inflates the form and publishes itself through the static MainActivity.likeFragment. The
 * activity reads the inputs and writes the points and message through that field, which is cleared
 * again when the view goes away.
 */
package com.games.collectionboard;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main screen's form: the photo link and user id, the points, a message line and the banner.
 * Its buttons call MainActivity's onSubmitClick, onWatchVideoClick and onOffersClick.
 */
public class LikeFragment extends Fragment {

    public LinearLayout adContainer;
    EditText photoLink;
    EditText fbId;
    TextView points;
    TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_like, container, false);
        adContainer = view.findViewById(R.id.adContainer);
        photoLink = view.findViewById(R.id.photoLink);
        fbId = view.findViewById(R.id.fbId);
        points = view.findViewById(R.id.points);
        message = view.findViewById(R.id.message);
        // Set before refreshUi, which does nothing while likeFragment is null. The cast below
        // means this fragment works only inside MainActivity.
        MainActivity.likeFragment = this;
        ((MainActivity) getActivity()).refreshUi();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared only when it still points here, so a newer fragment that has registered
        // meanwhile keeps its place.
        if (MainActivity.likeFragment == this) {
            MainActivity.likeFragment = null;
        }
        super.onDestroyView();
    }
}
