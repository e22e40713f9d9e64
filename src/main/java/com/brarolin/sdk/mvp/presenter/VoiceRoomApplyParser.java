/*
 * Binds ParserUtils to NoBean for the apply reply; VoiceRoomApplyObserver builds one per reply and
 * reads only code and message.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses an apply response that carries no data body.
 */
class VoiceRoomApplyParser extends ParserUtils<NoBean>{
    final VoiceRoomApplyObserver observer;

    VoiceRoomApplyParser(VoiceRoomApplyObserver observer) {
        this.observer = observer;
    }
}
