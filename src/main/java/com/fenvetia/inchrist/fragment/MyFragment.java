/*
 * Provides a fragment whose view is the fragment_my layout, inflated with attachToRoot false
 * because the hosting fragment manager adds the returned view to the container itself.
 */
package com.fenvetia.inchrist.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetia.inchrist.R;

public class MyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        return view;
    }
}
