/*
 * Concrete subclass of EmptyContract.EmptyPresenter with no members of its own, so that presenter
 * type can be instantiated.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.EmptyContract;

public class DefaultPresenter extends EmptyContract.EmptyPresenter{
}
