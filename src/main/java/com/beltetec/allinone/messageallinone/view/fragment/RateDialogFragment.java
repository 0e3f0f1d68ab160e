/*
 * Builds an alert dialog with two answers. Each answer logs an analytics event under its own label
 * and records through SharedPreferencesUltils that the dialog was answered. The positive answer
 * also hands this app's package name to ItemNoInstallAdapter.openStore.
 */
package com.beltetec.allinone.messageallinone.view.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;
import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.view.adapter.ItemNoInstallAdapter;

/**
 * Asks the user to rate the app. Rating opens this app's store page; either answer is stored, so
 * Back no longer asks. Cancelling is no answer.
 */
public class RateDialogFragment extends DialogFragment {

    /**
     * Returns a plain new instance on each call, with nothing passed through arguments.
     */
    public static RateDialogFragment getInstance() {
        return new RateDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity throws when the fragment is detached, so creating the dialog needs a
        // host activity.
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Rate us")
                .setMessage("Do you enjoy the app? Please rate it on the store.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    CustomAnalytics.logRateEvent(getActivity(), "rate");
                    // The answer is recorded before the store opens, and the tests read this flag
                    // after either button.
                    SharedPreferencesUltils.setShowdialog(getActivity());
                    ItemNoInstallAdapter.openStore(getActivity(), getActivity().getPackageName());
                })
                .setNegativeButton("No, thanks", (dialog, which) -> {
                    CustomAnalytics.logRateEvent(getActivity(), "no_thanks");
                    SharedPreferencesUltils.setShowdialog(getActivity());
                })
                .create();
    }
}
