package app.db.schema

import android.database.Cursor
import app.sqlite.cursor.SqliteDatabase
import java.util.TreeMap

class TableInfo(
    /**
     * The table name.
     */
    val name: String,
    /**
     * The table columns indexed by their names.
     */
    val columns: Map<String, Column>,
    /**
     * The table foreign keys.
     */
    val foreignKeys: Set<ForeignKey>,
    /**
     * The table indices. This may be `null` if this information isn't present in the
     * database.
     */
    val indices: Set<Index>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TableInfo) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (columns != other.columns) {
            return false
        }

        if (foreignKeys != other.foreignKeys) {
            return false
        }

        // Indices are optional. Just compare them if they are available in both.

        val thisIndices = indices ?: return true
        val otherIndices = other.indices ?: return true
        return thisIndices == otherIndices
    }

    /**
     * Indices stay out of the hash because equals ignores them when either side is null; hashing
     * them would give equal objects different hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + foreignKeys.hashCode()
        return result
    }

    override fun toString(): String {
        return "TableInfo{" +
                "name='" + name + '\''.toString() +
                ", columns=" + columns +
                ", foreignKeys=" + foreignKeys +
                ", indices=" + indices +
                '}'.toString()
    }

    companion object {
        /**
         * Reads the [table information][TableInfo] from the given database table.
         *
         * @param database  The database to read the information from.
         * @param tableName The table name.
         * @return The table information.
         */
        @JvmStatic
        fun read(database: SqliteDatabase, tableName: String): TableInfo {
            // --- Columns
            val columns: Map<String, Column> = database.query("PRAGMA table_info(`$tableName`)").use {
                // A result with no columns yields an empty map rather than lookups of missing
                // column names.
                if (it.columnCount <= 0) return@use mapOf()

                val nameColumnIndex = it.getColumnIndex("name")
                val typeColumnIndex = it.getColumnIndex("type")
                val notNullColumnIndex = it.getColumnIndex("notnull")
                val pkColumnIndex = it.getColumnIndex("pk")

                val defaultValueColumnIndex = it.getColumnIndex("dflt_value")

                buildMap<String, Column> {
                    while (it.moveToNext()) {
                        val columnName = it.getString(nameColumnIndex)
                        val columnType = it.getString(typeColumnIndex)
                        val columnNotNull = it.getInt(notNullColumnIndex) != 0
                        // pk is 0 for columns outside the primary key, otherwise the column's
                        // 1-based position within it.
                        val columnPrimaryKeyPosition = it.getInt(pkColumnIndex)

                        val columnDefaultValue = it.getString(defaultValueColumnIndex)

                        put(
                            columnName, Column(
                                columnPrimaryKeyPosition, 2, columnName, columnType,
                                columnDefaultValue, columnNotNull
                            )
                        )
                    }
                }
            }

            // --- Foreign Key Constraints
            val foreignKeys: Set<ForeignKey> = database.query("PRAGMA foreign_key_list(`$tableName`)").use {
                // Only id, seq and the key-level columns are resolved here; from and to are read
                // by readForeignKeyFieldMappings from the same cursor.
                val idColumnIndex = it.getColumnIndex("id")
                val seqColumnIndex = it.getColumnIndex("seq")

                val tableColumnIndex = it.getColumnIndex("table")
                val onDeleteColumnIndex = it.getColumnIndex("on_delete")
                val onUpdateColumnIndex = it.getColumnIndex("on_update")

                // Reads every row to collect the column pairs, leaving the cursor past its last
                // row.
                val ordered = readForeignKeyFieldMappings(it)
                // Rewinds to before the first row; without it moveToNext would return false at
                // once and no keys would be built.
                it.moveToPosition(-1)

                buildSet<ForeignKey> {
                    while (it.moveToNext()) {
                        // A foreign key spans one row per column, all sharing an id; only its seq
                        // 0 row builds the key, so a composite key is added once, not once per
                        // column.
                        if (it.getInt(seqColumnIndex) != 0) continue

                        val id = it.getInt(idColumnIndex)

                        val columnNames = mutableListOf<String>()
                        val referenceColumnNames = mutableListOf<String>()
                        // Gathers this key's pairs in the mappings' sorted order; for example, id
                        // 0 with mappings a→x then b→y gives columnNames [a, b] and
                        // referenceColumnNames [x, y].
                        for (fieldMapping in ordered.filter { item -> item.id == id }) {
                            columnNames.add(fieldMapping.from)
                            referenceColumnNames.add(fieldMapping.to)
                        }

                        val tableName = it.getString(tableColumnIndex)
                        val onDeleteAction = it.getString(onDeleteColumnIndex)
                        val onUpdateAction = it.getString(onUpdateColumnIndex)

                        add(
                            ForeignKey(
                                tableName,
                                onDeleteAction,
                                onUpdateAction,
                                columnNames,
                                referenceColumnNames
                            )
                        )
                    }
                }
            }

            // --- Indices
            val indices: Set<Index>? = database.query("PRAGMA index_list(`$tableName`)").use {
                val nameColumnIndex = it.getColumnIndex("name")
                val originColumnIndex = it.getColumnIndex("origin")
                val uniqueIndex = it.getColumnIndex("unique")

                // A missing expected column makes the whole set null, which equals then treats as
                // unknown.
                if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueIndex == -1) return@use null

                buildSet<Index> {
                    while (it.moveToNext()) {
                        val origin = it.getString(originColumnIndex)
                        // Only indices with origin c, made by CREATE INDEX, are kept; those SQLite
                        // creates for UNIQUE or PRIMARY KEY constraints are skipped.
                        if ("c" != origin) continue

                        val indexName = it.getString(nameColumnIndex)
                        val unique = it.getInt(uniqueIndex) == 1

                        // Order is important here as we will be adding these to a list
                        val indexInfo = database.query("PRAGMA index_xinfo(`$indexName`)").use { c: Cursor ->
                            val seqnoColumnIndex = c.getColumnIndex("seqno")
                            val cidColumnIndex = c.getColumnIndex("cid")
                            val nameColumnIndex = c.getColumnIndex("name")
                            val descColumnIndex = c.getColumnIndex("desc")

                            if (seqnoColumnIndex == -1 || cidColumnIndex == -1
                                || nameColumnIndex == -1 || descColumnIndex == -1
                            ) {
                                // This null reaches the elvis after the lambda, which abandons the
                                // whole indices set, not just this index.
                                return@use null
                            }

                            // TreeMaps keyed by seqno keep names and orders aligned and emit them
                            // in key order, whatever order the rows arrive in.
                            val indexColumnSeqMap = TreeMap<Int, String>()
                            val indexColumnOrderMap = TreeMap<Int, String>()

                            while (c.moveToNext()) {
                                // A negative cid marks rowid or expression entries, which are not
                                // table columns and are left out.
                                if (c.getInt(cidColumnIndex) < 0) continue

                                val seqno = c.getInt(seqnoColumnIndex)
                                val columnName = c.getString(nameColumnIndex)
                                // For example, CREATE INDEX i ON t(a, b DESC) gives columns [a, b]
                                // and orders [ASC, DESC].
                                val order = if (c.getInt(descColumnIndex) > 0) "DESC" else "ASC"

                                indexColumnSeqMap[seqno] = columnName
                                indexColumnOrderMap[seqno] = order
                            }

                            Index(
                                indexName,
                                unique,
                                indexColumnSeqMap.values.toList(),
                                indexColumnOrderMap.values.toList(),
                            )
                        } ?: return@use null

                        add(indexInfo)
                    }
                }
            }

            return TableInfo(tableName, columns, foreignKeys, indices)
        }

        /**
         * Reads all remaining rows of a foreign_key_list cursor into id/seq/from/to records and
         * returns them in their natural sorted order, leaving the cursor after its last row, which
         * is why read must rewind it.
         */
        private fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyWithSequence> {
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")

            val result = buildList<ForeignKeyWithSequence> {
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idColumnIndex)
                    val seq = cursor.getInt(seqColumnIndex)
                    val from = cursor.getString(fromColumnIndex)
                    val to = cursor.getString(toColumnIndex)
                    add(ForeignKeyWithSequence(id, seq, from, to))
                }
            }
            return result.sorted()
        }
    }
}
