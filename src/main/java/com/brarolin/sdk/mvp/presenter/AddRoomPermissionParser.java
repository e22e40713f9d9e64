/*
 * Binds ParserUtils to AddRoomPerBean, so the parse call in AddRoomPermissionObserver yields a
 * JsonBean carrying that bean.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.AddRoomPerBean;
import com.brarolin.sdk.utils.ParserUtils;

class AddRoomPermissionParser extends ParserUtils<AddRoomPerBean> {

    final AddRoomPermissionObserver observer;

    AddRoomPermissionParser(AddRoomPermissionObserver observer){
        this.observer = observer;
    }
}
