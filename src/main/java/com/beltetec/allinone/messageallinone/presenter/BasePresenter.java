package com.beltetec.allinone.messageallinone.presenter;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters. Holds the context, the view that receives the results, and the
 * subscriptions started for it.
 */
public class BasePresenter<V extends BasePresenter.View> {

    protected Context context;
    private V view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void addDisposableObserver(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Implemented by the activities and fragments that receive a presenter's results.
     */
    public interface View {
    }
}
