// Stand-in for the ad layer's splash-ad listener (the ad SDKs are not served): start, error, and the close of one splash ad.
package adcallback;

public interface AdListener {
    void onStart();

    void onError(String message);

    void onAdFinish(int closeType);
}
