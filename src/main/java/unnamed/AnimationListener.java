package unnamed;

/**
 * Listener with separate no-argument start and end callbacks.
 */
public interface AnimationListener {
    void onStart();
    void onEnd();
}
