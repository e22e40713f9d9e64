/*
 * Holds the context, view, model and fragment that a presenter's request methods use. Each field
 * is null until its setter runs, so setContext, setViewAndModel and setFragment must all be called
 * before any request.
 */
package com.brarolin.sdk.mvp.base;

import android.app.Activity;
import android.content.Context;

public abstract class BasePresenter<T, E> {
    public Context mContext;
    public T mView;
    protected E mModel;
    protected BaseFragment mFragment;
    protected Activity mActivity;

    public void setContext(Context mContext) {
        this.mContext = mContext;
        // The cast throws ClassCastException for a context that is not an Activity, such as the
        // application context.
        mActivity = (Activity) mContext;
    }

    public void setViewAndModel(T view, E model) {
        this.mView = view;
        this.mModel = model;
    }

    public void setFragment(BaseFragment fragment) {
        mFragment = fragment;
    }
}
