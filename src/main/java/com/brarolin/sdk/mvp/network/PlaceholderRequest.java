package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.EmptyContract;

/**
 * 空占位网络请求层
 */
public class PlaceholderRequest implements EmptyContract.EmptyModel {
}
