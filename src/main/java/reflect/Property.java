/*
 * Describes a property's modifiers and its Java mapping: backing field, getter and setter names,
 * and bound receiver.
 */
package reflect;

public interface Property<T> extends Named, Annotated, Classifier {
    boolean isAbstract();
    boolean isLateinit();

    boolean isConst();

    boolean isJavaField();
    String getJavaGetterName();
    String getJavaSetterName();
    T getBoundReceiver();
    boolean isBoundTo(Object receiver);
}
