/*
 * The four screen edges as enum constants that carry no data.
 */
package com.brarolin.sdk.utils;

public enum EdgeSide {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
