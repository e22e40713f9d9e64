/*
 * Naming NoBean as the type argument gives parse a concrete type to read from
 * getGenericSuperclass.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.NoBean;

/**
 * Parser for replies whose data is not read; owner holds the observer that created it.
 */
class NoBeanParser extends ParserUtils<NoBean> {
    final ReportObserver owner;

    NoBeanParser(ReportObserver reportObserver) {
        this.owner = reportObserver;
    }
}
