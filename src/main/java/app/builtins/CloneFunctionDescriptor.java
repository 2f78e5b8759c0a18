package app.builtins;

import collections.EmptyList;
import collections.Lists;

import java.util.List;

import descriptors.AnnotationMarker;
import descriptors.CallableMember;
import descriptors.FunctionDescriptor;
import descriptors.Modality;
import descriptors.Visibilities;

import descriptorimpl.ClassDescriptorBase;
import descriptorimpl.SimpleFunction;

import names.Name;
import resolve.DescriptorUtils;
import scopes.GivenFunctionsScope;
import storage.StorageManager;

public final class CloneFunctionDescriptor extends GivenFunctionsScope {

    public static final Name cloneName = Name.of("clone");

    @Override
    public List<FunctionDescriptor> computeFunctions() {
        SimpleFunction clone = SimpleFunction.create(ownerClass, cloneName, CallableMember.Kind.DECLARATION, AnnotationMarker.DEFAULT);
        // This declares clone on ownerClass with all three list arguments empty. It returns the
        // built-ins Any type and is open and protected.
        clone.initialize(null, ownerClass.thisAsReceiver(), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, DescriptorUtils.getBuiltIns(ownerClass).getAnyType(), Modality.OPEN, Visibilities.PROTECTED);

        // The scope always yields exactly this one function.
        return Lists.listOf(clone);
    }

    public CloneFunctionDescriptor(StorageManager storageManager, ClassDescriptorBase correspondingClass) {
        super(storageManager, correspondingClass);
    }
}
