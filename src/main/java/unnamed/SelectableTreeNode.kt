/*
 * TreeNode subclass adding a mutable selection flag that starts true.
 */
package unnamed

/**
 * 可被选择的树节点
 */
abstract class SelectableTreeNode : TreeNode() {
    var isSelected = true
}
