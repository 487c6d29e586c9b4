/*
 * Defines protobuf-lite extensions that attach annotation lists, one singular type-alias
 * annotation and one int32 field to metadata message types, and then registers them. The static
 * fields are built once during class initialization. Each binds a containing type's default
 * instance, a field number, a field type and a value class. registerExtensions then adds all
 * twelve of them to a registry supplied by the caller. A parser that uses that registry can then
 * map these field numbers on these containing types to the extensions.
 */
package meta.version;

import proto.AnnotationProto;
import proto.CompilerPluginProto;
import proto.ConstructorProto;
import proto.EnumEntryProto;
import proto.FunctionProto;
import proto.IntFieldOwnerProto;
import proto.OwnerProto;
import proto.PackageProto;
import proto.PropertyProto;
import proto.TypeAliasAnnotationProto;
import proto.TypeProto;

import protolite.Extension;
import protolite.ExtensionFactory;
import protolite.ExtensionRegistry;
import protolite.FieldType;
import protolite.MessageFieldType;

public abstract class ProtoExtensionRegistrar {
   /**
    * Singular int32 extension on IntFieldOwnerProto at field number 151, with 0 as its default
    * value.
    */
   public static final Extension intFieldExtension = ExtensionFactory.newSingularExtension(IntFieldOwnerProto.DEFAULT_INSTANCE, 0, null, 151, FieldType.INT32, Integer.class);
   public static final Extension constructorAnnotations;
   public static final Extension functionAnnotations;
   public static final Extension propertyAnnotations;
   public static final Extension typeAnnotations;
   public static final Extension typeParameterAnnotations;
   public static final Extension valueParameterAnnotations;
   public static final Extension typeAliasAnnotations;
   public static final Extension enumEntryAnnotations;
   public static final Extension packageAnnotations;
   public static final Extension compilerPluginAnnotations;
   public static final Extension ownerAnnotations;

   static {
      ConstructorProto constructorDefault = ConstructorProto.DEFAULT_INSTANCE;
      AnnotationProto annotationDefault = AnnotationProto.DEFAULT_INSTANCE;
      MessageFieldType messageType = FieldType.MESSAGE;
      // Each repeated extension pairs a containing type with AnnotationProto as its element type.
      // Field 150 is reused across different containing types, which is allowed because extension
      // numbers only need to be unique within one containing message.
      constructorAnnotations = ExtensionFactory.newRepeatedExtension(constructorDefault, annotationDefault, 150, messageType, AnnotationProto.class);
      functionAnnotations = ExtensionFactory.newRepeatedExtension(FunctionProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
      propertyAnnotations = ExtensionFactory.newRepeatedExtension(PropertyProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
      TypeProto typeDefault = TypeProto.DEFAULT_INSTANCE;
      typeAnnotations = ExtensionFactory.newRepeatedExtension(typeDefault, annotationDefault, 150, messageType, AnnotationProto.class);
      // TypeProto carries four extensions, on numbers 150, 152, 153 and 151 (the singular alias
      // one). None of them collide within TypeProto, so any new TypeProto extension must avoid all
      // four numbers.
      typeParameterAnnotations = ExtensionFactory.newRepeatedExtension(typeDefault, annotationDefault, 152, messageType, AnnotationProto.class);
      valueParameterAnnotations = ExtensionFactory.newRepeatedExtension(typeDefault, annotationDefault, 153, messageType, AnnotationProto.class);
      TypeAliasAnnotationProto aliasAnnotationDefault = TypeAliasAnnotationProto.DEFAULT_INSTANCE;
      // Unlike the others, this extension is singular: one TypeAliasAnnotationProto per TypeProto,
      // whose default instance also serves as the default value.
      typeAliasAnnotations = ExtensionFactory.newSingularExtension(typeDefault, aliasAnnotationDefault, aliasAnnotationDefault, 151, messageType, TypeAliasAnnotationProto.class);
      enumEntryAnnotations = ExtensionFactory.newRepeatedExtension(EnumEntryProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
      packageAnnotations = ExtensionFactory.newRepeatedExtension(PackageProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
      compilerPluginAnnotations = ExtensionFactory.newRepeatedExtension(CompilerPluginProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
      ownerAnnotations = ExtensionFactory.newRepeatedExtension(OwnerProto.DEFAULT_INSTANCE, annotationDefault, 150, messageType, AnnotationProto.class);
   }

   /**
    * Adds each extension built above. A new extension field must also be added here, or it will
    * not be in the registry.
    */
   public static void registerExtensions(ExtensionRegistry registry) {
      registry.add(intFieldExtension);
      registry.add(constructorAnnotations);
      registry.add(functionAnnotations);
      registry.add(propertyAnnotations);
      registry.add(typeAnnotations);
      registry.add(typeParameterAnnotations);
      registry.add(valueParameterAnnotations);
      registry.add(typeAliasAnnotations);
      registry.add(enumEntryAnnotations);
      registry.add(packageAnnotations);
      registry.add(compilerPluginAnnotations);
      registry.add(ownerAnnotations);
   }
}
