/*
 * Three-state payment outcome, declared in the order SUCCESS, FAIL, NO_STATUS.
 */
package com.brarolin.sdk.utils;

/**
 * Result of a payment handed back to the game.
 */
public enum PayStatus {
    SUCCESS,
    FAIL,
    NO_STATUS
}
