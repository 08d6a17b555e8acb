/*
 * Contract for reaching a node's delegate and the leaf at the end of its chain.
 */
package unnamed;

public interface DelegatingNodeOwner {
    BaseNode getDelegate();

    ElementWrapper getLeafNode();
}
