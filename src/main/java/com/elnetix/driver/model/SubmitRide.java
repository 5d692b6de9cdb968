/*
 * Declares a public model class with no fields or methods.
 */
package com.elnetix.driver.model;

public class SubmitRide {
}
