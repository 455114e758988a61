package unnamed;

/**
 * How a request to the app's server ends: exactly one call, on the main thread. onSuccess gets
 * the result (code 200); onFailed gets serverError = true with the server's code and message, or
 * false with -1 (or the HTTP status) when no answer came. QdRequest.Callback,
 * HttpRequest.RequestCallback and RequestCallback.Listener are this type under their callers' names.
 */
public final class ApiCallbacks {

    /**
     * No instances are created. The class only groups the callback interfaces.
     */
    private ApiCallbacks() {
    }

    public interface ResultListener<T> {
        void onSuccess(T result, int status, String msg);

        /**
         * serverError distinguishes a server answer from no answer at all. status carries the
         * server's code or HTTP status in the first case, and -1 in the second.
         */
        void onFailed(boolean serverError, int status, String msg);
    }

    /** The one-click sign-in's answer. */
    public interface PhoneAuthCallback<T> extends ResultListener<T> {
    }
}
