/*
 * Finds the ClassSymbol for a reflected Java class. A member class is resolved by first resolving
 * its declaring class recursively and then searching that symbol's inner-class scope. Any other
 * class is searched in the first package fragment that the provider in primary returns for the
 * parent of its qualified name. A null at any step yields a null result.
 */
package viewmodel;

import cache.ResolverCache;

import defaults.ResolverDefaults;

import java.util.ArrayList;

import javapackages.JavaPackageProvider;

import lazyjava.JavaPackageFragment;
import lazyjava.JavaPackageScope;

import lookup.LookupSource;

import names.QualifiedName;
import names.SimpleName;

import reflection.JavaClassModel;

import scopes.ClassifierScope;

import structure.ClassOriginKind;
import structure.JavaClassElement;

import symbols.ClassSymbol;
import symbols.ClassifierSymbol;

import util.CollectionUtils2;

public final class ClassDescriptorResolver {
    /**
     * Must be a JavaPackageProvider whenever resolveDescriptor reaches a class that is not a
     * member of another class, or the cast there throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public ClassDescriptorResolver() {
        this.primary = new ArrayList<>();
        this.secondary = new Boolean[]{Boolean.FALSE, Boolean.FALSE, Boolean.FALSE};
    }

    public ClassDescriptorResolver(JavaPackageProvider moduleDescriptor) {
        ResolverCache cache = ResolverDefaults.DEFAULT_CACHE;
        this.primary = moduleDescriptor;
        this.secondary = cache;
    }

    public ClassDescriptorResolver(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final ClassSymbol resolveDescriptor(JavaClassElement source) {
        // The element must be a JavaClassModel; its klass field supplies the reflected Class.
        JavaClassModel jClass = (JavaClassModel) source;
        QualifiedName fqName = jClass.fqName();
        ClassOriginKind[] originKinds = ClassOriginKind.$VALUES;

        Class cls = jClass.klass;

        // getDeclaringClass returns the enclosing class only for member classes; top-level, local
        // and anonymous classes get null and take the package path.
        Class nestedClass = cls.getDeclaringClass();
        JavaClassModel nestedSource;
        ClassSymbol nestedDescriptor = null;

        if (nestedClass != null) {
            nestedSource = new JavaClassModel(nestedClass);
        } else {
            nestedSource = null;
        }

        // Recursion climbs one declaring class per call. For A.B.C it resolves A through the
        // package, then B in A's inner scope, then C in B's.
        if (nestedSource != null) {
            // Nested classes are looked up in the scope of their outer class
            ClassSymbol resolved = this.resolveDescriptor(nestedSource);

            ClassifierScope nestedMemberScope = null;
            if (resolved != null) {
                nestedMemberScope = resolved.innerClassesScope();
            }

            ClassifierSymbol nestedDescriptorFound = null;
            if (nestedMemberScope != null) {
                nestedDescriptorFound = nestedMemberScope.findClassifier(
                        SimpleName.of(cls.getSimpleName()),
                        LookupSource.FROM_JAVA_LOADER
                );
            }


            // Only a ClassSymbol is accepted; any other classifier found under the name leaves the
            // result null.
            if (nestedDescriptorFound instanceof ClassSymbol) {
                nestedDescriptor = (ClassSymbol) nestedDescriptorFound;
            }
        } else {
            JavaPackageProvider module = (JavaPackageProvider) this.primary;

            QualifiedName parent = fqName.parent();

            // Only the first fragment for the parent name is searched; an empty list gives a null
            // result.
            JavaPackageFragment packageFragment = (JavaPackageFragment) CollectionUtils2.firstOrNull(module.fragmentsFor(parent));

            if (packageFragment != null) {
                JavaPackageScope scope = packageFragment.scopes.javaScope;
                SimpleName className = SimpleName.of(cls.getSimpleName());
                nestedDescriptor = scope.findClass(className, source);
            }
        }

        return nestedDescriptor;
    }
}
