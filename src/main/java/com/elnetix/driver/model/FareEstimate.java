package com.elnetix.driver.model;

/**
 * Answer of rides/time_fare_estimate and rides/driver_fare_estimate. No screen calls those
 * endpoints, so it carries no fields.
 */
public class FareEstimate {
}
