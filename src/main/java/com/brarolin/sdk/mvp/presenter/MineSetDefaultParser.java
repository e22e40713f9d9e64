/*
 * Fixes ParserUtils to RealStatusBean so that parse returns JsonBean<RealStatusBean>;
 * MineSetDefaultObserver builds one per reply and passes itself in.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a raw JSON primitive for the set-default observer.
 */
class MineSetDefaultParser extends ParserUtils<RealStatusBean> {
    private final MineSetDefaultObserver observer;

    MineSetDefaultParser(MineSetDefaultObserver observer) {
        this.observer = observer;
    }
}
