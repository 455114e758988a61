package unnamed;

/**
 * A request's result alone: the callers that take it read a null result as "nothing came".
 */
public interface ResultCallback<T> {
    /**
     * May be given null (see HttpRequest.resultOf).
     */
    void onResult(T result);
}
