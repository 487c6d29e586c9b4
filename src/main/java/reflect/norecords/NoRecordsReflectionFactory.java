/*
 * Answers record reflection queries on a runtime that has no records. isRecord reports false for
 * every class, and each of the three component methods throws UnsupportedOperationException.
 * Callers are therefore expected to test isRecord first and never reach those methods.
 */
package reflect.norecords;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import reflect.RecordAccess;

/**
 * Record access for runtimes that have no record support.
 */
public final class NoRecordsReflectionFactory extends RecordAccess {
    public NoRecordsReflectionFactory() {
        super(0);
    }

    @Override
    public final String[] getRecordComponentNames(Class cls) {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean isRecord(Class cls) {
        // Since no class counts as a record here, code that branches on this result never calls
        // the throwing methods in this class.
        return false;
    }

    @Override
    public final Method getRecordComponentAccessor(Class cls, Field field) {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor getRecordConstructor(Class cls) {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }
}
