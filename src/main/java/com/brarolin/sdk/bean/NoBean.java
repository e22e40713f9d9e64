/*
 * Empty class with no fields or methods, usable where a type is required but no data is.
 */
package com.brarolin.sdk.bean;

public class NoBean {
}
