package com.brarolin.sdk.mvp.base;

/**
 * MVP模式中引入的接口
 * Model层相关接口
 */
public interface BaseModel {

}
