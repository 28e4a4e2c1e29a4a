package http;

/**
 * The outcome of a request, handed to app.net.listener.Listener on success and on failure.
 */
public class HttpResult {
}
