/*
 * Copies selected fields of a Realm interop property info into final fields and stores the given
 * class info beside them. Field values are read once at construction, so later changes to
 * propertyInfo are not seen here.
 */
package realm.property;

import io.realm.kotlin.internal.interop.o_2;
import io.realm.kotlin.internal.interop.q_2;

import li.t_2;

public final class PropertyDescriptor {
    public final boolean isIndexed;
    public final boolean isNullable;
    public final boolean isPrimaryKey;
    public final String linkedTarget;
    public final String name;
    public final io.realm.kotlin.internal.interop.e_2 type;
    public final String publicName;
    public final long columnKey;
    public final q_2 collectionType;
    public final t_2 classInfo;

    public PropertyDescriptor(o_2 propertyInfo, t_2 classInfo) {
        // Only propertyInfo is null-checked; classInfo is stored as given, even when it is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(propertyInfo, "propertyInfo");
        this.classInfo = classInfo;
        this.name = propertyInfo.a;
        this.publicName = propertyInfo.b;
        // Column key is kept as a long exactly as the interop info supplies it.
        this.columnKey = propertyInfo.g;
        this.type = propertyInfo.d;
        this.collectionType = propertyInfo.c;
        this.isNullable = propertyInfo.i;
        this.isPrimaryKey = propertyInfo.j;
        this.linkedTarget = propertyInfo.e;
        this.isIndexed = propertyInfo.m;
    }
}
