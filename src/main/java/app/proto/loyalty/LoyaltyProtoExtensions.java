/*
 * Declares protobuf extension fields that attach annotation lists, a package integer and a
 * property constant value to metadata messages, and registers them with a registry. Each field is
 * built once when the class loads: packageFqName by its own initializer, the rest in the static
 * block, all through GeneratedProto's singularExtension or repeatedExtension factories.
 * registerAllExtensions then adds all twelve to a caller's ExtensionRegistry, which is how that
 * registry comes to know them.
 */
package app.proto.loyalty;

import metadata.AnnotationProto;
import metadata.ClassProto;
import metadata.ConstructorProto;
import metadata.EnumEntryProto;
import metadata.FunctionProto;
import metadata.PackageProto;
import metadata.PropertyProto;
import metadata.TypeParameterProto;
import metadata.TypeProto;
import metadata.ValueParameterProto;

import protobuf.ExtensionRegistry;
import protobuf.GeneratedProto;
import protobuf.WireType;

import java.util.List;

public final class LoyaltyProtoExtensions {
    /**
     * Singular INT32 extension with number 151 on PackageProto and default value 0; null fills the
     * slot where propertyConstantValue passes its default ValueProto, since an INT32 field has no
     * message default.
     */
    public static final GeneratedProto.Extension<PackageProto, Integer> packageFqName = GeneratedProto.singularExtension(PackageProto.DEFAULT_INSTANCE, 0, null, 151, WireType.INT32, Integer.class);
    public static final GeneratedProto.Extension<ClassProto, List<AnnotationProto>> classAnnotations;
    public static final GeneratedProto.Extension<ConstructorProto, List<AnnotationProto>> constructorAnnotations;
    public static final GeneratedProto.Extension<FunctionProto, List<AnnotationProto>> functionAnnotations;
    public static final GeneratedProto.Extension<PropertyProto, List<AnnotationProto>> propertyAnnotations;
    public static final GeneratedProto.Extension<PropertyProto, List<AnnotationProto>> propertyGetterAnnotations;
    public static final GeneratedProto.Extension<PropertyProto, List<AnnotationProto>> propertySetterAnnotations;
    public static final GeneratedProto.Extension<PropertyProto, AnnotationProto.ArgumentProto.ValueProto> propertyConstantValue;
    public static final GeneratedProto.Extension<EnumEntryProto, List<AnnotationProto>> enumEntryAnnotations;
    public static final GeneratedProto.Extension<ValueParameterProto, List<AnnotationProto>> parameterAnnotations;
    public static final GeneratedProto.Extension<TypeProto, List<AnnotationProto>> typeAnnotations;
    public static final GeneratedProto.Extension<TypeParameterProto, List<AnnotationProto>> typeParameterAnnotations;

    static {
        ClassProto classDefault = ClassProto.DEFAULT_INSTANCE;
        AnnotationProto annotationDefault = AnnotationProto.DEFAULT_INSTANCE;
        WireType messageType = WireType.MESSAGE;
        // Each annotation list uses number 150 on its own message type; extension numbers only
        // need to be unique within one extended message, so the repeats across ClassProto,
        // FunctionProto and the others do not clash.
        classAnnotations = GeneratedProto.repeatedExtension(classDefault, annotationDefault, 150, messageType, AnnotationProto.class);
        constructorAnnotations = GeneratedProto.repeatedExtension(ConstructorProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
        functionAnnotations = GeneratedProto.repeatedExtension(FunctionProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
        PropertyProto propertyDefault = PropertyProto.DEFAULT_INSTANCE;
        propertyAnnotations = GeneratedProto.repeatedExtension(propertyDefault, annotationDefault, 150, messageType, AnnotationProto.class);
        // PropertyProto carries three annotation lists, so they need distinct numbers: 150 for the
        // property itself, 152 for the getter and 153 for the setter.
        propertyGetterAnnotations = GeneratedProto.repeatedExtension(propertyDefault, annotationDefault, 152, messageType, AnnotationProto.class);
        propertySetterAnnotations = GeneratedProto.repeatedExtension(propertyDefault, annotationDefault, 153, messageType, AnnotationProto.class);
        AnnotationProto.ArgumentProto.ValueProto valueDefault = AnnotationProto.ArgumentProto.ValueProto.DEFAULT_INSTANCE;
        // Number 151 is free on PropertyProto because the other 151 extends PackageProto; the
        // default ValueProto instance is passed in both default slots.
        propertyConstantValue = GeneratedProto.singularExtension(propertyDefault, valueDefault, valueDefault, 151, messageType, AnnotationProto.ArgumentProto.ValueProto.class);
        enumEntryAnnotations = GeneratedProto.repeatedExtension(EnumEntryProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
        parameterAnnotations = GeneratedProto.repeatedExtension(ValueParameterProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
        typeAnnotations = GeneratedProto.repeatedExtension(TypeProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
        typeParameterAnnotations = GeneratedProto.repeatedExtension(TypeParameterProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
    }

    /**
     * Adds the twelve extensions declared above one by one; an extension left out here would be
     * unknown to a registry that is filled only by this method.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(packageFqName);
        registry.add(classAnnotations);
        registry.add(constructorAnnotations);
        registry.add(functionAnnotations);
        registry.add(propertyAnnotations);
        registry.add(propertyGetterAnnotations);
        registry.add(propertySetterAnnotations);
        registry.add(propertyConstantValue);
        registry.add(enumEntryAnnotations);
        registry.add(parameterAnnotations);
        registry.add(typeAnnotations);
        registry.add(typeParameterAnnotations);
    }
}
