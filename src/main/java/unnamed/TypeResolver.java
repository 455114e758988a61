package unnamed;

import java.lang.reflect.Type;

/**
 * Extends ParseProcess with a lookup from object and access path to Type.
 */
public interface TypeResolver extends ParseProcess {
    Type resolveType(Object containerObj, String accessPathName);
}
