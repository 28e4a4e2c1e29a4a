// Stand-in for the ad layer's show callback (the ad SDKs are not served): start, error and finish of one ad.
package adcallback;

public interface AdCallback {
    void onStart();

    void onError(String message);

    void onFinish();
}
