// Stand-in for the AMap search SDK's DriveRouteResult (not served): only named by the listener.
package com.amap.api.services.route;

/**
 * Empty, unlike AMap's, which holds the found paths.
 */
public class DriveRouteResult {
}
