/*
 * Holds left, top, right and bottom integer edges behind getters; the class has no setter or
 * constructor that changes them.
 */
package unnamed;

public class IntBounds {//四边顶点初始默认为0
    // ********** 属性 **********
    private int left;
    private int bottom;
    private int right;
    private int top;

    // ********** 方法 **********
    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
