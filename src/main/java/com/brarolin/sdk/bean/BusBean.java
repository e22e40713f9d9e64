/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.brarolin.sdk.bean;

public class BusBean {
}
