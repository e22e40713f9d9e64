/*
 * Binds ParserUtils to VoiceCreatBean, so CreateVoiceRoomObserver's parse call yields a JsonBean
 * carrying the created room's ids.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.VoiceCreatBean;
import com.brarolin.sdk.utils.ParserUtils;

class CreateVoiceRoomParser extends ParserUtils<VoiceCreatBean> {

    final CreateVoiceRoomObserver observer;

    CreateVoiceRoomParser(CreateVoiceRoomObserver observer){
        this.observer = observer;
    }
}
