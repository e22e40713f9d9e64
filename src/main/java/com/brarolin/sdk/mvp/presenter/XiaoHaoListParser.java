/*
 * Binds ParserUtils to XiaoHaoBean, so XiaoHaoListObserver's parse call yields a page of xiao hao
 * items.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.ParserUtils;

class XiaoHaoListParser extends ParserUtils<XiaoHaoBean> {

    final XiaoHaoListObserver observer;

    XiaoHaoListParser(XiaoHaoListObserver observer){
        this.observer = observer;
    }
}
