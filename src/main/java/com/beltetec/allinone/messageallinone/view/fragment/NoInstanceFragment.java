/*
 * Shows a fixed layout with no data or logic, and getInstance hands out one shared fragment object
 * held in a static field.
 */
package com.beltetec.allinone.messageallinone.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltetec.allinone.messageallinone.R;

public class NoInstanceFragment extends Fragment {
    private static NoInstanceFragment instance;

    public static NoInstanceFragment getInstance() {
        // The first call creates the fragment; every later call returns that same object.
        if (instance == null) {
            instance = new NoInstanceFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_noinstance, container, false);
    }
}
