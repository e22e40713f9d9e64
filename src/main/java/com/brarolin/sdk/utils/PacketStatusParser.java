/*
 * ParserUtils typed for RedStatusBean; it keeps a reference to its observer and inherits all of
 * its parsing.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.RedStatusBean;

class PacketStatusParser extends ParserUtils<RedStatusBean> {
    final PacketReceiveObserver owner;

    PacketStatusParser(PacketReceiveObserver packetReceiveObserver) {
        this.owner = packetReceiveObserver;
    }
}
