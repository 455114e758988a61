package unnamed;

/**
 * Function of three arguments that returns a result and may throw.
 */
public interface ThreeArgFunction<T1, T2, T3, R> {
    R apply(T1 t1, T2 t2, T3 t3) throws Exception;
}
