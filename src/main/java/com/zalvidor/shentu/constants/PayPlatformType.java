/*
 * Pay channels, each carrying a fixed number that stays the same when the constants are reordered.
 */
package com.zalvidor.shentu.constants;

/**
 * Pay channels the game passes to PlatformSDK.pay and hasPayPlatform. The numbers are the contract
 * with the game's native code.
 */
public enum PayPlatformType {
    WECHAT(1),
    ALIPAY(2),
    WECHAT_MINI_WFT(3),
    WECHAT_NOW_PAY_WAP(4),
    WECHAT_MINI_PROGRAM(5),
    ALIPAY_NOW_PAY(6);

    private final int value;

    PayPlatformType(int value) {
        this.value = value;
    }

    public int value() {
        // Returns the fixed number, not the ordinal: WECHAT returns 1 although its ordinal is 0.
        return value;
    }
}
