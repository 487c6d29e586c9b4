/*
 * A BSON value that pairs JavaScript code with its scope document. Equality and hashing are based
 * on both parts, and an instance of a subclass is never equal to an instance of this class.
 */
package bson

import org.mongodb.kbson.BsonType

class JavaScriptWithScope(val code: String, val scope: BsonDocument): BsonValue() {
    override fun bsonType(): BsonType = BsonType.JAVASCRIPT_WITH_SCOPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false

        other as JavaScriptWithScope

        if (code != other.code) return false
        if (scope != other.scope) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // The hash is 31 times the code hash plus the scope hash; for example, a code hash of 2
        // and a scope hash of 5 give 67.
        result = 31 * result + scope.hashCode()
        return result
    }

    override fun toString(): String {
        return "BsonJavaScriptWithScope(code='$code', scope=$scope)"
    }

    companion object {

    }
}
