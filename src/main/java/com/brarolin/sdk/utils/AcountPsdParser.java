/*
 * Turns the saved login-record string into an AcountPsdBean list for SharedPrefsStore.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.AcountPsdBean;

class AcountPsdParser extends ParserArrayListUtils<AcountPsdBean> {
    final SharedPrefsStore store;

    AcountPsdParser(SharedPrefsStore paramSharePrefsStore) {
        store = paramSharePrefsStore;
    }
}
