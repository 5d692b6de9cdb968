package com.elnetix.driver.api.request;

/**
 * JSON body for rides/time_fare_estimate and rides/driver_fare_estimate. No screen calls those
 * endpoints, so it carries no fields.
 */
public class FareEstimateRequest {
}
