/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.elnetix.driver.base.listener;

public interface BaseListener {
}
