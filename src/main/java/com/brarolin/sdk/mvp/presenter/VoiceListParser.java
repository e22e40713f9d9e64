/*
 * Binds ParserUtils to VoiceBean, so VoiceListObserver's parse call yields a page of voice rooms.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.utils.ParserUtils;

class VoiceListParser extends ParserUtils<VoiceBean> {

    final VoiceListObserver observer;

    VoiceListParser(VoiceListObserver observer){
        this.observer = observer;
    }
}
