/*
 * Declares an empty public class with no fields or methods.
 */
package com.draritia.gps.location.global;

public class DataBindingTriggerClass {
}
