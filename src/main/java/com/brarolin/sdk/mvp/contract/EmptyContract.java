/*
 * Binds BasePresenter to a view and a model that add no members of their own, giving an MVP triple
 * with no requests or callbacks.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;

public interface EmptyContract {

    interface EmptyView extends IBaseView {}

    interface EmptyModel extends BaseModel {}

    abstract class EmptyPresenter extends BasePresenter<EmptyView, EmptyModel> {}
}
