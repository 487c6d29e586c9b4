/*
 * Presents the slice [start, end) of an int array as a fixed-size List of boxed Integers without
 * copying, so reads and writes go straight to the shared array. Any other holder of that array
 * sees this view's writes, and this view sees theirs. Index-based methods map a list index i to
 * array[start + i] after a Guava bounds check, and search methods return offsets relative to
 * start. subList builds a new view on the same array, or returns an empty list when the requested
 * range is empty.
 */
package collect.ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import com.google.common.base.Preconditions;

/**
 * Fixed-size list view over the range [start, end) of an int array.
 */
public final class IntArrayRangeList extends AbstractList
        implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Backing array, stored by reference; this view reads and writes only the positions inside
     * [start, end).
     */
    public final int[] array;
    public final int start;
    /**
     * Exclusive bound, so size is end - start; toString and isEmpty assume at least one element,
     * and subList keeps that true by returning Collections.emptyList() for empty requests.
     */
    public final int end;

    /**
     * Stores the three values as given without range checks, so callers must supply 0 <= start <
     * end <= array.length.
     */
    public IntArrayRangeList(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        int foundIndex;
        // A non-Integer argument, including null, can never equal an int element, so it is
        // reported as absent without scanning.
        if (obj instanceof Integer) {
            int value = ((Integer) obj).intValue();
            int index = this.start;
            while (true) {
                if (index >= this.end) {
                    foundIndex = -1;
                    break;
                }
                if (this.array[index] == value) {
                    foundIndex = index;
                    break;
                }
                index++;
            }
            if (foundIndex != -1) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Other list types fall back to AbstractList's element-by-element comparison; the path
        // below compares raw ints between two range views without boxing.
        if (!(obj instanceof IntArrayRangeList)) {
            return super.equals(obj);
        }
        IntArrayRangeList other = (IntArrayRangeList) obj;
        int size = this.end - this.start;
        int otherSize = other.end - other.start;
        if (otherSize != size) {
            return false;
        }
        // Walks both slices in step by offset, because the two views may begin at different
        // positions, even within the same array.
        for (int offset = 0; offset < size; offset++) {
            int value = this.array[this.start + offset];
            int otherIndex = other.start + offset;
            int[] otherArray = other.array;
            if (value != otherArray[otherIndex]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        int end = this.end;
        int start = this.start;
        Preconditions.checkElementIndex(index, end - start);
        return Integer.valueOf(this.array[index + start]);
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final int hashCode() {
        int hash = 1;
        // Follows the List.hashCode formula h = 31*h + element hash, so the result matches any
        // List holding the same Integers; for [3, 4] it is (31*1 + 3)*31 + 4 = 1058.
        for (int index = this.start; index < this.end; index++) {
            hash = (hash * 31) + Integer.valueOf(this.array[index]).hashCode();
        }
        return hash;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        int foundIndex;
        if (obj instanceof Integer) {
            int value = ((Integer) obj).intValue();
            int start = this.start;
            int index = start;
            while (true) {
                if (index >= this.end) {
                    foundIndex = -1;
                    break;
                }
                if (this.array[index] == value) {
                    foundIndex = index;
                    break;
                }
                index++;
            }
            // Converts the array position back to a list offset: with start = 2 and a match at
            // array[5], the result is 3.
            return foundIndex >= 0 ? foundIndex - start : -1;
        }
        return -1;
    }

    @Override // java.util.AbstractCollection
    public final boolean isEmpty() {
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        int foundIndex = -1;
        if (obj instanceof Integer) {
            int value = ((Integer) obj).intValue();
            int start = this.start;
            // Scans backward from the last element, so the first match found is the highest
            // offset.
            for (int index = this.end - 1; index >= start; index--) {
                if (this.array[index] == value) {
                    foundIndex = index;
                    break;
                }
            }
            return foundIndex >= 0 ? foundIndex - start : -1;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object obj) {
        // The cast throws ClassCastException for a non-Integer argument before any state is read.
        Integer value = (Integer) obj;
        int end = this.end;
        int start = this.start;
        Preconditions.checkElementIndex(index, end - start);
        int arrayIndex = index + start;
        int[] array = this.array;
        int previous = array[arrayIndex];
        // Throws NullPointerException for a null value before the array is written, so a failed
        // call leaves the slot unchanged.
        value.getClass();
        // Writes through to the shared array: with start = 2, set(1, 7) stores 7 in array[3] and
        // returns the value that was there.
        array[arrayIndex] = value;
        return Integer.valueOf(previous);
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int fromIndex, int toIndex) {
        int end = this.end;
        int start = this.start;
        // Requires 0 <= fromIndex <= toIndex <= size and then shifts both bounds by start; on a
        // view with start = 2, subList(1, 3) covers array[3] and array[4].
        Preconditions.checkPositionIndexes(fromIndex, toIndex, end - start);
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        return new IntArrayRangeList(fromIndex + start, start + toIndex, this.array);
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        // Reserves about five characters per element as a starting capacity; the builder grows if
        // the values are longer.
        StringBuilder builder = new StringBuilder((this.end - this.start) * 5);
        builder.append('[');
        int index = this.start;
        // Appending the first element before the loop puts separators only between elements; this
        // read assumes the range is non-empty.
        builder.append(this.array[index]);
        while (true) {
            index++;
            if (index >= this.end) {
                break;
            }
            builder.append(", ");
            builder.append(this.array[index]);
        }
        builder.append(']');
        return builder.toString();
    }
}
