// Stand-in for the AMap search SDK's GeocodeResult (not served): only named by the listener.
package com.amap.api.services.geocoder;

/**
 * Empty, unlike AMap's, which carries the query and addresses.
 */
public class GeocodeResult {
}
