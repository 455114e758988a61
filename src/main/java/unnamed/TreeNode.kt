/*
 * Base node whose subclasses supply their child nodes as a list.
 */
package unnamed

/**
 * 树的节点
 */
abstract class TreeNode {
    abstract fun getChildren(): List<TreeNode>
}
