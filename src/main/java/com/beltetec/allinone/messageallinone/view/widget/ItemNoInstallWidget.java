/*
 * A frame-layout row that inflates item_no_install into itself, then after a one-second delay
 * shows an entry's logo and name. Construction inflates the layout and caches the logo and name
 * views. applyData schedules the binding on a timer, and addView, run on the main thread, loads
 * the logo with Glide and sets the name. Pending bindings are held in a CompositeDisposable, and
 * each applyData call clears it first.
 */
package com.beltetec.allinone.messageallinone.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.entity.EntityItemNoInstall;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ItemNoInstallWidget extends FrameLayout {
    private ImageView imgLogo;
    private TextView tvName;
    /**
     * Holds at most one pending timer subscription, because applyData clears it before adding a
     * new one.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by loadView during construction; the timer callback in applyData checks it before
     * binding.
     */
    LayoutInflater inflater;

    public ItemNoInstallWidget(@NonNull Context context) {
        super(context);
        initLayout();
    }

    public ItemNoInstallWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ItemNoInstallWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        loadView();
    }

    private Completable findData() {
        return Completable.fromAction(() -> loadView());
    }

    /**
     * Inflating with this widget as the root attaches the layout as its child, so findViewById can
     * then find the logo and name views inside it.
     */
    private void loadView() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.item_no_install, this);
        imgLogo = findViewById(R.id.item_no_instance_logo);
        tvName = findViewById(R.id.item_no_instance_name);
    }

    public void applyData(EntityItemNoInstall install) {
        // Binding waits one second and then runs on the main thread. Each call drops the update
        // of the binding before it and holds its own subscription in compositeDisposable.
        compositeDisposable.clear();
        Disposable disposable = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (inflater != null) {
                        addView(install);
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void addView(EntityItemNoInstall install) {
        // Two apps use a remote logo; the others use a drawable resource id
        if (install.getName().equals(getContext().getString(R.string.app_name_pikachu))) {
            Glide.with(getContext()).load("https://lh3.googleusercontent.com/R9Tj7J9rMNp_OdXUXDBecNg-eoe1W7TcVX16lqgPJ71_8YMuYSkO_oTTJAYAX4PTGQ=w300-rw").apply(new RequestOptions().override(70, 70)).into(imgLogo);
        } else if (install.getName().equals(getContext().getString(R.string.app_name_look_android))) {
            Glide.with(getContext()).load("https://lh3.googleusercontent.com/l6VyeWVL6iBZtMa1wH8sws8nmn5nCkUSje7BU5wjuFW1hoW5oApS9gug3RfwIwjSiKJB=w300-rw").apply(new RequestOptions().override(70, 70)).into(imgLogo);
        } else {
            // Every branch asks Glide to size the logo to 70 by 70 pixels. Glide loads
            // asynchronously, so the image may appear after the name below has already been set.
            Glide.with(getContext()).load(Integer.valueOf(install.getImage())).apply(new RequestOptions().override(70, 70)).into(imgLogo);
        }

        tvName.setText(install.getName());
    }
}
