/*
 * Gives a class a member scope whose only declared function is clone, through a
 * GivenFunctionsMemberScope built from the storage manager and class passed in.
 * computeDeclaredFunctions creates that descriptor on the containing class and returns it as a
 * one-element list.
 */
package app.builtins;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class CloneFunctionDescriptor extends GivenFunctionsMemberScope {

    public static final Name cloneName = Name.identifier("clone");

    @Override
    public List<FunctionDescriptor> computeDeclaredFunctions() {
        // Kind DECLARATION and NO_SOURCE mark clone as declared on the class itself, with no
        // source element behind it.
        SimpleFunctionDescriptorImpl clone = SimpleFunctionDescriptorImpl.create(getContainingClass(), Annotations.Companion.getEMPTY(), cloneName, CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE);
        // The class's this receiver becomes the dispatch receiver, and the null extension receiver
        // and empty lists leave clone without arguments. The result type is the built-ins Any
        // type, and open plus protected lets subclasses override it.
        clone.initialize(null, getContainingClass().getThisAsReceiverParameter(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), DescriptorUtilsKt.getBuiltIns(getContainingClass()).getAnyType(), Modality.OPEN, DescriptorVisibilities.PROTECTED);

        return CollectionsKt.listOf(clone);
    }

    public CloneFunctionDescriptor(StorageManager storageManager, ClassDescriptor correspondingClass) {
        super(storageManager, correspondingClass);
    }
}
