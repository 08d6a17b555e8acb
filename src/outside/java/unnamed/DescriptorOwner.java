/*
 * Reflection element that can expose its Descriptor.
 */
package unnamed;

public interface DescriptorOwner extends ReflectionElement {

    Descriptor getDescriptor();
}
