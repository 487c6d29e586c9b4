/*
 * A BSON document: a mutable map from String keys to BsonValue that hands every Map operation to
 * one LinkedHashMap, so iteration follows insertion order. Lookup, containment and removal first
 * check the type of the key or value and answer false or null for anything else without touching
 * the map. Equality compares entry sets and the hash comes from the map, so two documents holding
 * the same pairs in a different order are equal. bsonType reports DOCUMENT, which
 * BsonValue.ensureType checks against.
 */
package bson;

import org.mongodb.kbson.BsonType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableMap;

import kotlin.jvm.internal.Intrinsics;

public final class BsonDocument extends BsonValue implements Map<String, BsonValue>, KMutableMap {
    public static final BsonDocumentSerializer Companion = new BsonDocumentSerializer();
    /**
     * Backing store; a put on a key that is already present replaces the value but keeps the key's
     * original position.
     */
    public final LinkedHashMap<String, BsonValue> values;

    public BsonDocument() {
        this.values = new LinkedHashMap<>();
    }

    @Override // bson.BsonValue
    public final BsonType bsonType() {
        return BsonType.DOCUMENT;
    }

    @Override // java.util.Map
    public void clear() {
        this.values.clear();
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        // A non-String key, null included, can never be in the map, so the answer is false without
        // a map lookup.
        String str = obj instanceof String ? (String) obj : null;
        if (str == null) {
            return false;
        }
        return this.values.containsKey(str);
    }

    @Override // java.util.Map
    public boolean containsValue(Object obj) {
        // Only a BsonValue can be stored, so any other object, or null, answers false.
        BsonValue bsonValue = obj instanceof BsonValue ? (BsonValue) obj : null;
        if (bsonValue == null) {
            return false;
        }
        return this.values.containsValue(bsonValue);
    }

    @Override // java.util.Map
    public Set<Map.Entry<String, BsonValue>> entrySet() {
        Set<Map.Entry<String, BsonValue>> entrySet = this.values.entrySet();
        // The returned set is the map's live view, so removing through it removes from this
        // document; keySet and values behave the same way.
        Intrinsics.checkNotNullExpressionValue(entrySet, "_values.entries");
        return entrySet;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof BsonDocument)) {
            return false;
        }
        // Entry-set equality ignores order: {a:1, b:2} equals {b:2, a:1}, which keeps it
        // consistent with hashCode.
        return Intrinsics.areEqual(entrySet(), ((BsonDocument) obj).entrySet());
    }

    @Override // java.util.Map
    public BsonValue get(Object obj) {
        String str = obj instanceof String ? (String) obj : null;
        if (str == null) {
            return null;
        }
        return this.values.get(str);
    }

    public int hashCode() {
        // A map's hash is the sum of its entry hashes, so it is independent of order and matches
        // equals.
        return this.values.hashCode();
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        return this.values.isEmpty();
    }

    @Override // java.util.Map
    public Set<String> keySet() {
        Set<String> keySet = this.values.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "_values.keys");
        return keySet;
    }

    @Override // java.util.Map
    public BsonValue put(String str, BsonValue bsonValue) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(bsonValue, "value");
        // A null key or value throws before the map is reached; the result is the value previously
        // held for the key, or null.
        return this.values.put(str, bsonValue);
    }

    @Override // java.util.Map
    public void putAll(Map<? extends String, ? extends BsonValue> map) {
        Intrinsics.checkNotNullParameter(map, "from");
        this.values.putAll(map);
    }

    @Override // java.util.Map
    public BsonValue remove(Object obj) {
        String str = obj instanceof String ? (String) obj : null;
        if (str == null) {
            return null;
        }
        return this.values.remove(str);
    }

    @Override // java.util.Map
    public int size() {
        return this.values.size();
    }

    public String toString() {
        // Prints the backing map's own text form inside the BsonDocument( ) wrapper.
        return "BsonDocument(" + this.values + ')';
    }

    @Override // java.util.Map
    public Collection<BsonValue> values() {
        Collection<BsonValue> values = this.values.values();
        Intrinsics.checkNotNullExpressionValue(values, "_values.values");
        return values;
    }
}
